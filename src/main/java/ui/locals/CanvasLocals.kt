/*
 * Declares the composition locals the canvas tab reads, plus two settings holders backed by one
 * shared preferences file. Each holder loads its values at construction and exposes them as
 * Compose state or a StateFlow. Its setters update that state first and then queue the write with
 * apply(), so the UI changes at once and the disk write follows asynchronously.
 */
package ui.locals

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher.OnboardingManager
import app.launcher4.AppRepository
import app.launcher4.RecentlyPlayedStore
import app.providers.LocalAppDisplayPreferenceManager
import app.providers.OnboardingLocals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The stores the canvas tab reads: the per-app display preferences (the drawer tab's), the recently
 * played games, the quick panel's look and its shortcuts, and the onboarding state. The home page's
 * locals provide them from the launcher's managers.
 */
val LocalAppDisplayPreferences: ProvidableCompositionLocal<AppRepository> = LocalAppDisplayPreferenceManager
/**
 * These are static locals with an error default. Reading one where nothing provides it throws
 * IllegalStateException, and providing a new value recomposes everything below the provider.
 */
val LocalRecentlyPlayedManager = staticCompositionLocalOf<RecentlyPlayedStore> { error("No RecentlyPlayedStore provided") }
val LocalQuickPanelSettings = staticCompositionLocalOf<QuickPanelSettings> { error("No QuickPanelSettings provided") }
val LocalPanelShortcutSettings = staticCompositionLocalOf<PanelShortcutSettings> { error("No PanelShortcutSettings provided") }
@Suppress("UNCHECKED_CAST")
val LocalOnboardingManager = OnboardingLocals.onboardingManager as ProvidableCompositionLocal<OnboardingManager>

/**
 * Both holders open this same file, so their keys must stay distinct.
 */
private fun Context.quickPanelPrefs() = getSharedPreferences("quick_panel_prefs", Context.MODE_PRIVATE)

/** The canvas quick panel's look, kept across restarts. */
class QuickPanelSettings(context: Context) {
    private val prefs = context.quickPanelPrefs()
    // This value is read from preferences on every access rather than held as state, and defaults
    // to true when never written.
    val isSwipeDownEnabled: Boolean get() = prefs.getBoolean("swipe_down", true)
    val backgroundColor = mutableLongStateOf(prefs.getLong("background_color", 0xE6202124))
    val columns = mutableIntStateOf(prefs.getInt("columns", 4))
    val cornerRadius = mutableFloatStateOf(prefs.getFloat("corner_radius", 16f))
    val accentColor = mutableLongStateOf(prefs.getLong("accent_color", 0xFF8AB4F8))

    fun setBackgroundColor(color: Long) {
        backgroundColor.longValue = color
        prefs.edit().putLong("background_color", color).apply()
    }

    fun setColumns(count: Int) {
        columns.intValue = count
        prefs.edit().putInt("columns", count).apply()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius.floatValue = radius
        prefs.edit().putFloat("corner_radius", radius).apply()
    }

    fun setAccentColor(color: Long) {
        accentColor.longValue = color
        prefs.edit().putLong("accent_color", color).apply()
    }
}

/** The app shortcuts (package names) the quick panel offers, at most [maxShortcuts]. */
class PanelShortcutSettings(context: Context) {
    private val prefs = context.quickPanelPrefs()
    val maxShortcuts = mutableIntStateOf(prefs.getInt("max_shortcuts", 8))
    /**
     * The stored value is one comma-joined string with empty pieces dropped, so a missing key
     * gives an empty list and "a,,b" gives [a, b].
     */
    private val stored = MutableStateFlow(prefs.getString("shortcuts", null)?.split(',')?.filter { it.isNotEmpty() }.orEmpty())
    val shortcuts: StateFlow<List<String>> = stored

    /**
     * The new limit is set before calling setShortcuts, which cuts the list to it. With eight
     * stored and a limit of five, the first five stay and are saved; raising the limit later
     * brings none back.
     */
    fun setMaxShortcuts(count: Int) {
        maxShortcuts.intValue = count
        setShortcuts(stored.value.take(count))
        prefs.edit().putInt("max_shortcuts", count).apply()
    }

    fun setShortcuts(packageNames: List<String>) {
        stored.value = packageNames.take(maxShortcuts.intValue)
        prefs.edit().putString("shortcuts", stored.value.joinToString(",")).apply()
    }
}
