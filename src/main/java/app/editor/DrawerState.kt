package app.editor

import brian.home.R

/**
 * A controller button or button group shown in input hints and key caps; SortComparator orders
 * hints by this declaration order. [kind] is how its key cap is drawn and [labelRes] the text on it.
 */
enum class DrawerState(val kind: KeyKind, val labelRes: Int) {
    A(KeyKind.Face, R.string.jarn_key_a),
    B(KeyKind.Face, R.string.jarn_key_b),
    X(KeyKind.Face, R.string.jarn_key_x),
    Y(KeyKind.Face, R.string.jarn_key_y),
    L1(KeyKind.Shoulder, R.string.jarn_key_l1),
    R1(KeyKind.Shoulder, R.string.jarn_key_r1),
    L1R1(KeyKind.Shoulder, R.string.jarn_key_l1r1),
    L2(KeyKind.Shoulder, R.string.jarn_key_l2),
    R2(KeyKind.Shoulder, R.string.jarn_key_r2),
    Start(KeyKind.System, R.string.jarn_key_start),
    Select(KeyKind.System, R.string.jarn_key_select),
    Dpad(KeyKind.Dpad, R.string.jarn_key_dpad),
}
