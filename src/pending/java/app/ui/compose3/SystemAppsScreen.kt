/*
 * Composes a Scaffold screen whose body receives the padding, back callback, collected settings
 * state, an activity-result launcher and several remembered states. A one-time effect runs a load
 * step on entry.
 */
package app.ui.compose3

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose2.components.AddJingleHost
import app.ui.compose2.AddJingleState
import androidx.compose.material3.Scaffold
import app.core2.CompositionLocals
import app.feed.ThemeColors
import app.viewmodel.ContentState
import app.instance.StateCollector
import app.ui2.ActivityLauncher

@Composable
fun SystemAppsScreen(
    list: List<Any>,
    onBack: () -> Unit
) {
    // The view model is scoped to the nearest owner, so it outlives recomposition.
    val viewModel = viewModel<ContentState>()
    val settings = CompositionLocals.LocalSettings.current
    val collectedState by StateCollector.collectAsState(settings.stateSource)
    // These remembered values survive recomposition but reset when the screen leaves composition.
    val jingleState = remember { AddJingleState() }
    val query = remember { mutableStateOf("") }
    val acc = remember { mutableStateOf(false) }
    val launched = remember { mutableStateOf(false) }
    val str = remember { mutableStateOf<Any?>(null) }
    // Keyed on Unit, the effect runs once when the screen enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        SystemAppsLoadEffect(viewModel, launched, 0)(this)
    }
    // Keying on settings and viewModel keeps the same handler across recompositions until either
    // changes.
    val activityLauncher = rememberLauncherForActivityResult(
        ActivityLauncher(3),
        remember(settings, viewModel) { ActivityResultHandler(0, settings, viewModel) }
    )
    BackHandler(onBack = onBack)
    val themeBackground = ThemeColors.getThemeBackgroundColor()
    Scaffold(
        snackbarHost = { AddJingleHost(jingleState) },
        containerColor = themeBackground,
    ) { paddingValues ->
        SystemAppsBody(
            paddingValues,
            onBack,
            collectedState,
            activityLauncher,
            settings,
            viewModel,
            list,
            launched,
            acc,
            query,
            str
        )
    }
}
