package app.theme

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The design system's interface sounds, as the tab strip (`app.editor.JarnTabSwitchEffect`) uses them,
 * which plays the tab switch through [app.focus.FocusFeedback]. The default set plays none.
 */
open class JarnSounds {
    open fun tabSwitched() {}
}

/** Whether the selected tab of a strip that uses switches shows its mark line. */
class SwitchMark(val visible: State<Boolean>)

val LocalJarnSounds = staticCompositionLocalOf { JarnSounds() }

val LocalSwitchMark = staticCompositionLocalOf { SwitchMark(mutableStateOf(true)) }
