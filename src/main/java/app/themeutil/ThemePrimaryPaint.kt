package app.themeutil

import app.theme5.ArtSpec
import app.theme5.Drum
import app.theme5.Grid
import app.theme5.Lanes
import app.theme5.Shelf
import app.theme5.ThemeList
import app.theme5.ThemePrimary

/** [primary] with its art replaced by [art]; every other setting of the shape is kept. */
fun withPaint(primary: ThemePrimary, art: ArtSpec?): ThemePrimary = when (primary) {
    is Drum -> primary.copy(art = art)
    is Grid -> primary.copy(art = art)
    is Lanes -> primary.copy(art = art)
    is ThemeList -> primary.copy(art = art)
    is Shelf -> primary.copy(art = art)
    // Only the five shapes above are themes' primaries (see ThemePrimarySerializer); any other
    // keeps its art.
    else -> primary
}
