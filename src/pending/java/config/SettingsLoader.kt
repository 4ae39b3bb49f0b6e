/*
 * Builds an AppearanceConfig snapshot from stored themes and two SharedPreferences files, one
 * holding display flags and one holding the icon shape. Each value is wrapped in Compose state and
 * immediately unwrapped, so the result holds plain values with no link to later preference
 * changes.
 */
package config

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.providers.IconShape
import appearance.ThemeStorage
import theme.AppTheme

/**
 * Loads all appearance settings from SharedPreferences.
 */
class SettingsLoader {
    /**
     * Must be assigned before loadSettings is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun loadSettings(): AppearanceConfig {
        val storedThemes = ThemeStorage.loadStoredThemes(context)
        val oledMode = mutableStateOf(
            context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                .getBoolean("oled_mode_enabled", false)
        )
        val keyboardOledExempt = mutableStateOf(
            context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                .getBoolean("keyboard_oled_exempt", false)
        )
        // With no stored selection, the name of AppTheme.DEFAULT is used as the theme id.
        val selectedThemeId = storedThemes.selectedId ?: AppTheme.DEFAULT.name
        // Custom themes are copied field by field into the config type.
        val customThemesList = storedThemes.custom.map { theme ->
            CustomThemeConfig(
                id = theme.themeId,
                name = theme.themeName,
                primaryHex = theme.primaryHex,
                secondaryHex = theme.secondaryHex,
                isSolid = theme.isSolid
            )
        }
        val prefs = context.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE)
        val iconShapeString = prefs.getString("icon_shape", "ROUNDED") ?: "ROUNDED"
        // A stored name that matches no IconShape constant falls back to ROUNDED instead of
        // failing, as does a missing key.
        val iconShape = try {
            IconShape.valueOf(iconShapeString)
        } catch (_: IllegalArgumentException) {
            IconShape.ROUNDED
        }
        val iconShapeState = mutableStateOf(iconShape)
        val tabAnimationEnabled = mutableStateOf(
            context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                .getBoolean("tab_animation_enabled", false)
        )
        return AppearanceConfig(
            theme = selectedThemeId,
            customThemes = customThemesList,
            oledMode = oledMode.value,
            keyboardOledExempt = keyboardOledExempt.value,
            iconShape = iconShapeState.value.name,
            tabAnimationEnabled = tabAnimationEnabled.value
        )
    }
}
