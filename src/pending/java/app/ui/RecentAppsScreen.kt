/*
 * Shows the recently used apps screen. It checks Usage Access through AppOps once, seeds the list
 * from the recent-apps cache, and keeps apps, loading, refreshing and permission in shared state
 * holders. The initial load, the lifecycle observer and the top bar all receive those same holders
 * and the composition-bound coroutine scope, so their updates reach the content pane directly. The
 * display chooser's host is composed last, after the scaffold.
 */
@file:JvmName("RecentAppsScreen")

package app.ui

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.providers.LocalRecentAppsCache
import app.launcher4.AppRepository
import app.ui.dialog.rememberDisplayChooser
import app.ui.theme.screenCardColor

/**
 * Recent Apps screen: lists recently used apps.
 *
 * Requires Usage Access permission.
 * Uses the cache to seed the list.
 */
@Composable
fun RecentAppsScreen(
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Cached recent apps seed the list
    val cache = LocalRecentAppsCache.current
    // Work launched in this scope is cancelled when the screen leaves composition, so helpers
    // given this scope stop along with the screen.
    val coroutineScope = rememberCoroutineScope()

    // Single repository instance for the entire screen lifecycle
    val repository = remember {
        AppRepository(context)
    }

    // Display chooser, drawn after the scaffold
    val displayChooser = rememberDisplayChooser()

    // Check Usage Access permission once, on first composition
    val hasPermission = remember {
        val appOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted, so default, ignored or errored modes all give
        // false, and this block runs only on first composition.
        mutableStateOf(
            appOpsMgr.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        )
    }

    // Apps start from the cache or an empty list; loading only when nothing is cached and access is granted
    val apps = remember { mutableStateOf(cache.items ?: emptyList()) }
    // For example, no cached items with access granted gives true, while a cached list, even an
    // empty one, or denied access gives false.
    val loading = remember { mutableStateOf(cache.items == null && hasPermission.value) }
    val refreshing = remember { mutableStateOf(false) }

    // Handle back button explicitly
    BackHandler(onBack = onBack)

    // Initial load of the recent apps
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, not on each
        // recomposition.
        loadRecentApps(coroutineScope, context, cache, hasPermission, apps, loading, refreshing)
    }

    // Cache hook for the screen's lifetime
    DisposableEffect(Unit) { onDisposeRecentApps(cache) }

    // Lifecycle observer that refreshes the list
    DisposableEffect(lifecycleOwner) { onObserveRecentApps(lifecycleOwner, coroutineScope, context, cache, hasPermission, apps, loading, refreshing) }

    // Scaffold background color
    val cardBackgroundColor = screenCardColor()

    Scaffold(
        topBar = {
            RecentAppsTopBar(onBack, coroutineScope, context, cache, hasPermission, apps, loading, refreshing)
        },
        containerColor = cardBackgroundColor
    ) { paddingValues ->
        RecentAppsContent(paddingValues, context, repository, displayChooser, loading, hasPermission, apps)
    }

    displayChooser.Host()
}
