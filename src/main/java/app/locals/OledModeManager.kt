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

    /** Flips the flag and stores the new value. */
    fun toggle() {
        val enabled = !enabledState.value
        enabledState.value = enabled
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("oled_mode_enabled", enabled).apply()
    }
}
