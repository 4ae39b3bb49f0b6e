package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The Canvas body ThemeRatingStars remembers (kind 1): five stars side by side, the first
 * [fraction] of the width filled with [color] and the rest drawn faint in the same color.
 * [color] is a packed Compose color value.
 */
class DrawScopeLambda(@JvmField val kind: Int) : (DrawScope) -> Unit {
    @JvmField
    var color: Long = 0L

    @JvmField
    var fraction: Float = 0f

    override fun invoke(scope: DrawScope) {
        val tint = Color(color.toULong())
        val cell = scope.size.width / 5f
        val path = Path()
        for (index in 0 until 5) {
            addStar(path, Offset(cell * index + cell / 2f, scope.size.height / 2f), min(cell, scope.size.height) / 2f)
        }
        scope.drawPath(path, tint.copy(alpha = tint.alpha * 0.3f))
        // Only the filled fraction is drawn at full strength: 0.5 fills two and a half stars.
        scope.clipRect(right = scope.size.width * fraction) {
            drawPath(path, tint)
        }
    }

    /** A five-pointed star centred on [center], its points [radius] out and pointing up. */
    private fun addStar(path: Path, center: Offset, radius: Float) {
        val inner = radius * 0.4f
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else inner
            val angle = -PI / 2 + point * PI / 5
            val x = center.x + r * cos(angle).toFloat()
            val y = center.y + r * sin(angle).toFloat()
            if (point == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }
}
