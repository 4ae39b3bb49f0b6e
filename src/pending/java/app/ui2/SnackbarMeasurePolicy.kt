/*
 * Measures and places a snackbar row with a required "text" child and optional "action" and
 * "dismissAction" children, each found by layoutId. The two actions are measured first, so their
 * widths can be taken off the row width before the text is measured. The text's first and last
 * baselines then choose single-line or multi-line sizing. The resulting height sets every vertical
 * offset. The text goes at the start edge, and the action and dismiss action are packed against
 * the end edge.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFirst
import androidx.compose.ui.util.fastFirstOrNull
import app.ui2.c8_2
import androidx.compose.material3.tokens.SnackbarTokens
import kotlin.math.max

class SnackbarMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Row width is the smaller of the incoming maximum and c8_2.a in pixels, so it never goes
        // past the parent's limit.
        val snackbarWidth = minOf(constraints.maxWidth, c8_2.a.roundToPx())

        val action = measurables.fastFirstOrNull { it.layoutId == "action" }
        val actionPlaceable = action?.measure(constraints)
        val dismissAction = measurables.fastFirstOrNull { it.layoutId == "dismissAction" }
        val dismissActionPlaceable = dismissAction?.measure(constraints)

        // A missing action counts as zero width and zero height from here on, so the layout also
        // works with the text alone.
        val actionWidth = actionPlaceable?.width ?: 0
        val actionHeight = actionPlaceable?.height ?: 0
        val dismissActionWidth = dismissActionPlaceable?.width ?: 0
        val dismissActionHeight = dismissActionPlaceable?.height ?: 0

        // The text gets the width the actions leave. The extra c8_2.f gap is taken off only when
        // there is no dismiss action. The result is then raised to constraints.minWidth if it
        // falls below it.
        val textMaxWidth = (snackbarWidth - actionWidth - dismissActionWidth -
                if (dismissActionWidth == 0) c8_2.f.roundToPx() else 0)
            .coerceAtLeast(constraints.minWidth)

        // fastFirst throws when no child has the "text" id. minHeight is cleared so the text keeps
        // its own height.
        val textPlaceable = measurables.fastFirst { it.layoutId == "text" }.measure(
            constraints.copy(minHeight = 0, maxWidth = textMaxWidth)
        )

        val firstBaseline = textPlaceable[FirstBaseline]
        val lastBaseline = textPlaceable[LastBaseline]

        val textPadding: Int
        val actionTextHorizontalPadding: Int
        val dismissActionTextPadding: Int
        val snackbarHeight: Int

        // Single-line text is centred vertically; multi-line text is placed from its first baseline.
        if (firstBaseline == lastBaseline || firstBaseline == AlignmentLine.Unspecified ||
            lastBaseline == AlignmentLine.Unspecified
        ) {
            // Missing baselines are handled like a single line. The height is the single-line
            // token or the taller action, whichever is larger.
            snackbarHeight = max(
                SnackbarTokens.SingleLineContainerHeight.roundToPx(),
                max(actionHeight, dismissActionHeight)
            )
            // With a height of 48 and text 20 tall, the text top sits at 14.
            textPadding = (snackbarHeight - textPlaceable.height) / 2
            actionTextHorizontalPadding =
                if (actionPlaceable != null) {
                    val actionFirstBaseline = actionPlaceable[FirstBaseline]
                    if (actionFirstBaseline != AlignmentLine.Unspecified) {
                        // Moves the action so its first baseline matches the text's: a text
                        // baseline of 15 plus padding 14 gives 29, and an action baseline of 22
                        // gives an offset of 7.
                        firstBaseline + textPadding - actionFirstBaseline
                    } else 0
                } else 0
        } else {
            // Sets the text top so its first baseline lands c8_2.b pixels down: with that at 30
            // and a first baseline of 16, the text starts at 14.
            textPadding = c8_2.b.roundToPx() - firstBaseline
            // The height grows past the two-line token when the offset text is taller, so the
            // text's bottom stays inside the container.
            snackbarHeight = max(
                SnackbarTokens.TwoLinesContainerHeight.roundToPx(),
                textPadding + textPlaceable.height
            )
            // In the multi-line case the action is centred instead of baseline-aligned.
            actionTextHorizontalPadding =
                if (actionPlaceable != null) {
                    (snackbarHeight - actionPlaceable.height) / 2
                } else 0
        }
        // The dismiss action is centred in both cases.
        dismissActionTextPadding =
            if (dismissActionPlaceable != null) {
                (snackbarHeight - dismissActionPlaceable.height) / 2
            } else 0

        return layout(snackbarWidth, snackbarHeight) {
            textPlaceable.placeRelative(0, textPadding)
            // placeRelative mirrors x in right-to-left layouts, so there the actions sit at the
            // start edge and the text at the end.
            actionPlaceable?.placeRelative(
                snackbarWidth - actionWidth - dismissActionWidth,
                actionTextHorizontalPadding
            )
            dismissActionPlaceable?.placeRelative(
                snackbarWidth - dismissActionWidth,
                dismissActionTextPadding
            )
        }
    }
}
