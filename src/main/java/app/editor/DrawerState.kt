package app.editor

/**
 * A controller button or button group shown in input hints and key caps; SortComparator orders
 * hints by this declaration order.
 */
enum class DrawerState {
    A,
    B,
    X,
    Y,
    L1,
    R1,
    L1R1,
    L2,
    R2,
    Start,
    Select,
    Dpad,
}
