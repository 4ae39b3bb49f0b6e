/*
 * Shows a settings row that switches between a collapsed and an expanded view, with vertical
 * expand/shrink and fade animations, following the caller's isExpanded flag. It reads the apps
 * configuration from a composition local and writes the given column count into it. Each view gets
 * its own focus value from rememberConditionalFocus, built from whether that view is the visible
 * one. Both views receive onToggleExpanded to change the state.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.display.rememberConditionalFocus
import app.locals.LocalAppsConfig

@Composable
fun GridColumnSelectorItem(
    isExpanded: Boolean,
    onToggleExpanded: (Boolean) -> Unit,
    columns: Int
) {
    val appsConfig = LocalAppsConfig.current
    val showColumnSlider = remember { mutableStateOf(false) }

    val collapsedFocus = rememberConditionalFocus(!isExpanded)
    val expandedFocus = rememberConditionalFocus(isExpanded)

    // Keyed on columns, so it runs on first composition and again only when the count changes, and
    // recompositions with the same value write nothing.
    LaunchedEffect(columns) {
        appsConfig.setGridColumns(columns)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // Содержимое для свернутого состояния
        AnimatedVisibility(
            visible = !isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            SettingsItemContentLambda(collapsedFocus, onToggleExpanded, showColumnSlider)
        }

        // Содержимое для развернутого состояния
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            GridColumnSelectorItemContent(appsConfig, columns, expandedFocus, onToggleExpanded)
        }
    }
}
