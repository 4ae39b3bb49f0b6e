package app.launcher4

import android.content.SharedPreferences
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app drawer button's settings kept in [prefs]: whether it shows ("fab_enabled"), whether it
 * shows only on chosen pages ("fab_explicit_pages") and which ("fab_pages", comma-joined page
 * indexes), the side it sits on ("fab_position") and its colour ("fab_color", as a restored backup
 * sets it). Nothing stored gives the config defaults: shown, on every page, on the left, red.
 */
class AppDrawerFabSettings(@JvmField val prefs: SharedPreferences) {
    @JvmField
    val fabEnabledFlow = MutableStateFlow(prefs.getBoolean("fab_enabled", true))

    @JvmField
    val explicitFlag = MutableStateFlow(prefs.getBoolean("fab_explicit_pages", false))

    private val pagesState = MutableStateFlow(
        prefs.getString("fab_pages", "").orEmpty().split(',').mapNotNull { it.toIntOrNull() }.toSet()
    )

    @JvmField
    val pages: StateFlow<Set<Int>> = pagesState.asStateFlow()

    fun savePages(pages: Set<Int>) {
        pagesState.value = pages
        prefs.edit().putString("fab_pages", pages.sorted().joinToString(",")).apply()
    }

    private val sideState = MutableStateFlow(
        SwipeDirection.entries.firstOrNull { it.name == prefs.getString("fab_position", null) } ?: SwipeDirection.LEFT
    )

    // The side the button sits on, as the home pager aligns it.
    @JvmField
    val side: StateFlow<SwipeDirection> = sideState.asStateFlow()

    fun setSwipeDirection(direction: SwipeDirection) {
        sideState.value = direction
        prefs.edit().putString("fab_position", direction.name).apply()
    }

    // The button's colour, as the home pager styles it.
    @JvmField
    val style: StateFlow<Color> = MutableStateFlow(Color(prefs.getInt("fab_color", 0xFFFF0000.toInt())))
}
