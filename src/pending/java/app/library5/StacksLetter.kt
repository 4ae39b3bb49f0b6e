/*
 * Draws a large outlined letter in the box's top-end corner that animates whenever the letter
 * changes. StacksBigLetter wraps StacksOutlineLetter in AnimatedContent and layers alpha from
 * LetterVisibility plus a vertical offset from LetterScroll on top; when the theme asks for
 * reduced motion, the slides and the scroll offset are dropped and only fades remain.
 */
@file:JvmName("StacksLetter")
package app.library5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText
import app.ixtelor.theme.DefaultTypography
import app.ixtelor.theme.JarnTheme

@Composable
fun BoxScope.StacksBigLetter(
    letter: String,
    visibility: LetterVisibility,
    scrollFraction: LetterScroll,
) {
    val density = LocalDensity.current
    val motion = JarnTheme.motion
    // Slide distance in whole pixels, shared by the enter and exit slides below.
    val travelPx = with(density) { motion.letterOffset.roundToPx() }
    AnimatedContent(
        targetState = letter,
        modifier =
            Modifier.align(Alignment.TopEnd)
                .offset(x = -24.dp)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
                .graphicsLayer {
                    // Alpha is applied on the layer in every case; only the translation depends on
                    // motion settings.
                    alpha = visibility.alpha
                    if (!motion.reduced) translationY = scrollFraction.offset
                },
        transitionSpec = {
            if (motion.reduced) {
                // Reduced motion gives a plain cross-fade; otherwise the new letter enters from
                // travelPx below while the old one leaves travelPx upward, for example 8px in from
                // below and 8px out above.
                fadeIn() togetherWith fadeOut()
            } else {
                (slideInVertically { travelPx } + fadeIn()) togetherWith (slideOutVertically { -travelPx } + fadeOut())
            }
        },
        label = "stacksLetter",
    ) { current -> StacksOutlineLetter(current) }
}

@Composable
fun StacksOutlineLetter(letter: String) {
    // The outline stroke is 2dp converted to pixels for the current density; the headline style is
    // resized to 56sp with its shadow and line height cleared.
    val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }
    val style =
        DefaultTypography.headline.copy(
            fontSize = 56.sp,
            shadow = Shadow.None,
            drawStyle = Stroke(width = strokeWidth),
            lineHeight = TextUnit.Unspecified,
        )
    StyledText(letter, style, JarnTheme.colors.outline, Modifier.testTag("stacks_letter"), 1)
}
