/*
 * Fills the parent box with content that slides between a tracked placement offset and the box's
 * own corner as a fade flag turns on or off. An animated scale follows TransientFlags.isVisible,
 * and each layout pass reads it together with the position that PlacementTracker records from
 * onPlaced.
 */
package app.library5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.toAnimationSpec
import kotlin.math.roundToInt
import androidx.compose.animation.core.spring

@Composable
fun BoxScope.NowVideoFill(
    content: @Composable (BoxScope.() -> Unit),
) {
    val tracker = remember { PlacementTracker() }
    val fadeVisible = TransientFlags.isVisible
    val motion = JarnTheme.motion
    // Targets 1 when visible and 0 otherwise; reduced motion swaps the theme's exit spring for a
    // default spring.
    val scale by
        animateFloatAsState(
            targetValue = if (fadeVisible) 1f else 0f,
            animationSpec = if (motion.reduced) spring() else motion.exitSpring.toAnimationSpec(),
            label = "NowVideoFill",
        )
    // Read only inside the layout lambda, so animation frames rerun layout without recomposing the
    // content.
    val progress = { scale }
    Box(
        modifier = Modifier.matchParentSize().onPlaced(tracker::update),
    ) {
        Box(
            // Moves the content from its placed origin towards the box corner as progress grows.
            modifier =
                Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    val fraction = progress()
                    val origin = tracker.position.value
                    layout(placeable.width, placeable.height) {
                        // With origin.x 100 and fraction 0.25 the content lands at x 75; a fully
                        // visible state puts it at 0.
                        placeable.place(
                            (origin.x * (1f - fraction)).roundToInt(),
                            (origin.y * (1f - fraction)).roundToInt(),
                        )
                    }
                }.clipToBounds(),
            content = content,
        )
    }
}
