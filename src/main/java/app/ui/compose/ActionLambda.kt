/*
 * Packs three unrelated actions into one Function0: invoke casts the untyped slots to what its
 * kind expects, so callers must fill them in that layout, and a mismatch fails only when invoked.
 */
package app.ui.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.display.HandleState
import app.model2.AppInfo

/**
 * Shared action callback whose behaviour is selected by [kind]; the four
 * slots hold the captured values for that behaviour.
 */
class ActionLambda(
    var flag: Boolean,
    var first: Any?,
    var second: Any?,
    var third: Any?,
    var fourth: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            if (flag) (first as HandleState).show(second as AppInfo)
            else Toast.makeText(
                third as Context,
                fourth as String,
                Toast.LENGTH_SHORT,
            ).show()
            Unit
        }

        // Kind 1 returns a new SheetState rather than Unit, passing flag and the slots to its
        // constructor in order.
        1 -> @OptIn(ExperimentalMaterial3Api::class) SheetState(
            flag,
            first as () -> Float,
            second as () -> Float,
            third as SheetValue,
            fourth as (SheetValue) -> Boolean,
        )

        else -> {
            // Every kind other than 0 and 1 lands here: focus first if flag is set, else focus
            // second when the state in fourth is true, else run third.
            if (flag) {
                (first as FocusRequester).requestFocus()
            } else if ((fourth as State<Boolean>).value) {
                (second as FocusRequester).requestFocus()
            } else {
                (third as Function0<Unit>).invoke()
            }
            Unit
        }
    }
}
