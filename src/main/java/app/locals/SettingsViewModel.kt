package app.locals

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.providers.ThemeStore
import app.theme.ColorStyleSpec
import app.theme.ThemeColors
import brian.home.R

/**
 * Holds the current color theme. It starts as the custom theme stored under "selected_theme" in
 * "gaming_launcher_prefs", or the default theme when none is selected or its colors do not parse.
 * The theme is kept in a state, so composables that read it recompose when it changes.
 */
class SettingsViewModel(@JvmField val context: Context) : ViewModel() {
    private val currentThemeState = mutableStateOf(loadCurrentTheme())

    val currentTheme: ColorStyleSpec
        get() = currentThemeState.value

    /** Makes spec the current theme and stores its id as the selected theme. */
    fun setTheme(spec: ColorStyleSpec) {
        currentThemeState.value = spec
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putString("selected_theme", spec.id).apply()
    }

    /**
     * Makes a custom theme of [primary] (beside the current theme's second colour) the current theme, and keeps
     * it among the custom themes ("custom_themes", as [ThemeStore] reads them), so the next start shows it too.
     */
    fun saveCustomTheme(primary: Color) {
        val secondary = currentTheme.secondaryColor
        val hex = { color: Color -> String.format("#%08X", color.toArgb()) }
        val spec = ColorStyleSpec("custom_" + hex(primary).drop(1), null, context.getString(R.string.theme_custom), primary, secondary, secondary, true, false)
        val kept = ThemeStore.loadStoredThemes(context).custom.filter { it.id != spec.id }
            .map { listOf(it.id, it.name, it.primaryHex, it.secondaryHex, it.isSolid) }
        val themes = kept + listOf(listOf(spec.id, spec.name, hex(primary), hex(secondary), false))
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putString("custom_themes", themes.joinToString("|||") { it.joinToString(":::") }).apply()
        setTheme(spec)
    }

    /** Whether nearby wallpaper sharing starts on its own; the settings toggle writes it with the preference. */
    @JvmField
    val wallpaperNearbyState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("wallpaper_nearby_auto_start", false)
    )

    /** Whether nearby wallpaper sharing starts on its own ("wallpaper_nearby_auto_start"). */
    fun isNearbyAutoStartEnabled(): Boolean = wallpaperNearbyState.value

    /** Stores whether nearby wallpaper sharing starts on its own. */
    fun setNearbyAutoStartEnabled(enabled: Boolean) {
        wallpaperNearbyState.value = enabled
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("wallpaper_nearby_auto_start", enabled).apply()
    }

    /** Whether the ping service starts with the device ("ping_auto_start"); off when the key is absent. */
    @JvmField
    val pingState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("ping_auto_start", false)
    )

    /** Starts the ping foreground service. */
    fun startPingService() {
        ContextCompat.startForegroundService(context, Intent().setClassName(context, PING_SERVICE))
    }

    /** Stops the ping service. */
    fun stopPingService() {
        context.stopService(Intent().setClassName(context, PING_SERVICE))
    }

    private val swipeAnimationState = mutableStateOf(
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
            .getBoolean("tab_animation_enabled", false)
    )

    /** Whether switching tabs animates ("tab_animation_enabled"); off when the key is absent. */
    val isSwipeAnimationEnabled: State<Boolean> get() = swipeAnimationState

    /** Stores whether switching tabs animates. */
    fun saveSwipeAnimationEnabled(enabled: Boolean) {
        swipeAnimationState.value = enabled
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("tab_animation_enabled", enabled).apply()
    }

    private fun loadCurrentTheme(): ColorStyleSpec {
        val stored = ThemeStore.loadStoredThemes(context)
        val theme = stored.custom.firstOrNull { it.id == stored.selectedId } ?: return defaultTheme
        return runCatching {
            val primary = Color(android.graphics.Color.parseColor(theme.primaryHex))
            val secondary = Color(android.graphics.Color.parseColor(theme.secondaryHex))
            // A custom theme's accent is its second color.
            ColorStyleSpec(theme.id, null, theme.name, primary, secondary, secondary, true, theme.isSolid)
        }.getOrDefault(defaultTheme)
    }

    private companion object {
        const val PING_SERVICE = "jr.brian.ping.PingService"

        /** The theme of the launcher's own palette: pink-red on deep blue. */
        val defaultTheme = ColorStyleSpec(
            "default", null, null, Color(ThemeColors.ColorPinkRed.toULong()), Color(ThemeColors.ColorDeepBlue.toULong()),
            Color(ThemeColors.ColorPinkRed.toULong()), false, false
        )
    }
}
