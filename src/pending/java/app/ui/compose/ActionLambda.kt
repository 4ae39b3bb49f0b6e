package app.ui.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.display.HandleState
import app.model2.AppInfo
import app.ui.compose2.k6_2
import app.ui.compose2.l6_2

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

    /**
     * Each slot is cast to the type its kind expects, so a mismatched slot throws
     * ClassCastException; any kind other than 0 or 1 takes the focus branch.
     */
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

        1 -> k6_2(
            flag,
            first as Function0<Unit>,
            second as Function0<Unit>,
            third as l6_2,
            fourth as Function1<Int, Unit>,
        )

        else -> {
            // Focus goes to first when flag is set; otherwise to second only while the fourth
            // state is true.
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
