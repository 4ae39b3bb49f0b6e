package app.theme3

import app.theme5.ThemeSource

/**
 * A theme layer resolved to raw canvas pixels: its [bounds] and an optional [decodeCap].
 */
internal data class PlacedThemeLayer(
    val layer: ThemeSource,
    val bounds: ThemePxRect,
    val decodeCap: ThemePxSize?,
)
