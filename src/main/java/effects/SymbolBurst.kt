package effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Draws a letter burst over the whole screen: [count] copies of [symbol] fly in from scattered
 * points and gather at the centre for the first half of [durationMillis], then leave it, outward
 * for the "EXPLODE" [style] and downward for any other, fading as they go. Colours cycle through
 * [colors] (ARGB); each copy is [size] sp tall. [onFinished] runs once the burst has played.
 */
@Composable
fun SymbolBurst(
    symbol: String,
    colors: List<Int>,
    style: String,
    count: Int,
    durationMillis: Int,
    size: Float,
    onFinished: () -> Unit,
) {
    val progress = remember { Animatable(0f) }
    val finished by rememberUpdatedState(onFinished)
    val textMeasurer = rememberTextMeasurer()
    // One random start point and flight angle per copy, fixed for the whole burst.
    val starts = remember(count) { List(count) { Offset(Random.nextFloat(), Random.nextFloat()) } }
    val angles = remember(count) { List(count) { Random.nextFloat() * 2f * Math.PI.toFloat() } }
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(durationMillis, easing = LinearEasing))
        finished()
    }
    Canvas(Modifier.fillMaxSize()) {
        val t = progress.value
        val centre = Offset(this.size.width / 2f, this.size.height / 2f)
        val reach = maxOf(this.size.width, this.size.height)
        for (i in 0 until count) {
            val position = if (t < 0.5f) {
                // Gathering: from the scattered start to the centre.
                val start = Offset(starts[i].x * this.size.width, starts[i].y * this.size.height)
                start + (centre - start) * (t * 2f)
            } else {
                val away = (t - 0.5f) * 2f * reach
                if (style == "EXPLODE") {
                    centre + Offset(cos(angles[i]) * away, sin(angles[i]) * away)
                } else {
                    centre + Offset((starts[i].x - 0.5f) * away / 4f, away)
                }
            }
            val alpha = if (t < 0.5f) 1f else 1f - (t - 0.5f) * 2f
            val color = if (colors.isEmpty()) Color.White else Color(colors[i % colors.size])
            drawText(
                textMeasurer,
                symbol,
                topLeft = position,
                style = TextStyle(color = color.copy(alpha = alpha), fontSize = size.sp),
            )
        }
    }
}
