/*
 * Hides content by setting visible to false and requests focus. Case 0 hides first and swallows
 * any requestFocus failure. Other cases request focus first and let failures propagate, leaving
 * visible unchanged.
 */
package app.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class FocusRequestAction(private val caseIndex: Int) : Function0<Any?> {
    lateinit var focusRequester: FocusRequester
    lateinit var visible: MutableState<Boolean>

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                visible.value = false
                kotlin.runCatching {
                    focusRequester.requestFocus()
                }
            }

            else -> {
                focusRequester.requestFocus()
                visible.value = false
            }
        }
        return Unit
    }
}
