/*
 * Holds the tab animation on/off setting as Compose state, read once from preferences at
 * construction and false when never saved. Toggling flips the state first, so readers recompose at
 * once, then saves it with apply, which writes in the background.
 */
package app.providers

import android.content.Context
import androidx.compose.runtime.mutableStateOf

class TabAnimationState(val context: Context) {
    /**
     * The preference is read only here, so later writes by other code are not seen.
     */
    val enabledState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("tab_animation_enabled", false)
    )

    fun isTabAnimationEnabled(): Boolean {
        return enabledState.value
    }

    /** Flips the setting and stores it under "tab_animation_enabled". */
    fun toggleTabAnimation() {
        val enabled = !enabledState.value
        enabledState.value = enabled
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("tab_animation_enabled", enabled).apply()
    }
}
