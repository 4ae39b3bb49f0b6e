/*
 * Hosts the recent-apps screen: it checks usage-stats permission, seeds its list from the shared
 * in-memory cache supplied through a composition local, loads that cache in the background if
 * needed, and passes the list and flags to the top bar and the content. Back presses call onBack.
 * On each resume the shown list can be replaced from the cache, and leaving the screen invalidates
 * the cache.
 */
@file:JvmName("RecentAppsScreen")

package app.ui.screens

import android.app.AppOpsManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.feed.ThemeColors
import app.ui.LocalRecentAppsMemoryCache
import app.launcher.ActionConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun RecentAppsScreen(
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val recentAppsCache = LocalRecentAppsMemoryCache.current
    val scope = rememberCoroutineScope()
    val actionConsumer = remember { ActionConsumer(context) }

    // Checked once when the screen enters composition. Only MODE_ALLOWED counts as granted, so
    // MODE_DEFAULT or MODE_IGNORED both give false, and the result is not rechecked on resume.
    var hasUsagePermission by remember {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
        val mode = appOps.checkOpNoThrow(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            context.packageName
        )
        mutableStateOf(mode == android.app.AppOpsManager.MODE_ALLOWED)
    }

    var recentApps by remember { mutableStateOf(recentAppsCache.getRecentApps() ?: emptyList()) }
    // The screen is loading only when the cache holds no list yet and permission is granted.
    // Without permission there is nothing to wait for, so this starts false.
    var isLoading by remember { mutableStateOf(recentAppsCache.getRecentApps() == null && hasUsagePermission) }
    var isRefreshing by remember { mutableStateOf(false) }

    BackHandler(onBack = onBack)

    // Runs once on first composition. The load runs on Dispatchers.Default through the
    // composable's scope, so it is cancelled if the screen leaves. If load returns null, neither
    // recentApps nor isLoading changes.
    LaunchedEffect(Unit) {
        if (!recentAppsCache.isLoaded) {
            scope.launch(Dispatchers.Default) {
                recentAppsCache.load(context)?.let { loadedApps ->
                    recentApps = loadedApps
                    isLoading = false
                }
            }
        } else {
            isLoading = recentAppsCache.getRecentApps() == null && hasUsagePermission
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // Invalidation runs each time this screen leaves composition.
            recentAppsCache.invalidate()
        }
    }

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and the old observer is
    // removed.
    DisposableEffect(lifecycleOwner) {
        // The listener reads isLoading and recentApps through their state delegates at call time,
        // so it sees current values. On ON_RESUME it swaps in the cached list only when the first
        // item or the size differs. For example, a cached [A, C, B] against a shown [A, B, C]
        // keeps the shown list.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !isLoading) {
                val latestApps = recentAppsCache.getRecentApps()
                if (latestApps != null &&
                    (recentApps.firstOrNull() != latestApps.firstOrNull() || recentApps.size != latestApps.size)
                ) {
                    recentApps = latestApps
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val bgColor = ThemeColors.backgroundColor()
    Scaffold(
        content = { paddingValues ->
            RecentAppsContent(
                paddingValues = paddingValues,
                context = context,
                recentApps = recentApps,
                isLoading = isLoading,
                actionConsumer = actionConsumer,
                hasUsagePermission = hasUsagePermission,
            )
        },
        topBar = {
            RecentAppsTopBar(
                onBack = onBack,
                scope = scope,
                context = context,
                recentAppsCache = recentAppsCache,
                hasUsagePermission = hasUsagePermission,
                recentApps = recentApps,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
            )
        },
        containerColor = bgColor,
    )
}
