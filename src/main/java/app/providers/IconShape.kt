package app.providers

/**
 * The outline app icons are drawn with. Stored by name under "icon_shape"; unknown names fall back
 * to ROUNDED, and the toggle steps to the next constant in this order.
 */
enum class IconShape {
    ROUNDED,
    SQUARE,
}
