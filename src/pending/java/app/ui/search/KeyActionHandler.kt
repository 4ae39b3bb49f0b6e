/*
 * Turns an incoming value into callback calls, with the mode fixed at construction deciding how.
 * Mode 0 reads state as a Boolean and forwards the AppSortOrder to primaryAction when true,
 * secondaryAction otherwise. Other modes treat state as holding a KeyboardState: Submit sends the
 * current text to primaryAction, while every other key builds an updated state, reports changed
 * text through secondaryAction, then stores it.
 */
package app.ui.search

import androidx.compose.runtime.MutableState
import keyboard.Backspace
import keyboard.Clear
import keyboard.KeyboardAction
import keyboard.KeyboardLayout
import app.keyboard2.KeyboardState
import app.keyboard2.Letter
import keyboard.Shift
import keyboard.Space
import keyboard.Submit
import keyboard.Symbols
import app.prefs.AppSortOrder

// Mode 0 passes the value to one of two callbacks depending on a boolean state;
// any other mode applies a keyboard action to the keyboard state.
class KeyActionHandler(private val mode: Int) : Function1<Any?, Unit> {
    lateinit var primaryAction: (Any?) -> Unit
    lateinit var secondaryAction: (Any?) -> Unit
    /**
     * Holds a Boolean in mode 0 and a KeyboardState otherwise; the casts fail at run time if the
     * wrong kind is supplied.
     */
    lateinit var state: MutableState<*>

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val value = it as AppSortOrder?
                if (state.value as Boolean) {
                    primaryAction(value)
                } else {
                    secondaryAction(value)
                }
            }
            else -> {
                val action = it as KeyboardAction
                @Suppress("UNCHECKED_CAST")
                val keyboardState = state as MutableState<KeyboardState>
                // Submit leaves the state untouched, so the Submit branch in the when below is
                // never reached and only keeps the expression exhaustive.
                if (action == Submit) {
                    primaryAction(keyboardState.value.text)
                } else {
                    val current = keyboardState.value
                    val layout = current.layout
                    val updated = when (action) {
                        is Letter -> current.withChar(action.value)
                        Space -> current.withChar(' ')
                        // dropLast(1) on empty text yields empty text, so Backspace on an empty
                        // field fires no callback.
                        Backspace -> current.copy(text = current.text.dropLast(1))
                        Clear -> current.copy(text = "")
                        Shift -> {
                            // Shift from Symbols or Upper goes to Lower; only Lower goes to Upper.
                            val next = if (layout == KeyboardLayout.Lower) KeyboardLayout.Upper else KeyboardLayout.Lower
                            current.copy(layout = next)
                        }
                        Symbols -> {
                            // From Symbols back to Lower, and from Lower or Upper to Symbols.
                            val next = if (layout == KeyboardLayout.Symbols) KeyboardLayout.Lower else KeyboardLayout.Symbols
                            current.copy(layout = next)
                        }
                        Submit -> current
                    }
                    val text = updated.text
                    // Only report text that actually changed
                    if (text != keyboardState.value.text) {
                        secondaryAction(text)
                    }
                    // secondaryAction runs before this write, so reading keyboardState inside it
                    // still gives the old value.
                    keyboardState.value = updated
                }
            }
        }
    }
}
