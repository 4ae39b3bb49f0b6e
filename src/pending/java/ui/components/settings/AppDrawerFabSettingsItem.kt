/*
 * Shows one of two animated panels for the app drawer FAB setting, chosen by the enabled
 * parameter: a toggle panel while it is false and the full settings panel while it is true. FAB,
 * filter and hidden-page flows from the pager controller, pages from app state and the settings
 * store are collected here and handed down. The inner panel therefore needs none of these
 * composition locals itself. Both panels receive the same callback.
 */
package ui.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core2.LocalSettings
import app.instance.collectAsComposeState
import app.locals.LocalAppState
import app.locals.LocalPagerController

@Composable
fun AppDrawerFabSettingsItem(
    enabled: Boolean,
    callback: (Boolean) -> Unit
) {
    val controller = LocalPagerController.current
    val appState = LocalAppState.current
    val settings = LocalSettings.current

    val fabEnabled = controller.fabEnabledFlow.collectAsComposeState()
    val fabPosition = controller.fabPositionFlow.collectAsComposeState()
    val fabConfig = controller.fabConfigFlow.collectAsComposeState()
    val filterActive = controller.filterActiveFlow.collectAsComposeState()
    val hiddenPages = controller.hiddenPagesFlow.collectAsComposeState()
    val pagesState = appState.pagesFlow.collectAsComposeState()
    val storeState = settings.stateSource.collectAsComposeState()

    // Derived from the current pages list, so three pages give a count of 3; it updates whenever
    // the pages flow emits.
    val pageCount = pagesState.value.size
    val appDrawerOpacity = storeState.value.appDrawerOpacity
    // This remembered flag goes only to the toggle branch. It survives recomposition but resets to
    // false when this item leaves the composition.
    val expandAppDrawerAnimationContainer = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The two visibility conditions are complementary, so at rest exactly one panel is shown.
        // While enabled changes, one panel shrinks and fades out as the other expands and fades
        // in.
        AnimatedVisibility(
            visible = !enabled,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            FabToggleContent(callback, expandAppDrawerAnimationContainer)
        }

        AnimatedVisibility(
            visible = enabled,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The collected state holders are passed as they are rather than their current values,
            // so the inner panel reads them itself.
            AppDrawerFabSettingsContent(
                pageCount,
                callback,
                appDrawerOpacity,
                settings,
                controller,
                fabEnabled,
                fabPosition,
                fabConfig,
                filterActive,
                hiddenPages
            )
        }
    }
}
