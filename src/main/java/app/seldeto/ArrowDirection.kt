package app.seldeto

/** The inputs of the tour board: the four moves, growing and shrinking a piece, and the action keys. */
enum class ArrowDirection {
    Up,
    Down,
    Left,
    Right,
    Grow,
    Shrink,
    Confirm,
    Context,
    Menu,
    Undo,
}
