package app.locals

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.dialogs.MessageHost
import app.flow.launchApp
import app.jingle.model.HomeTab
import app.launcher.ActionEvent
import app.model2.AppInfo
import display.startActivityOnOtherDisplay
import app.launcher4.DisplayTarget
import app.launcher4.PageTypeStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private fun Context.homePrefs(): SharedPreferences = getSharedPreferences("home_pages", Context.MODE_PRIVATE)

/** The home's look: gestures, the grid's icon size and the quick panel's colours and shape. */
class AppearanceSettings(context: Context) {
    private val prefs = context.homePrefs()
    val swipeGestureEnabled = mutableStateOf(prefs.getBoolean("swipe_gesture", true))
    val gridIconSize = mutableIntStateOf(prefs.getInt("grid_icon_size", 56))
    val panelBackgroundColor = mutableLongStateOf(prefs.getLong("panel_background", 0xFF202124))
    val panelCornerRadius = mutableIntStateOf(prefs.getInt("panel_corner_radius", 24))
    val panelOpacity = mutableFloatStateOf(prefs.getFloat("panel_opacity", 0.95f))
    val panelTextColor = mutableLongStateOf(prefs.getLong("panel_text", 0xFFFFFFFF))

    fun isPanelGestureEnabled() = prefs.getBoolean("panel_gesture", true)

    fun setGridIconSize(size: Int) {
        gridIconSize.intValue = size
        prefs.edit().putInt("grid_icon_size", size).apply()
    }

    fun setPanelBackgroundColor(color: Long) {
        panelBackgroundColor.longValue = color
        prefs.edit().putLong("panel_background", color).apply()
    }

    fun setPanelCornerRadius(radius: Int) {
        panelCornerRadius.intValue = radius
        prefs.edit().putInt("panel_corner_radius", radius).apply()
    }

    fun setPanelOpacity(opacity: Float) {
        panelOpacity.floatValue = opacity
        prefs.edit().putFloat("panel_opacity", opacity).apply()
    }

    fun setPanelTextColor(color: Long) {
        panelTextColor.longValue = color
        prefs.edit().putLong("panel_text", color).apply()
    }
}

/**
 * Which display each app opens on, whether it opens in a window of its own, and the launch. The display is the one the
 * app search's options set and its launches read (`AppRepository`'s display target: one value). A choice
 * made here bumps [changes], which the readers read, so the app options that show it show it at once.
 */
class DisplayPreferences(context: Context) {
    private val prefs = context.homePrefs()
    private val displays = context.getSharedPreferences("app_display_prefs", Context.MODE_PRIVATE)
    private val changes = mutableIntStateOf(0)

    fun displayFor(packageName: String): DisplayTarget? = changes.intValue.let {
        displays.getString("display_target_$packageName", null)?.let { name -> DisplayTarget.entries.firstOrNull { it.name == name } }
    }

    fun setDisplay(packageName: String, target: DisplayTarget) {
        displays.edit().putString("display_target_$packageName", target.name).apply()
        changes.intValue++
    }

    fun opensInNewWindow(packageName: String) = changes.intValue.let { prefs.getBoolean("new_window_$packageName", false) }

    fun setOpensInNewWindow(packageName: String, enabled: Boolean) {
        prefs.edit().putBoolean("new_window_$packageName", enabled).apply()
        changes.intValue++
    }

    /**
     * Starts [app] on its chosen display (the current one unless a second display is attached),
     * in a window of its own when so set; an app with no launch intent is told in [messageHost].
     */
    fun launch(context: Context, app: AppInfo, hasExternalDisplay: Boolean, messageHost: MessageHost) {
        val intent = context.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            messageHost.show("${app.label} can't be opened")
            return
        }
        if (opensInNewWindow(app.packageName)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
        }
        val target = if (hasExternalDisplay) displayFor(app.packageName) ?: DisplayTarget.CURRENT_DISPLAY else DisplayTarget.CURRENT_DISPLAY
        launchApp(context, app.packageName, ActionEvent.valueOf(target.name), intent)
    }

    /** Starts [app] on the first display other than the one the home is on, if there is one. */
    fun launchOnOtherDisplay(context: Context, app: AppInfo) = startActivityOnOtherDisplay(context, app.packageName)
}

/** Apps marked as favourites, per page. */
class FavoritesManager(context: Context) {
    private val prefs = context.homePrefs()
    private val state = MutableStateFlow(
        prefs.all.keys.filter { it.startsWith("favorites_") }
            .associate { it.removePrefix("favorites_").toInt() to prefs.getStringSet(it, emptySet())!!.toSet() }
    )
    val favoritePages: StateFlow<Map<Int, Set<String>>> = state.asStateFlow()

    fun favoritesFor(page: Int): Set<String> = state.value[page] ?: emptySet()

    fun addFavorite(page: Int, packageName: String) = save(page, favoritesFor(page) + packageName)

    fun removeFavorite(page: Int, packageName: String) = save(page, favoritesFor(page) - packageName)

    private fun save(page: Int, favorites: Set<String>) {
        state.value = state.value + (page to favorites)
        prefs.edit().putStringSet("favorites_$page", favorites).apply()
    }
}

/**
 * The app icon size of the home grid, in dp: the very value of [appearance]'s `gridIconSize`, which the grid draws
 * with (one value), as the Grid dialog reads and sets it.
 */
class IconSettings(private val appearance: AppearanceSettings) {
    private val state = MutableStateFlow(appearance.gridIconSize.intValue)
    val iconSize: StateFlow<Int> = state.asStateFlow()

    fun setIconSize(size: Int) {
        state.value = size
        appearance.setGridIconSize(size)
    }
}

/** Page moves, on the page manager's list of pages. */
class PageActions(private val pageManager: PageTypeStore) {
    @Suppress("UNCHECKED_CAST")
    suspend fun movePage(fromIndex: Int, toIndex: Int) {
        val pages = (pageManager.pages.value as List<HomeTab>).toMutableList()
        if (fromIndex !in pages.indices || toIndex !in pages.indices) return
        pages.add(toIndex, pages.removeAt(fromIndex))
        pageManager.setPages(pages)
    }
}

/** The apps placed on a page of a kind ("apps"), in the order they were placed. */
class PageLayouts(context: Context) {
    private val prefs = context.homePrefs()
    private val layouts = androidx.compose.runtime.mutableStateMapOf<String, List<String>>()

    fun itemsForPage(pageIndex: Int, kind: String): Flow<List<String>> {
        val key = "layout_${kind}_$pageIndex"
        if (key !in layouts) layouts[key] = prefs.getString(key, null)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()
        return snapshotFlow { layouts[key] ?: emptyList() }
    }

    /** Places [packageName] after the items placed before it; one placed already stays where it is. */
    fun placeItem(pageIndex: Int, kind: String, packageName: String) {
        val key = "layout_${kind}_$pageIndex"
        val items = layouts[key] ?: prefs.getString(key, null)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()
        if (packageName in items) return
        layouts[key] = items + packageName
        prefs.edit().putString(key, (items + packageName).joinToString(",")).apply()
    }
}

/** The pages, with their removal. */
class PageRepository(pageManager: PageTypeStore) {
    @Suppress("UNCHECKED_CAST")
    val pages: StateFlow<List<HomeTab>> = pageManager.pages as StateFlow<List<HomeTab>>

    fun removePage(page: Int, pageManager: PageTypeStore) = pageManager.removePage(page)
}

/** Per-page switches (freeform, labels, locked layout, swipe off) and per-app icon sizes (snapshot state: a page shows a size set at once). */
class PageSettings(context: Context) {
    class IconSize(val size: Float)

    private val prefs = context.homePrefs()
    private fun flags(name: String) = MutableStateFlow(
        prefs.all.keys.filter { it.startsWith("${name}_") }
            .associate { it.removePrefix("${name}_").toInt() to prefs.getBoolean(it, false) }
    )
    private val freeform = flags("freeform")
    private val labels = flags("labels")
    private val locked = flags("locked")
    private val swipeDisabled = flags("swipe_disabled")
    val freeformPages: StateFlow<Map<Int, Boolean>> = freeform.asStateFlow()
    val labelPages: StateFlow<Map<Int, Boolean>> = labels.asStateFlow()
    val lockedPages: StateFlow<Map<Int, Boolean>> = locked.asStateFlow()
    val swipeDisabledPages: StateFlow<Map<Int, Boolean>> = swipeDisabled.asStateFlow()
    private val iconSizes = mutableStateMapOf<Int, Map<String, IconSize>>()

    /** Reads the page's per-app icon sizes. */
    fun loadPage(pageIndex: Int) {
        iconSizes[pageIndex] = prefs.all.keys.filter { it.startsWith("icon_size_${pageIndex}_") }
            .associate { it.removePrefix("icon_size_${pageIndex}_") to IconSize(prefs.getFloat(it, 64f)) }
    }

    fun iconSizeFor(pageIndex: Int, packageName: String): IconSize? = iconSizes[pageIndex]?.get(packageName)

    fun setIconSize(pageIndex: Int, packageName: String, size: Float) {
        iconSizes[pageIndex] = iconSizes[pageIndex].orEmpty() + (packageName to IconSize(size))
        prefs.edit().putFloat("icon_size_${pageIndex}_$packageName", size).apply()
    }

    private fun set(state: MutableStateFlow<Map<Int, Boolean>>, name: String, pageIndex: Int, on: Boolean) {
        state.value = state.value + (pageIndex to on)
        prefs.edit().putBoolean("${name}_$pageIndex", on).apply()
    }

    fun setFreeform(pageIndex: Int, on: Boolean) = set(freeform, "freeform", pageIndex, on)

    fun setShowLabels(pageIndex: Int, on: Boolean) = set(labels, "labels", pageIndex, on)

    /** Drops the page's icon sizes, so its apps take the default size again. */
    fun resetLayout(pageIndex: Int) {
        val editor = prefs.edit()
        iconSizes.remove(pageIndex)?.keys?.forEach { editor.remove("icon_size_${pageIndex}_$it") }
        editor.apply()
    }
}

/** Opens the system settings screens that a prompt asks the user to visit. */
class PromptHandler(private val context: Context) {
    fun openSystemSettings() {
        context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The quick panel's actions (their names, in order) and its column count. */
class QuickActions(context: Context) {
    private val prefs = context.homePrefs()
    val actions: StateFlow<List<String>> = MutableStateFlow(
        prefs.getString("quick_actions", null)?.split(',') ?: listOf("wifi", "bluetooth", "flashlight")
    )
    val columnCount = mutableIntStateOf(prefs.getInt("quick_columns", 3))

    fun setColumnCount(count: Int) {
        columnCount.intValue = count
        prefs.edit().putInt("quick_columns", count).apply()
    }
}
