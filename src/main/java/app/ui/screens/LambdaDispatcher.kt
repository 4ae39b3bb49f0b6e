package app.ui.screens

import android.content.SharedPreferences
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.animation3.LayoutModifiers

// Single Function1 carrier: `caseIndex` selects the lambda body, `captured` and `extra`
// hold the values that body captured.
class LambdaDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    @JvmField var captured: Any? = null
    @JvmField var extra: Any? = null

    /**
     * Every case but 3 falls through to else. An arg or captured value of the wrong type fails
     * with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // Landatro switch: update the state holder and persist the flag.
        3 -> {
            val prefs = captured as SharedPreferences
            val enabledState = extra as MutableState<Boolean>
            val checked = arg as Boolean
            // The state is set before the write, so the switch reflects the change even before it
            // is persisted.
            enabledState.value = checked
            LayoutModifiers.putBoolean(prefs, "landatro_enabled", checked)
            Unit
        }
        // Mark the value as user-changed and store it.
        else -> {
            val userToggled = captured as MutableState<Boolean>
            val stateOf = extra as MutableFloatState
            val value = arg as Float
            // The user flag is set before the value, so anything reacting to the value already
            // sees it as user-changed.
            userToggled.value = true
            stateOf.floatValue = value
            Unit
        }
    }
}
