/*
 * Draws the recent apps screen's body and its top bar from state the caller owns. The body shows
 * one of three states in order of priority: the missing usage permission, then loading, then the
 * grid. The bar adds the app count to its title only when that grid would show and no refresh is
 * running.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.launchApp
import app.launcher.ActionConsumer
import app.model2.RecentAppInfo
import app.ui.RecentAppsMemoryCache
import app.ui.recentapps.RecentAppsGrid
import brian.home.R
import kotlinx.coroutines.CoroutineScope

/**
 * The recent apps screen's body: without usage access, the request to grant it (the system's usage access settings);
 * while loading, a progress indicator; else [recentApps] in the grid, where a tap starts the app on the display that
 * [actionConsumer] keeps for it.
 */
@Composable
fun RecentAppsContent(
    paddingValues: PaddingValues,
    context: Context,
    recentApps: List<RecentAppInfo>,
    isLoading: Boolean,
    actionConsumer: ActionConsumer,
    hasUsagePermission: Boolean,
) {
    // Fills the space inside the scaffold's padding and centres whichever state is shown.
    Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
        // The order matters. Permission is checked before loading, so a user without usage access
        // sees the request even while a load is flagged.
        when {
            !hasUsagePermission -> Column(
                Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(stringResource(R.string.recent_apps_permission_title))
                Text(stringResource(R.string.recent_apps_permission_description))
                // Opens the system's usage access settings. FLAG_ACTIVITY_NEW_TASK lets the start
                // work from a context that may not be an activity.
                Button(onClick = {
                    context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }) { Text(stringResource(R.string.recent_apps_permission_button)) }
            }
            // Centred by the outer Box's content alignment.
            isLoading -> CircularProgressIndicator()
            else -> Box(Modifier.fillMaxSize()) {
                // A tap launches the tapped app's package on the display that actionConsumer
                // resolves for that package.
                RecentAppsGrid(recentApps, actionConsumer) { app ->
                    launchApp(context, app.packageName, actionConsumer.resolve(app.packageName))
                }
            }
        }
    }
}

/**
 * The recent apps screen's bar: its title with the number of apps once loaded, and the way back ([onBack]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentAppsTopBar(
    onBack: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    recentAppsCache: RecentAppsMemoryCache,
    hasUsagePermission: Boolean,
    recentApps: List<RecentAppInfo>,
    isLoading: Boolean,
    isRefreshing: Boolean,
) {
    val title = stringResource(R.string.recent_apps_screen_title)
    // The count appears only with permission granted and neither loading nor refreshing; for
    // example, 12 apps add " (12)" to the title. Otherwise the bare title shows, so a size from
    // before a refresh does not.
    TopAppBar(
        title = { Text(if (hasUsagePermission && !isLoading && !isRefreshing) "$title (${recentApps.size})" else title) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}
