package input

import input.shizuku.InputHolder

/**
 * The trackpad screen's three states: whether Shizuku's binder is here, its permission granted and
 * the input service bound. They are the input holder's flags (the other versions of the screen hand
 * the same three to the Shizuku status indicator, the stage's trackpad to its PointerStatus), so the
 * first read registers the holder's Shizuku listeners, which bind the service once Shizuku and its
 * permission are there. The screen's dot is opaque while any of them holds.
 */
object Singleton {
    val primaryPressed = InputHolder.enabled
    val secondaryPressed = InputHolder.selection
    val tertiaryPressed = InputHolder.initialized
}
