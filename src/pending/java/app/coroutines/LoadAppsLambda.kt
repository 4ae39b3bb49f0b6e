package app.coroutines

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.launcher.model2.AppInfo

suspend fun loadApps(viewModel: WallpaperViewModel, context: Context) {
    viewModel._state.value =
        viewModel._state.value.copy(isLoading = true)
    val pm = context.packageManager
    val intent = Intent(Intent.ACTION_MAIN, null).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
    val showSystemApps = true
    val iconPackLoader = viewModel.iconPackLoader
    // Use queryIntentActivities to get all launchable apps with correct labels
    val apps = pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())).mapNotNull { resolveInfo ->
        val packageName = resolveInfo.activityInfo.packageName
        val isSystem = (resolveInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        val isUpdatedSystem = (resolveInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        // Drops only system apps that were never updated, and only when showSystemApps is false,
        // so here every entry is kept.
        if (isSystem && !isUpdatedSystem && !showSystemApps) return@mapNotNull null
        val packageCategory = resolveInfo.activityInfo.applicationInfo.category;
        val appName = resolveInfo.loadLabel(pm).toString()
        val activityName = resolveInfo.activityInfo.name
        val appIcon = resolveInfo.loadIcon(pm)
        // Custom icon from the icon pack (may be null)
        val customIcon = withContext(Dispatchers.IO) {
            // The icon pack lookup runs once per app on the IO dispatcher.
            iconPackLoader.loadIcons(
                packageName = activityName,
                componentName = packageName,
            )
        }
        // Fall back to a composed icon, then to the app's own icon
        val icon = customIcon ?: withContext(Dispatchers.IO) {
            iconPackLoader.composeIcon(appIcon)
        } ?: appIcon
        AppInfo(
            label = appName,
            packageName = packageName,
            icon = icon,
            category = packageCategory,
            activityName = activityName
        )
    }.distinctBy { it.packageName }
    // Apps with several launcher activities appear once, keeping the first activity returned for
    // that package.
    viewModel._allApps.value = apps
}
