package canvas.ui

/**
 * The two bodies of the canvas menu sheet: the options list, and the canvas editing body that
 * Back leaves for the options again. The sheet content branches on the ordinal, Options first.
 */
enum class CanvasMenuMode {
    Options,
    Edit,
}
