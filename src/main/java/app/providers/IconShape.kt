package app.providers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The outline app icons are drawn with. Stored by name under "icon_shape"; unknown names fall back
 * to ROUNDED, and the toggle steps to the next constant in this order.
 */
enum class IconShape(val shape: Shape) {
    ROUNDED(RoundedCornerShape(12.dp)),
    SQUARE(RectangleShape),
}
