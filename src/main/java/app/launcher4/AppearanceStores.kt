package app.launcher4

import android.content.SharedPreferences
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Dock settings kept in "dock_prefs": the package in each dock slot, the dock color and size,
 * whether the dock shows and on which pages, and how many apps it may hold.
 * SettingsLoader.loadDock builds it and fills every field.
 */
class AppearanceStores {
    lateinit var prefs: SharedPreferences
    lateinit var dockAppsState: MutableStateFlow<List<String>>
    lateinit var dockAppsFlow: StateFlow<List<String>>
    lateinit var dockColorState: MutableStateFlow<Color>
    lateinit var dockColorFlow: StateFlow<Color>
    lateinit var dockSizeState: MutableStateFlow<DockSize>
    lateinit var dockSizeFlow: StateFlow<DockSize>
    lateinit var dockVisibleState: MutableStateFlow<Boolean>
    lateinit var dockVisibleFlow: StateFlow<Boolean>
    lateinit var dockVisiblePagesState: MutableStateFlow<Set<Int>>
    lateinit var dockVisiblePagesFlow: StateFlow<Set<Int>>
    lateinit var maxDockAppsState: MutableStateFlow<Int>
    lateinit var maxDockAppsFlow: StateFlow<Int>

    /** Stores the size by ordinal under "dock_size", as loadDock reads it. */
    fun applyDockSize(size: DockSize) {
        dockSizeState.value = size
        prefs.edit().putInt("dock_size", size.ordinal).apply()
    }

    /** Shows the dock on these pages and stores them comma-joined, as loadDock reads them. */
    fun setVisiblePages(pages: Set<Int>) {
        dockVisiblePagesState.value = pages
        prefs.edit().putString("dock_visible_pages", pages.joinToString(",")).apply()
    }

    /**
     * Puts the package into the dock slot. Slots up to it that hold nothing yet become "", the
     * form loadDock gives a missing slot, so every slot keeps its index.
     */
    fun assignApp(slot: Int, packageName: String) {
        if (slot < 0) return
        val apps = dockAppsState.value.toMutableList()
        while (apps.size <= slot) apps.add("")
        apps[slot] = packageName
        dockAppsState.value = apps
        prefs.edit().apply {
            putInt("dock_slot_count", apps.size)
            apps.forEachIndexed { index, name -> putString("dock_app_$index", name) }
        }.apply()
    }
}
