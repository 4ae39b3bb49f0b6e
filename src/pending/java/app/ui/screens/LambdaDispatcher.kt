package app.ui.screens

import android.content.SharedPreferences
import android.media.AudioManager
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.animation3.LayoutModifiers
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Transition

// Single Function1 carrier: `caseIndex` selects the lambda body, `captured` and `extra`
// hold the values that body captured.
class LambdaDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    @JvmField var captured: Any? = null
    @JvmField var extra: Any? = null

    /**
     * Every case from 25 upward falls through to else. An arg or captured value of the wrong type
     * fails with ClassCastException.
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
        // DisposableEffect body: launch a coroutine in the captured scope.
        6 -> {
            val owner = captured as CoroutineScope
            val transition = extra as Transition<*>
            val disposable = arg as DisposableEffectScope
            e9.c0_2.y(owner, null, a1.l_2(transition, null), 1)
            InputServiceDisposable(2)
        }
        // DualVolumeControls primary slider: store the level and set the music stream volume,
        // logging a failure instead of rethrowing it.
        23 -> {
            val audioManager = captured as AudioManager
            val stateHolder = extra as MutableFloatState
            val newValue = arg as Float
            stateHolder.floatValue = newValue
            try {
                // Stream 3 is AudioManager.STREAM_MUSIC and flag 1 is FLAG_SHOW_UI, so the system
                // volume panel appears. toInt() truncates, so 7.9 sets level 7.
                audioManager.setStreamVolume(3, newValue.toInt(), 1)
            } catch (e: Exception) {
                Log.e("DualVolumeControls", "Failed to set primary volume", e)
            }
            Unit
        }
        // DualVolumeControls secondary slider: store the level, then forward it to the callback.
        24 -> {
            val callback = captured as Function1<Any?, Any?>
            val stateHolder = extra as MutableFloatState
            val newValue = arg as Float
            // The state is updated before the callback, so the slider keeps the value even if the
            // callback throws.
            stateHolder.floatValue = newValue
            callback.invoke(newValue)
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
