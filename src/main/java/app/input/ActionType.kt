package app.input

import app.editor.DrawerState

/**
 * The actions a key or controller button can be bound to; earlier actions claim a button first.
 *
 * [category] is the button a hint for the action shows (null: the action has no hint button);
 * Dpad actions repeat by default. [reachesFocused] actions are the ones whose keys reach the
 * focused composable when no layer takes them (click, move, adjust), so only they take a plain
 * binding. An unbound [consumable] key is swallowed instead of being passed on. [isGlobal]
 * actions still reach the base layer under a modal layer.
 */
enum class ActionType(
    @JvmField val category: DrawerState?,
    @JvmField val reachesFocused: Boolean = false,
    val isGlobal: Boolean = false,
) {
    Confirm(DrawerState.A, reachesFocused = true),
    Back(DrawerState.B),
    Context(DrawerState.Select),
    Menu(DrawerState.Start),
    Search(DrawerState.Y),
    SwitchScreen(DrawerState.X),
    Swap(null),
    TabPrevious(DrawerState.L1),
    TabNext(DrawerState.R1),
    BottomTabPrevious(DrawerState.L2),
    BottomTabNext(DrawerState.R2),
    MoveUp(DrawerState.Dpad, reachesFocused = true),
    MoveDown(DrawerState.Dpad, reachesFocused = true),
    MoveLeft(DrawerState.Dpad, reachesFocused = true),
    MoveRight(DrawerState.Dpad, reachesFocused = true),
    Move(DrawerState.Dpad, reachesFocused = true),
    Scroll(DrawerState.Dpad),
    Adjust(DrawerState.Dpad, reachesFocused = true),
    FocusToggle(null),
    PrimaryAction(DrawerState.R2),
    SecondaryAction(DrawerState.L2),
    MuteMusic(null, isGlobal = true),
    MuteLandatro(null, isGlobal = true),
    ;

    @JvmField val consumable: Boolean = !reachesFocused
}
