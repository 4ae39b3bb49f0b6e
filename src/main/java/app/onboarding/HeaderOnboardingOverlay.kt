/*
 * Runs a guided tour over up to three header elements. After a short delay a full-screen dim fades
 * in and shows the step at index over the anchor that matches it, with a tooltip and a skip
 * button. The caller owns index and moves it forward from onNext. Once index reaches targets.size,
 * the overlay fades out.
 */
@file:JvmName("HeaderOnboardingOverlay")

package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jr.brian.home.R
import kotlin.math.roundToInt

@Composable
fun HeaderOnboardingOverlay(
    targets: List<OnboardingStep>,
    index: Int,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
    firstAnchor: LayoutCoordinates?,
    secondAnchor: LayoutCoordinates?,
    thirdAnchor: LayoutCoordinates?,
    contentOne: @Composable () -> Unit,
    contentTwo: @Composable () -> Unit,
    contentThree: @Composable () -> Unit
) {
    // Starts false so the first frame shows nothing and the fade-in has a hidden state to animate
    // from.
    val show = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Keyed on Unit, so it runs once each time this enters composition and not on every index
    // change.
    LaunchedEffect(Unit) { AutoHideEffect(0, show).run() }
    // With three targets, index 3 after the last onNext makes this false and starts the fade-out
    // instead of indexing past the list.
    val isVisible = show.value && index < targets.size
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        // AnimatedVisibility keeps composing this content during the 300 ms fade-out while index
        // already equals targets.size, so it is clamped to the last step: index 3 becomes 2 for
        // three targets.
        HeaderOnboardingOverlayContent(
            modifier, targets, index.coerceAtMost(targets.lastIndex),
            firstAnchor, secondAnchor, thirdAnchor,
            contentOne, contentTwo, contentThree,
            density, onNext, onSkip
        )
    }
}

/**
 * The overlay itself: the screen dimmed, the current step's anchor (first, second or third for
 * steps 0, 1 and 2 on) drawn again above the dim with that step's content, and the step's tooltip,
 * whose button goes on to the next step (finish on the last). The skip button ends the tour.
 */
@Composable
private fun HeaderOnboardingOverlayContent(
    modifier: Modifier,
    targets: List<OnboardingStep>,
    index: Int,
    firstAnchor: LayoutCoordinates?,
    secondAnchor: LayoutCoordinates?,
    thirdAnchor: LayoutCoordinates?,
    contentOne: @Composable () -> Unit,
    contentTwo: @Composable () -> Unit,
    contentThree: @Composable () -> Unit,
    density: Density,
    onNext: () -> Unit,
    onSkip: () -> Unit
) {
    val step = targets[index]
    // Steps 0 and 1 have their own anchors. Every later step reuses the third, so a tour longer
    // than three steps highlights the same element from step 2 onward.
    val anchor = when (index) {
        0 -> firstAnchor
        1 -> secondAnchor
        else -> thirdAnchor
    }
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f))) {
        // Skips the highlight when the anchor has not been laid out yet or has been detached, so
        // positionInWindow is never read from a detached node. The dim and tooltip still show.
        if (anchor != null && anchor.isAttached) {
            // Window coordinates are used as offsets inside this Box, so they line up with the
            // real element only while the overlay itself starts at the window origin.
            val pos = anchor.positionInWindow()
            Box(
                Modifier
                    .offset { IntOffset(pos.x.roundToInt(), pos.y.roundToInt()) }
                    .size(with(density) { anchor.size.width.toDp() }, with(density) { anchor.size.height.toDp() })
            ) {
                when (index) {
                    0 -> contentOne()
                    1 -> contentTwo()
                    else -> contentThree()
                }
            }
        }
        // The last step gets the finish label, but onNext is called on every step. What happens
        // after the final step is up to the caller.
        OnboardingTooltip(
            step.title,
            step.description,
            index == targets.lastIndex,
            onNext,
            Modifier.align(Alignment.Center).padding(horizontal = 40.dp)
        )
        // Drawn after the tooltip so it sits on top in the top-right corner. It calls onSkip on
        // any step without moving index.
        TextButton(onClick = onSkip, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
            Text(
                stringResource(R.string.onboarding_skip),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
