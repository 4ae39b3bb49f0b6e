package app.input

/**
 * The actions a key or controller button can be bound to; earlier actions claim a button first.
 */
enum class ActionType {
    Confirm,
    Back,
    Context,
    Menu,
    Search,
    SwitchScreen,
    Swap,
    TabPrevious,
    TabNext,
    BottomTabPrevious,
    BottomTabNext,
    MoveUp,
    MoveDown,
    MoveLeft,
    MoveRight,
    Move,
    Scroll,
    Adjust,
    FocusToggle,
    PrimaryAction,
    SecondaryAction,
    MuteMusic,
    MuteLandatro,
}
