/*
 * Exposes launcher data and actions to the UI: every AppActions call is forwarded to
 * actionsHandler, either to its repository or to actionsHandler itself. homeState merges page
 * types, icon overrides, layouts, labels, dock items, home settings and per-page canvas content
 * into one flow. Each change in any source re-runs buildHomeState on the IO dispatcher, and
 * mapLatest cancels a rebuild still running when a newer value arrives. buildHomeState calls
 * loadPages for canvas pages, which calls loadAppInfo, which calls loadAppIcon; resolved icons are
 * kept in iconCache between rebuilds. removePage and updateCanvasValues write to the widget,
 * page-settings and layout stores, and those stores feed later homeState emissions.
 */
package app.canvas2

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.datastore.preferences.core.edit
import app.launcher.model.AppItem
import app.launcher.model.CanvasLayout
import app.launcher.model.EntryMatcher
import app.launcher.model.FolderItem
import app.launcher.model.Orientation
import app.canvas2.CanvasRepository
import app.data.AppListRepository
import app.data.BackupRepository
import app.data.DockStore
import app.data.HomeSettingsStore
import app.data.IconOverrideStore
import app.launcher4.IconPackLoader2
import app.data.LabelStore
import app.data.PageSettingsStore
import app.launcher4.PageTypeStore
import app.data.SettingsRepository
import app.data.ThemeRepository
import app.launcher4.WidgetStore
import app.data.pageSettingsDataStore
import app.data.widgetsDataStore
import app.data.writeWidgets
import app.layout2.LayoutRepository
import app.model.ActionCallback
import app.spotlight.AppEntry
import app.canvas.CanvasFolder
import app.model.HomePage
import app.model.HomeSettings
import app.model.HomeState
import app.canvas.PageKind
import app.options.AppActions
import app.options.AppStatus
import app.pages.PageType
import app.status.StatusTracker

import java.io.File
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * dockStore, labelStore, homeSettingsStore and canvasRepository are plain constructor parameters,
 * not properties, so they are only reachable while the homeState flow is being set up.
 */
class LauncherRepository(
    val context: Context,
    val layoutStore: LayoutRepository,

    val pageTypeStore: PageTypeStore,
    val settingsRepository: SettingsRepository,
    val iconOverrideStore: IconOverrideStore,
    val appListRepository: AppListRepository,

    val backupRepository: BackupRepository,
    val themeRepository: ThemeRepository,
    dockStore: DockStore,
    labelStore: LabelStore,
    val widgetRepository: IconPackLoader2,
    val widgetStore: WidgetStore,
    val pageSettingsStore: PageSettingsStore,
    val dataSourceProvider: Provider<*>,
    homeSettingsStore: HomeSettingsStore,
    val canvasContentLoader: CanvasContentLoader,
    val actionsHandler: AppActionsHandler,
    canvasRepository: CanvasRepository,
) : AppActions {

    override suspend fun renameApp(packageName: String?, label: String?, source: String?): Any? {
        return actionsHandler.repository.renameApp(packageName, label, source)
    }

    override fun setAppLabel(label: String, key: String?) {
        actionsHandler.repository.setAppLabel(label, key)
    }

    override suspend fun loadIcon(key: String?): Any? {
        return actionsHandler.repository.loadIcon(key)
    }


    override suspend fun loadPreview(source: String?): Any? {
        return actionsHandler.repository.loadPreview(source)
    }

    /**
     * openAppInfo, setHidden, search and openWith call actionsHandler directly; the other
     * AppActions members go through actionsHandler.repository.
     */
    override fun openAppInfo(caller: Activity, packageName: String) {
        actionsHandler.openAppInfo(caller, packageName)
    }

    override suspend fun readBackup(): Serializable? {
        return actionsHandler.repository.readBackup()
    }

    override suspend fun loadDetails(id: String?): Any? {
        return actionsHandler.repository.loadDetails(id)
    }

    override fun setHidden(packageName: String, hidden: Boolean) {
        actionsHandler.setHidden(packageName, hidden)
    }

    override suspend fun search(query: String?, source: String?): Any? {
        return actionsHandler.search(query, source)
    }

    override fun status(packageName: String): AppStatus {
        return actionsHandler.repository.status(packageName)
    }

    override fun setFavorite(packageName: String, favorite: Boolean) {
        actionsHandler.repository.setFavorite(packageName, favorite)
    }

    /**
     * The getter reads the tracker from the repository on each access and does not keep its own
     * reference.
     */
    override val statusTracker: StatusTracker
        get() = actionsHandler.repository.statusTracker

    override fun openWith(activity: Activity, packageName: String, callback: ActionCallback) {
        actionsHandler.openWith(activity, packageName, callback)
    }

    override suspend fun updateEntry(id: String?, value: String?): Any? {
        return actionsHandler.repository.updateEntry(id, value)
    }

    override fun setPinned(packageName: String, pinned: Boolean) {
        actionsHandler.repository.setPinned(packageName, pinned)
    }

    override fun observe(packageName: String, callback: ActionCallback?) {
        actionsHandler.repository.observe(packageName, callback)
    }

    // Home screen state, rebuilt whenever one of the sources changes.
    val homeState: Flow<HomeState> = combine(
            combine(
                combine(
                    pageTypeStore.pageTypes,
                    iconOverrideStore.iconPaths,
                    layoutStore.layouts,
                    labelStore.labels,
                    dockStore.items
                ) { pageTypes, iconPaths, layouts, labels, dockItems ->
                    HomeSources(pageTypes, layouts.homePage, layouts.pages, labels, dockItems, iconPaths)
                },
                homeSettingsStore.settings
            ) { sources, settings -> sources to settings },
            canvasRepository.pageIds.flatMapLatest { pageIds -> canvasContentLoader.observe(pageIds) }
        ) { (sources, settings), canvases -> Triple(sources, canvases, settings) }
        .mapLatest { (sources, canvases, settings) -> buildHomeState(sources, canvases, settings) }
        .flowOn(Dispatchers.IO)

    /**
     * Keyed by package name. An icon resolved once is reused by later rebuilds of any page. It is
     * a concurrent map because rebuilds run on the IO dispatcher.
     */
    private val iconCache = ConcurrentHashMap<String, Drawable>()

    /**
     * Builds one HomePage per entry in pageTypes, and the list position is the page id used to
     * look up layouts and canvases. For example, types [APPS, UNIFIED_CANVAS] with canvases
     * holding only key 1 give page 0 as Apps and page 1 built by loadPages.
     */
    suspend fun buildHomeState(info: HomeSources, canvases: Map<Int, CanvasContent>, settings: HomeSettings): HomeState {
        val pages = info.pageTypes.mapIndexed { index, type ->
            val layout = (info.layouts[index] ?: CanvasLayout()).copy(editMode = false)
            val content = canvases[index]
            // A canvas page whose content has not arrived yet falls through to the else branch,
            // becoming PageKind.Canvas with empty maps.
            if (type == PageType.UNIFIED_CANVAS && content != null) {
                loadPages(index, layout, content, info)
            } else {
                val kind = when (type) {
                    PageType.APPS -> PageKind.Apps
                    PageType.APPS_AND_WIDGETS -> PageKind.AppsAndWidgets
                    PageType.APP_DRAWER -> PageKind.AppDrawer
                    PageType.RSS -> PageKind.Rss
                    PageType.UNIFIED_CANVAS -> PageKind.Canvas
                }
                // The three empty maps hold no apps, folders or widgets; only canvas pages built
                // by loadPages fill them.
                HomePage(index, kind, layout, emptyMap(), emptyMap(), emptyMap())
            }
        }
        // Dock order follows dockItems, with one mapped entry per item.
        val dock = info.dockItems.map { mapDockEntry(it.entry) }
        return HomeState(pages, info.homePage, dock, settings)
    }

    /**
     * Reads the current widget list once. Widgets on the removed page are deleted and the rest are
     * renumbered. For example, removing page 1 deletes its widgets, moves page-2 widgets to page 1
     * and leaves page 0 as is.
     */
    suspend fun removePage(pageIndex: Int) {
        val widgets = widgetStore.widgets.first()
        val (removed, remaining) = widgets.partition { it.pageIndex == pageIndex }
        // Widgets on later pages move one page back.
        val shifted = remaining.map { if (it.pageIndex > pageIndex) it.copy(pageIndex = it.pageIndex - 1) else it }
        val removedIds = removed.map { it.appWidgetId }
        // Each removed widget id is released through this host. runCatching swallows a failure so
        // the remaining ids and the store writes below still proceed.
        val host = AppWidgetHost(context, 1024)
        for (id in removedIds) {
            runCatching { host.deleteAppWidgetId(id) }
        }
        // The whole preference entry is rewritten with the shifted list, and page settings are
        // then dropped for the same index. Layouts and page types are not changed here.
        widgetStore.context.widgetsDataStore.edit { preferences -> writeWidgets(preferences, shifted) }
        pageSettingsStore.context.pageSettingsDataStore.edit { preferences ->
            pageSettingsStore.removePage(preferences, pageIndex)
        }
    }

    fun updateCanvasValues(pageIndex: Int, orientation: Orientation, values: Map<String, EntryMatcher>) {
        // Returns without writing unless the page is a unified canvas; getOrNull also makes an
        // out-of-range index return quietly.
        if (pageTypeStore.pageTypes.state.value.getOrNull(pageIndex) != PageType.UNIFIED_CANVAS) {
            return
        }
        val layout = layoutStore.getPage(pageIndex)
        // Only keys already in the arrangement are replaced, and extra keys in values are ignored.
        // For example, {a:x, b:y} merged with {b:z, c:w} gives {a:x, b:z}.
        val merged = layout.arrangementFor(orientation).mapValues { (key, value) -> values[key] ?: value }
        layoutStore.updatePage(pageIndex, layout.withArrangement(orientation, merged))
    }

    fun launchApp(activity: Activity, packageName: String) {
        actionsHandler.repository.launchApp(activity, packageName)
    }

    /**
     * Tries, in order, the icon pack's icon for the launch activity, then the pack mask applied to
     * default, then default itself. When the package has no launch intent, className is null and
     * the lookup runs with the package name only.
     */
    suspend fun loadAppIcon(packageName: String, default: Drawable): Drawable {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        val className = intent?.component?.className
        return withContext(Dispatchers.IO) { widgetRepository.findPackIcon(className, packageName) }
            ?: withContext(Dispatchers.IO) { widgetRepository.applyPackMask(default) }
            ?: default
    }

    suspend fun loadAppInfo(packageName: String, info: HomeSources): AppEntry? {
        val pm = context.packageManager
        // An uninstalled package yields null, and callers drop it.
        val appInfo = try { pm.getApplicationInfo(packageName, 0) } catch (e: PackageManager.NameNotFoundException) { return null }

        // A cache miss resolves the icon and stores it, so later calls skip the package manager
        // and icon pack for this package.
        val iconDrawable = iconCache[packageName]
            ?: loadAppIcon(packageName, appInfo.loadIcon(pm)).also { iconCache[packageName] = it }

        val iconPath = info.iconPaths[packageName]
        // A custom icon path counts only if the file still exists. Without one, the path is null
        // and the modification time is 0L.
        val iconFile = if (iconPath != null && File(iconPath).exists()) File(iconPath) else null
        // A user label from the label store wins over the system label.
        val label = info.labels[packageName] ?: appInfo.loadLabel(pm).toString()

        return AppEntry(packageName, label, iconDrawable, iconFile?.absolutePath, iconFile?.lastModified() ?: 0L)
    }

    /**
     * Loads only apps placed on this page or inside folders placed on it, then builds the app,
     * folder and widget maps a canvas HomePage needs.
     */
    suspend fun loadPages(pageId: Int, page: CanvasLayout, canvasInfo: CanvasContent, info: HomeSources): HomePage {
        // 1. Collect all packages used by apps and folders
        val appPackages = page.items.filterIsInstance<AppItem>().map { it.packageName }
        // Folders that exist in the canvas but have no FolderItem on this page are skipped.
        val visibleFolders = canvasInfo.folders.filter { it.id in page.items.filterIsInstance<FolderItem>().map { f -> f.folderId }.toSet() }
        val folderPackages = visibleFolders.flatMap { it.packages }
        // distinct stops a package that appears both as an item and inside a folder from being
        // loaded twice.
        val allPackages = (appPackages + folderPackages).distinct()

        // 2. Load app info
        val appMap = allPackages
            .map { packageName -> loadAppInfo(packageName, info) }
            .filterNotNull()
            .associateBy { it.packageName }

        // 3. Build folder map
        val folderMap = canvasInfo.folders.let { visibleFolders }.associate { folder ->
            val folderApps = folder.packages.mapNotNull { appMap[it] }
            folder.id to CanvasFolder(folder.id, folder.name, folderApps, folder.color, folder.iconPath)
        }

        // 4. Build artMap
        val artMap = canvasInfo.widgets.associate { it.id to mapCanvasWidget(it) }

        return HomePage(pageId, PageKind.Canvas, page, appMap, folderMap, artMap)
    }

}
