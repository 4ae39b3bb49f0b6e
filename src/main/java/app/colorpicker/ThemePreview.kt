package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The theme whose look is previewed, shown by the shell root in place of the saved one while it
 * is set; null when no theme is previewed.
 */
object ThemePreview {
    @JvmField
    val themeId: MutableState<String?> = mutableStateOf(null)
}
