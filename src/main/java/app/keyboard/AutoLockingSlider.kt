/*
 * Wraps a Material slider so it stays disabled until tapped and locks itself again after five
 * seconds without input. A transparent overlay catches the unlocking tap. Each unlock or value
 * change bumps a counter that restarts the timer, and finishing a drag locks the slider at once
 * before the caller is told.
 */
package app.keyboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun AutoLockingSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors,
) {
    var isEngaged by remember { mutableStateOf(false) }
    // Only changes to this value matter: each bump restarts the keyed effect below, so the
    // countdown starts again from zero.
    var disengageCounter by remember { mutableIntStateOf(0) }

    // A change to either key cancels the pending delay. For example, a drag step at 4 s restarts
    // the wait, so the slider locks 5 s after the last input.
    LaunchedEffect(isEngaged, disengageCounter) {
        if (isEngaged) {
            delay(5000)
            isEngaged = false
        }
    }

    // Drops changes that arrive while locked. The lambda is rebuilt only when the caller passes a
    // new callback.
    val handleValueChange = remember(onValueChange) {
        { newValue: Float ->
            if (isEngaged) {
                onValueChange(newValue)
                disengageCounter++
            }
        }
    }

    val handleValueChangeFinished: () -> Unit = remember(onValueChangeFinished) {
        {
            // Locks before notifying the caller, so the slider is disabled as soon as a drag ends.
            isEngaged = false
            disengageCounter++
            onValueChangeFinished?.invoke()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Slider(
            value = value,
            onValueChange = handleValueChange,
            enabled = isEngaged,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = handleValueChangeFinished,
            colors = colors
        )

        // While locked, the overlay covers the whole box and takes the taps the disabled slider
        // would ignore. Null indication means the unlocking tap shows no ripple.
        if (!isEngaged) {
            val interactionSource = remember { MutableInteractionSource() }
            val handleClick: () -> Unit = remember {
                {
                    isEngaged = true
                    disengageCounter++
                }
            }
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = handleClick
                    )
            )
        }
    }
}
