/*
 * Sends each app action to one of several stores, all held in lateinit properties that must be
 * assigned before any method runs. Icon and image changes go through the icon loader or the
 * repository. Renames, icon resets and image loads bump the stats collector only on success, while
 * loadPreview also advances the shared counter flow and always bumps it. Display targets are
 * mapped one-to-one between the canvas enum and the launcher enum in both directions. Pinned apps
 * live in a flow that is saved again as a comma-joined preference, and per-page hiding is bounded
 * by the page count from the layout store.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.edit
import app.canvas.AppDisplayTarget
import app.config.AppConfigFlow
import app.esde.AppUtils
import app.launcher4.AppRepository
import app.launcher4.AppRequirementResolver
import app.launcher4.DisplayTarget
import app.launcher4.HiddenAppsStore
import app.launcher4.IconPackLoader
import app.launcher4.NameStore
import app.launcher4.PageTypeStore
import app.options.AppActions
import app.options.AppOptions
import app.options.JarnIconPack
import app.pinned.PinnedStore
import app.providers.AppStatsCollector
import app.restrictions.AppRestrictionFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Implements [AppActions]: custom names and icons, display targets, pinning and per-page visibility of apps. */
class WallpaperBridge : AppActions {

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var pinnedStore: PinnedStore
    lateinit var reporter: AppStatsCollector
    lateinit var wallpaperStore: AppRepository
    lateinit var wallpaperSource: IconPackLoader
    lateinit var displayStore: AppRequirementResolver
    lateinit var screenStore: HiddenAppsStore
    lateinit var layoutState: PageTypeStore
    lateinit var prefStore: NameStore
    lateinit var counter: MutableStateFlow<Int>
    lateinit var config: AppConfigFlow
    lateinit var launchState: AppRestrictionFlow

    override suspend fun renameApp(appName: String, packName: String, iconName: String): Boolean {
        // A null icon from the pack returns false at once, so the repository is never called.
        val icon = wallpaperSource.loadIcons(packName, iconName) ?: return false
        val result = wallpaperStore.fetchArt(appName, icon)
        // Success is judged only by the Result, and each successful change bumps the stats
        // collector once.
        val failed = result.isFailure
        if (!failed) {
            reporter.increment()
        }
        return !failed
    }

    override fun setAppLabel(appName: String, label: String?) {
        // A null label removes the stored name instead of saving one.
        if (label != null) {
            prefStore.setCurrentWallpaper(appName, label)
        } else {
            prefStore.removeName(appName)
        }
    }

    override suspend fun loadIcon(pkg: String) {
        // The reset runs on the IO dispatcher, and the boolean it returns decides whether stats
        // are bumped.
        val result = withContext(Dispatchers.IO) {
            wallpaperStore.resetIcon(pkg)
        }
        if (result) {
            reporter.increment()
        }
    }

    override suspend fun loadPreview(label: String) {
        wallpaperSource.clearCache(label)
        val count = counter
        // Raises the shared counter by one, for example 3 becomes 4, so observers of that flow get
        // a new value.
        count.value = count.value + 1
        reporter.increment()
    }

    override fun openAppInfo(activity: Activity, pkg: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$pkg")
        }
        // If the settings screen fails to start, the failure is swallowed and the call returns
        // normally.
        runCatching {
            activity.startActivity(intent)
        }
    }

    override suspend fun readBackup(): List<JarnIconPack> {
        val result = withContext(Dispatchers.IO) {
            wallpaperSource.loadIconPacks()
        }
        // Each loaded pack is copied into a JarnIconPack with the same package name, name and
        // icon.
        return result.map {
            JarnIconPack(packageName = it.packageName, name = it.name, icon = it.icon)
        }
    }

    override suspend fun fetchDetails(string: String): String? {
        return withContext(Dispatchers.IO) { wallpaperSource.loadDetails(string) }
    }

    override fun setPinned(pkg: String, appName: Boolean) {
        // The boolean is stored as the ask-on-launch flag for the package.
        displayStore.setAskOnLaunch(pkg, appName)
    }

    override suspend fun saveIcon(pkg: String, icon: String): Any? {
        return wallpaperSource.loadIcons(pkg, icon)
    }

    override fun getAppState(appName: String): AppOptions {
        val store = displayStore
        return AppOptions(
            target = when (store.targetOf(appName)) {
                DisplayTarget.CURRENT_DISPLAY -> AppDisplayTarget.Current
                DisplayTarget.PRIMARY_DISPLAY -> AppDisplayTarget.Primary
            },
            askOnLaunch = store.isAskOnLaunch(appName),
            customName = prefStore.prefs.getString("name_$appName", null),
            hasMultipleDisplays = run {
                // More than one display is required, and a missing DisplayManager counts as zero
                // displays, which gives false.
                val dm = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
                (dm?.displays?.size ?: 0) > 1
            },
            isPinned = appName in pinnedStore.pinnedFlow.value,
            isHiddenFromDisplay = appName in AppTabFilter.intersectTabs(layoutState.pagesFlow.value, screenStore.hiddenAppsFlow.value)
        )
    }

    override fun setHidden(appName: String, pinned: Boolean) {
        val store = pinnedStore
        // Adds or removes the app in one atomic update, then saves the resulting set as one
        // string, so apps a and b are saved as "a,b".
        store.state.update { if (pinned) it + appName else it - appName }
        store.prefs.edit {
            putString("pinned_packages", store.state.value.joinToString(","))
        }
    }

    override fun getIconCache(): AppConfigFlow {
        return config
    }

    override fun showDialog(activity: Activity, pkg: String, display: AppDisplayTarget) {
        val target = when (display) {
            AppDisplayTarget.Current -> DisplayTarget.CURRENT_DISPLAY
            AppDisplayTarget.Primary -> DisplayTarget.PRIMARY_DISPLAY
        }
        // Launches with the mapped target but does not store it; showMenu is the method that
        // stores it.
        AppUtils.launchApp(activity, pkg, target, null)
    }

    override suspend fun resetName(pkg: String, uri: String): Boolean {
        // The URI string is parsed before it reaches the repository, and only a successful Result
        // bumps stats and returns true.
        val result = wallpaperStore.loadImage(pkg, Uri.parse(uri))
        val failed = result.isFailure
        if (!failed) {
            reporter.increment()
        }
        return !failed
    }

    override fun setDisplayTop(appName: String, top: Boolean) {
        val screen = screenStore
        // Page indexes run from 0 to count minus one, so 3 pages give indexes 0, 1 and 2.
        val count = layoutState.pagesFlow.value.size
        if (top) {
            for (idx in 0 until count) {
                // With top set, the app is hidden on every current page.
                screen.hideApp(idx, appName)
            }
        } else {
            val currentHidden = screen.hiddenAppsFlow.value
            // Only pages whose set holds the app are changed.
            val pagesWithApp = currentHidden.filterValues { appName in it }
            // Stored pages at or beyond the page count are skipped, so with 2 pages an app stored
            // under page 5 stays hidden there.
            for (page in (0 until count).toSet() intersect pagesWithApp.keys) {
                screen.unhideApp(page, appName)
            }
        }
    }

    override fun showMenu(pkg: String, display: AppDisplayTarget) {
        val target = when (display) {
            AppDisplayTarget.Current -> DisplayTarget.CURRENT_DISPLAY
            AppDisplayTarget.Primary -> DisplayTarget.PRIMARY_DISPLAY
        }
        // Saves the target, which openWallpaper later reads back through targetOf.
        displayStore.setTarget(pkg, target)
    }

    fun openWallpaper(activity: Activity, pkg: String) {
        // Launches with whichever target was last stored for the package.
        val display = displayStore.targetOf(pkg)
        AppUtils.launchApp(activity, pkg, display, null)
    }
}
