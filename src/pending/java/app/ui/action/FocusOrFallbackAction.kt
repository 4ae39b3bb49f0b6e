/*
 * Implements a no-argument callback whose behavior depends on which constructor built it. The same
 * untyped fields hold different types for each kind. Kind 0 moves focus to the first or second
 * FocusRequester, or runs the fallback. Kind 1 reads the fields as an edit callback, a
 * PlacedWidget and a HandleState. Every field is cast on each call, so the caller must assign them
 * all before invoking.
 */
package app.ui.action

import androidx.compose.ui.focus.FocusRequester
import app.display.HandleState
import app.widget.PlacedWidget

class FocusOrFallbackAction : () -> Unit {
    val kind: Int
    var useFirst: Boolean = false
    var firstRequester: Any? = null
    var useSecond: Boolean = false
    var secondRequester: Any? = null
    var fallback: Any? = null

    constructor(
        useFirst: Boolean,
        firstRequester: FocusRequester,
        useSecond: Boolean,
        secondRequester: FocusRequester,
        fallback: () -> Unit
    ) {
        kind = 0
        this.useFirst = useFirst
        this.firstRequester = firstRequester
        this.useSecond = useSecond
        this.secondRequester = secondRequester
        this.fallback = fallback
    }

    // The fields are assigned by the caller after construction.
    constructor() {
        kind = 1
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val r1 = firstRequester as FocusRequester
                val r2 = secondRequester as FocusRequester
                val fb = fallback as () -> Unit
                // The order sets the priority. If both flags are true, only the first requester
                // gets focus.
                when {
                    useFirst -> r1.requestFocus()
                    useSecond -> r2.requestFocus()
                    else -> fb.invoke()
                }
            }
            else -> {
                // Each cast throws if its field was left null or holds another type.
                val onEdit = firstRequester as (Any?) -> Unit
                val app = secondRequester as PlacedWidget
                val updateState = fallback as HandleState
                // If both flags are true, neither branch runs and the call does nothing.
                when {
                    useFirst && !useSecond -> onEdit.invoke(app.value)
                    !useFirst -> updateState.update(null)
                }
            }
        }
    }
}
