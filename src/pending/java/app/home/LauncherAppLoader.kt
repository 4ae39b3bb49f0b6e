/*
 * Builds the app drawer list from the activities that answer a MAIN/LAUNCHER intent and publishes
 * it through ContentConfig. It first marks drawerState as loading while keeping the previous
 * lists. It then queries PackageManager, resolves an icon for each entry, and writes the list,
 * deduplicated by package, to appsState.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.result.AppDrawerUIState as AppDrawerUiState
import app.model2.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LauncherAppLoader(
  private val loadingState: ContentConfig,
  private val executor: Context,
) {
  suspend fun loadApps() {
    val currentState = loadingState.drawerState
    // The value is cast to AppDrawerUiState, and any other type there throws ClassCastException.
    val state = currentState.value as AppDrawerUiState
    currentState.value = AppDrawerUiState(
      allApps = state.allApps,
      allAppsUnfiltered = state.allAppsUnfiltered,
      isLoading = true
    )

    val packageManager = executor.packageManager
    val launchIntent = Intent(Intent.ACTION_MAIN, null).apply {
      addCategory(Intent.CATEGORY_LAUNCHER)
    }
    // MATCH_ALL returns every matching activity, not only the default ones.
    val flags = PackageManager.ResolveInfoFlags.of(
      PackageManager.MATCH_ALL.toLong()
    )
    val resolveInfos = packageManager.queryIntentActivities(launchIntent, flags)
    val installedApps = mutableListOf<AppInfo>()
    // Non-updated system apps would be skipped only if this were false.
    val includeSystemApps = true

    for (resolveInfo in resolveInfos) {
      val info = resolveInfo.activityInfo
      val appInfo = info.applicationInfo
      val packageName = info.packageName
      val appFlags = appInfo.flags
      // Infix `and` binds tighter than `!=`, so this tests the masked bit.
      val isSystemApp = appFlags and ApplicationInfo.FLAG_SYSTEM != 0
      val isUpdatedSystemApp =
        appFlags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
      if (isSystemApp && !isUpdatedSystemApp && !includeSystemApps) continue

      val category = appInfo.category
      val label = resolveInfo.loadLabel(packageManager).toString()
      val componentName = resolveInfo.activityInfo.name
      val fallbackIcon = resolveInfo.loadIcon(packageManager)
      // Icons are tried in order: the repository drawable for this package and component, then the
      // adapted fallback, then the raw ResolveInfo icon. Both repository calls run on IO.
      val icon = withContext(Dispatchers.IO) {
        loadingState.appRepository.loadDrawable(packageName, componentName)
      } ?: withContext(Dispatchers.IO) {
        loadingState.appRepository.adaptIcon(fallbackIcon)
      } ?: fallbackIcon
      installedApps.add(AppInfo(label, packageName, icon, category, componentName))
    }

    // A package with several launcher activities keeps only its first entry, in query order.
    val apps = installedApps.distinctBy { it.packageName }
    loadingState.appsState.value = apps
  }
}
