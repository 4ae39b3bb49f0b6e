/*
 * Shows the grid column setting as either a collapsed entry or an expanded picker, switching on
 * isExpanded with expand-and-fade animations. A grid settings manager from a composition local
 * goes to the picker and to a task launched for each columns value. Each view gets a conditional
 * focus that is enabled only while that view is meant to be shown.
 */
@file:JvmName("GridColumnSelectorItemKt")

package app.ui.settings2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.esde2.AppUtils
import app.providers.GridSettingsLocals
import app.ui.compose2.RssSheetRenderer
import app.ui2.SuspendTask

@Composable
fun GridColumnSelectorItem(columns: Int, onColumnsChange: (Int) -> Unit, isExpanded: Boolean) {
    val manager = GridSettingsLocals.gridSettingsManager.current
    val resultState = remember { mutableStateOf(false) }
    val conditionalFocus = AppUtils.rememberConditionalFocus(!isExpanded)
    val conditionalFocus2 = AppUtils.rememberConditionalFocus(isExpanded)

    // Keyed on columns, so each change cancels the running task and restarts it with the new
    // count.
    LaunchedEffect(columns) {
        SuspendTask(manager, columns)
    }
    // The two children have opposite visible flags, so at rest exactly one is shown, though both
    // can be on screen mid-transition.
    Column(
        modifier = Modifier.fillMaxWidth(1.0f), 
        verticalArrangement = Arrangement.Top, 
        horizontalAlignment = Alignment.Start
    ) {
        // Collapsed entry, shown while the selector is closed
        AnimatedVisibility(
            visible = !isExpanded, 
            enter = expandVertically().plus(fadeIn()), 
            exit = shrinkVertically().plus(fadeOut())
        ) {
            // resultState is remembered outside AnimatedVisibility, so it survives this entry
            // being hidden and shown again.
            SettingsItemContent(conditionalFocus, onColumnsChange, resultState)
        }

        // Expanded column picker
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically().plus(fadeIn()),
            exit = shrinkVertically().plus(fadeOut())
        ) 
        {
            RssSheetRenderer(manager, columns, conditionalFocus2, onColumnsChange)

        }
    }
}
