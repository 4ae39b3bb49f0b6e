package app.coroutines

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.AppInfo
import app.result.AppDrawerUIState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The drawer's state that the view model keeps as mutableUiState. */
@Suppress("UNCHECKED_CAST")
val WallpaperViewModel._state get() = mutableUiState as MutableStateFlow<AppDrawerUIState>

/** The installed apps that the view model keeps as mutableStatus; each new list becomes the drawer's apps. */
@Suppress("UNCHECKED_CAST")
val WallpaperViewModel._allApps get() = mutableStatus as MutableStateFlow<List<AppInfo>>

/** The job that WallpaperViewModel.loadApps launches: it loads the view model's apps with the context. */
class LoadAppsLambda(
    private val viewModel: WallpaperViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadApps(viewModel, context)
}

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
                pack = activityName,
                component = packageName,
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
