/*
 * Shows the bottom sheet drag handle, centered horizontally, with a tooltip that reads the
 * handle's description. The pixel gap comes from TooltipAnchorSpacing and the current density. A
 * popup position provider is remembered per gap, and a DismissState is tied to the shared
 * TooltipMutex. Both are handed to TooltipBox, which wraps the given content.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import animation.DefaultEasing
import animation.ToggleState
import animation.tween
import brian.home.R
import layout.ColumnScopeImpl
import shared.TooltipMutex

val handleWidth = 22.dp
val handleAnimationSpec = tween<Dp>(durationMillis = 300, easing = DefaultEasing)

@Composable
fun DragHandleWithTooltip(content: @Composable () -> Unit) {
    val description = stringResource(R.string.m3c_bottom_sheet_drag_handle_description)
    val modifier = with(ColumnScopeImpl) { Modifier.align(Alignment.CenterHorizontally) }
    val roundToPx = with(LocalDensity.current) {
        // The dp spacing is rounded to whole pixels for the provider. For example, 4.dp at density
        // 2.5 gives 10 px.
        TooltipAnchorSpacing.roundToPx()
    }
    // The provider is rebuilt only when the pixel gap changes, such as after a density change.
    val positionProvider = remember(roundToPx) {
        AnchoredPopupPositionProvider().apply { this.verticalGap = roundToPx }
    }
    val tooltipContent: @Composable () -> Unit = { Text(description) }
    val mutex = TooltipMutex
    // Keyed on the persistence flag (false) and the shared mutex.
    val state = remember(false, mutex) { DismissState().apply {
        this.orientation = mutex
        // The state starts hidden. Case 0 of MultiSuspendLambda sets its target to true to show
        // it.
        this.visibilityState = ToggleState(false)
    }}
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        TooltipBox(
            positionProvider,
            tooltipContent,
            state,
            null,
            false,
            content
        )
    }
}
