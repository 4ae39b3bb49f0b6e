package app.compose.lambda

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import kotlin.math.abs

// Title split into balanced lines, shrunk just enough to fit the available width.
@Composable
fun BalancedTitle(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier,
) {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val baseSp = style.fontSize.value
    BoxWithConstraints(modifier) {
        val maxWidthPx = with(density) { maxWidth.toPx() }
        // Keyed on the pixel width so a resize re-balances and re-scales. Widths are measured at
        // the unscaled style.
        val chosen = remember(text, style, maxWidthPx) {
            // Pick the balanced break at the base size, then scale the font
            // down so the widest line fits the available width.
            val lines = balanceLines(text) { line ->
                measurer.measure(line, style).size.width.toFloat()
            }
            // balanceLines always returns at least one line, so maxOf never sees an empty list.
            val widest = lines.maxOf { line ->
                measurer.measure(line, style).size.width.toFloat()
            }
            // Assumes width grows linearly with font size. For example, widest 400px against 300px
            // available at 20sp gives 15sp. The widest > 0f check avoids dividing by zero, and
            // text that already fits keeps the base size.
            val targetSp = if (widest > maxWidthPx && widest > 0f) baseSp * maxWidthPx / widest else baseSp
            lines to targetSp
        }
        val (lines, targetSp) = chosen
        Column {
            lines.forEach { line ->
                Text(
                    text = line,
                    style = scaleStyle(style, baseSp, targetSp),
                    color = color,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Clip,
                )
            }
        }
    }
}

/** Sets the font size to [targetSp] and scales the line height by the same ratio to [baseSp]. */
internal fun scaleStyle(style: TextStyle, baseSp: Float, targetSp: Float) =
    style.copy(
        fontSize = targetSp.sp,
        lineHeight = if (style.lineHeight.isSp) style.lineHeight * (targetSp / baseSp) else style.lineHeight,
    )

/** Splits [text] into two lines at the word break that balances their widths;
 *  text with fewer than two words stays on one line. */
internal fun balanceLines(text: String, widthOf: (String) -> Float): List<String> {
    val words = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    // Blank text yields a single empty line.
    if (words.size < 2) return listOf(text.trim())
    // c words go on the first line; c runs 1 until size, so neither line is empty.
    val candidates = (1 until words.size).map { c ->
        listOf(words.take(c).joinToString(" "), words.drop(c).joinToString(" "))
    }
    // Prefer the split whose wider line is narrowest, then the most even pair.
    return candidates.minWith(
        compareBy<List<String>>(
            { maxOf(widthOf(it[0]), widthOf(it[1])) },
            { abs(widthOf(it[0]) - widthOf(it[1])) },
        )
    )
}
