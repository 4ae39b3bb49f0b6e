/*
 * Renders a vertically scrolling column that gamepad D-pad Up and Down presses scroll by a fixed
 * step, with a translucent focus-colored border drawn while it holds focus. When enabled, it asks
 * for focus as it enters composition, so key events can reach its handler without the user moving
 * focus there first. Each Down or Up key-down launches an animated scroll on the remembered
 * coroutine scope and consumes the key. Other keys and key-up events are left for other handlers.
 */
@file:JvmName("GamepadScrollColumn")

package app.keyboard

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import kotlinx.coroutines.launch

/**
 * Focusable, vertically scrolling column for gamepad navigation: D-pad Up/Down scrolls
 * by a fixed step, and a border is drawn while the column has focus.
 */
@Composable
fun GamepadScrollColumn(
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollStep = 120.dp
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Converts the dp step to pixels at the current density, so at density 2.0 each press moves
    // the content 240 px.
    val scrollStepPx = with(LocalDensity.current) { scrollStep.toPx() }
    // Kept in remembered state so that updating it from onFocusChanged recomposes the border
    // color.
    val isFocused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)

    if (enabled) {
        // Keyed on Unit, so the request runs once each time this effect enters composition with
        // enabled true, not on every recomposition.
        LaunchedEffect(Unit) {
            try {
                focusRequester.requestFocus()
            } catch (_: Exception) {
                // The requester may not be attached yet.
            }
        }
    }

    Column(
        modifier = modifier
            .border(
                1.dp,
                if (isFocused.value) ThemeColors.focusColor().copy(alpha = 0.6f) else Color.Transparent,
                shape,
            )
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused.value = it.isFocused }
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // Reached only for key-down events, so one press scrolls one step rather than two.
                when (event.key) {
                    Key.DirectionDown -> {
                        // Adds the step to the current offset. With offset 0 and a 240 px step,
                        // the target is 240. Returning true consumes the key, so focus does not
                        // move on to a neighbor.
                        scope.launch { scrollState.animateScrollTo((scrollState.value + scrollStepPx).toInt()) }
                        true
                    }
                    Key.DirectionUp -> {
                        // At offset 50 with a 240 px step, the target is -190. ScrollState keeps
                        // the offset within its 0 to maxValue range, so the column stops at the
                        // top.
                        scope.launch { scrollState.animateScrollTo((scrollState.value - scrollStepPx).toInt()) }
                        true
                    }
                    else -> false
                }
            }
            .focusable()
            .verticalScroll(scrollState)
            .padding(horizontal = 4.dp),
    ) {
        content()
    }
}
