/*
 * Builds the launcher's app list as a flow and forwards every app action to a wallpaper bridge
 * delegate. Launcher activities are queried from the package manager, reloaded whenever the
 * delegate reports a change, and shared so that collectors reuse one load. Two combine stages then
 * decorate that list. The first applies custom names and display entries; the second drops hidden
 * packages, assigns a state from the pinned and page-type stores, and sorts by label. All
 * remaining members pass their arguments straight to the delegate and return its result.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import app.coroutines.SwitchingFlowCollector
import app.launcher4.HiddenAppsStore
import app.launcher4.IconPackLoader2
import app.launcher4.JingleLoader
import app.launcher4.NameStore
import app.launcher4.PageTypeStore
import app.menu.MenuCallback
import app.options.AppActions
import app.options.JarnAppOptions
import app.pinned.PinnedStore
import dock.DockApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

/**
 * Only context, store and delegate are kept as properties; the other stores are read once, to
 * build appsFlow. The shared load runs in its own IO scope. WhileSubscribed(30_000) keeps it alive
 * for 30 seconds after the last collector leaves, and replay 1 hands the latest list to a new
 * collector at once.
 */
internal class AppRepository(
    private val context: Context,
    hiddenStore: HiddenAppsStore,
    pageTypeStore: PageTypeStore,
    nameStore: NameStore,
    private val store: IconPackLoader2,
    pinnedStore: PinnedStore,
    displayStore: JingleLoader,
    private val delegate: WallpaperBridge,
) : AppActions {

    // Installed launcher apps, shared while collected and decorated with the per-app settings.
    @OptIn(ExperimentalCoroutinesApi::class)
    val appsFlow: Flow<List<DockApp>> = combine(
        combine(
            flow { emit(loadAppItems()) }
                .conflate()
                .combine(delegate.changes) { apps, _ -> apps }
                .mapLatest { loadAppItems() }
                .shareIn(
                    CoroutineScope(SupervisorJob() + Dispatchers.IO),
                    SharingStarted.WhileSubscribed(30_000),
                    replay = 1,
                ),
            nameStore.names,
            displayStore.displays,
        ) { apps, names, displays ->
            apps.mapNotNull { app ->
                val display = displays[app.packageName]
                // An app with no display entry is kept with height 0. Only an entry whose joined
                // is false removes the app, so both null and true keep it.
                if (display?.joined == false) return@mapNotNull null
                // A stored name overrides the package manager label, and sorting happens later, so
                // a renamed app is ordered by its new label.
                app.copy(
                    label = names[app.packageName] ?: app.label,
                    height = display?.height ?: 0L,
                )
            }
        },
        hiddenStore.hiddenPackages,
        pageTypeStore.pageTypes,
        pinnedStore.pinnedPackages,
    ) { apps, hidden, pageTypes, pinned ->
        apps.filterNot { it.packageName in hidden }
            .map { app ->
                app.copy(
                    state = when {
                        // Pinned is checked first, so a package that is both pinned and marked
                        // DISPLAYED gets PINNED.
                        app.packageName in pinned -> AppLabelProvider.PINNED
                        pageTypes[app.packageName] == LauncherController.DISPLAYED -> AppLabelProvider.DISPLAYED
                        else -> AppLabelProvider.NORMAL
                    },
                )
            }
            .sortedBy { it.label.lowercase() }
    }.flowOn(Dispatchers.IO)

    /**
     * Runs when sharing starts, and again on each delegate change.
     * appsFlow emits nothing until delegate.changes has emitted once, because combine waits for
     * every source.
     */
    private suspend fun loadAppItems(): List<DockApp> {
        // Only activities that answer MAIN with the LAUNCHER category are listed, which leaves out
        // apps without a launcher entry.
        val pm = context.packageManager
        val intent = Intent(
            Intent.ACTION_MAIN,
        ).addCategory(Intent.CATEGORY_LAUNCHER)
        // distinctBy keeps the first resolve entry for each package, so an app with two launcher
        // activities appears once, with the first activity's label and icon.
        return pm.queryIntentActivities(intent, 0)
            .distinctBy { it.activityInfo.packageName }
                .map { resolveInfo ->
                    val packageName = resolveInfo.activityInfo.packageName
                    // The system icon is loaded once and serves both as the input to themeIcon and
                    // as the final fallback.
                    val defaultHome = resolveInfo.loadIcon(pm)
                    // Icon pack icon first, then the themed system icon, then the plain system icon.
                    val icon: Drawable? = withContext(Dispatchers.IO) {
                        // The lookup uses the activity class name of that first launcher activity
                        // together with the package name.
                        store.findIcon(resolveInfo.activityInfo.name, packageName)
                    } ?: withContext(Dispatchers.IO) {
                        store.themeIcon(defaultHome)
                    } ?: defaultHome
                    // The label here is the package manager label; appsFlow later replaces the
                    // label, height and state through copy.
                    DockApp(
                        packageName,
                        resolveInfo.loadLabel(pm).toString(),
                        icon,
                        null,
                        0L,
                    )
                }
    }

    /**
     * This is a getter, so each read returns the delegate's current flowCollector.
     */
    override val collect: SwitchingFlowCollector get() = delegate.flowCollector

    override suspend fun loadIcon(packageName: String): Drawable? =
        delegate.loadIcon(packageName)

    override suspend fun loadPreview(packageName: String): Drawable? =
        delegate.loadPreview(packageName)

    /**
     * Launching goes through the delegate's openWallpaper with the same activity and package.
     */
    override fun launch(activity: Activity, packageName: String) {
        delegate.openWallpaper(activity, packageName)
    }
    /**
     * This is not an AppActions override; it opens the app info screen through the delegate.
     */
    fun fetchDetails(activity: Activity, packageName: String) {
        delegate.openAppInfo(activity, packageName)
    }

    override fun setDisplayTop(packageName: String, displayTop: Boolean) {
        delegate.displaySettings.setDisplayTop(packageName, displayTop)
    }

    override fun getAppState(packageName: String): JarnAppOptions =
        delegate.getAppState(packageName)

    override fun setHidden(packageName: String, hidden: Boolean) {
        delegate.setHidden(packageName, hidden)
    }

    override fun saveIcon(activity: Activity, packageName: String, callback: MenuCallback) {
        delegate.showDialog(activity, packageName, callback)
    }

    override fun showMenu(packageName: String, pin: Boolean) {
        delegate.showMenu(packageName, pin)
    }

    override fun showActions(packageName: String, callback: MenuCallback) {
        delegate.showActions(packageName, callback)
    }

    override suspend fun resetName(packageName: String): Any? =
        delegate.resetName(packageName)

    override suspend fun renameApp(packageName: String, newName: String, activityName: String): Any? =
        delegate.renameApp(packageName, newName, activityName)

    override fun setAppLabel(packageName: String, label: String?) {
        delegate.setAppLabel(packageName, label)
    }

    /**
     * Saves through the delegate's labels object, unlike setAppLabel, which calls the delegate
     * directly.
     */
    override suspend fun saveLabel(packageName: String, label: String): Any? =
        delegate.labels.save(packageName, label)

    override suspend fun updateIcon(packageName: String, iconName: String): Any? =
        delegate.updateIcon(packageName, iconName)

    /**
     * Returns the backup the delegate reads; nothing here caches it.
     */
    override suspend fun readBackup(): BridgeBackup =
        delegate.readBackup()
}
