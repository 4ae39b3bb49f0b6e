package app.locals

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * The OLED mode flag of the "gaming_launcher_prefs" file (off when the key is absent), read once at
 * construction and kept in a state, so readers recompose when it is toggled.
 */
class OledModeManager(private val context: Context) {
    private val enabledState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("oled_mode_enabled", false)
    )

    val isEnabled: State<Boolean> get() = enabledState

    fun isOledEnabled(): Boolean = enabledState.value

    fun isOledModeEnabled(): Boolean = enabledState.value

    private val exemptMutableState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("keyboard_oled_exempt", false)
    )

    /** Whether the keyboard keeps its colours while OLED mode is on ("keyboard_oled_exempt"). */
    val exemptState: State<Boolean> get() = exemptMutableState

    /** Flips the keyboard's exemption and stores the new value. */
    fun toggleExempt() {
        val exempt = !exemptMutableState.value
        exemptMutableState.value = exempt
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("keyboard_oled_exempt", exempt).apply()
    }

    /** Flips the flag and stores the new value. */
    fun toggle() {
        val enabled = !enabledState.value
        enabledState.value = enabled
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("oled_mode_enabled", enabled).apply()
    }
}
