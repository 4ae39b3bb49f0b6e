package app.providers

import android.content.Context
import androidx.compose.runtime.mutableStateOf

/**
 * The OLED mode and keyboard OLED exemption flags of the "gaming_launcher_prefs" file, read once at
 * construction (both off when the key is absent) and kept in states that recompose their readers.
 */
class GamingPreferences(@JvmField val context: Context) {
    @JvmField
    val oledModeState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("oled_mode_enabled", false)
    )

    @JvmField
    val keyboardOledExemptState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("keyboard_oled_exempt", false)
    )

    fun isOledModeEnabled(): Boolean = oledModeState.value

    fun isKeyboardOledExempt(): Boolean = keyboardOledExemptState.value

    fun getKeyboardOledExemptEnabled(): Boolean = isKeyboardOledExempt()

    fun setKeyboardOledExemptEnabled(enabled: Boolean) {
        keyboardOledExemptState.value = enabled
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("keyboard_oled_exempt", enabled).apply()
    }
}
