/*
 * Derives rounded shapes from four corner sizes; most getters build a new RoundedCornerShape from
 * one of them, and the many aliases only repeat those getters, so changing a corner moves every
 * alias that reads it.
 */
package app.ixtelor.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The corner radii of a look, as shapes, and the names the screens read them by.
 */
data class JarnRadius(
    val smCorner: Dp = 8.dp,
    val mdCorner: Dp = 12.dp,
    val lgCorner: Dp = 16.dp,
    val extraCorner: Dp = 24.dp,
) {
    val sm: Shape get() = RoundedCornerShape(smCorner)
    val small: Shape get() = sm
    val smShape: Shape get() = sm
    val md: Shape get() = RoundedCornerShape(mdCorner)
    val medium: Shape get() = md
    val mdShape: Shape get() = md
    val card: Shape get() = md
    val tile: Shape get() = md
    val button: Shape get() = md
    val rounded: Shape get() = md
    val focusRing: Shape get() = md
    val lg: Shape get() = RoundedCornerShape(lgCorner)
    val large: Shape get() = lg
    val lgShape: Shape get() = lg
    val panel: Shape get() = lg
    /**
     * Rounds only the two top corners, at lgCorner; the bottom corners stay square.
     */
    val sheet: Shape get() = RoundedCornerShape(topStart = lgCorner, topEnd = lgCorner)
    val extra: Shape get() = RoundedCornerShape(extraCorner)
    val xlShape: Shape get() = extra
    /**
     * Fifty percent of the shorter side makes the ends fully round at any size, and follows no
     * corner field.
     */
    val pill: Shape get() = RoundedCornerShape(percent = 50)
    val fullShape: Shape get() = pill
    val cardCorner: Dp get() = mdCorner
    val tabCorner: Dp get() = smCorner
}
