package app.providers

import android.content.Context
import androidx.compose.runtime.mutableStateOf

class TabAnimationState(val context: Context) {
    /**
     * Read once at construction; disabled when the key is absent.
     */
    val enabledState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("tab_animation_enabled", false)
    )

    fun isTabAnimationEnabled(): Boolean {
        return enabledState.value
    }
}
