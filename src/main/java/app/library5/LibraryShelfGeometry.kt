package app.library5

import app.theme5.ArtFit
import app.theme5.ArtKind

/**
 * The shelf strip's shape: how big the focused cover is, how far the neighbors step off,
 * and a gap fraction that squeezes the centers together or apart.
 */
data class LibraryShelfGeometry(
    /** Focused cover width as a fraction of the band. */
    val widthFraction: Float,
    /** Cover width over height. */
    val aspectRatio: Float,
    /** Neighbor cover size as a fraction of the focused size. */
    val neighborScale: Float,
    /** Shrinks or stretches the center-to-center spacing around the focused item. */
    val gapFraction: Float,
    /** Space left at the bottom of the band for the author/title caption. */
    val captionReserve: Float,
    /** How many neighbor slots to draw before and after the focused cover. */
    val neighborsBefore: Int = 2,
    val neighborsAfter: Int = 2,
    /** Vertical center of the focused cover, as a fraction of the band. */
    val centerY: Float = 0.42f,
    /** Whether the author/title caption under the focused cover fades in. */
    val showsCaption: Boolean = true,
    /**
     * Fixed cover HEIGHT as a fraction of the band, or null to derive it from
     * [widthFraction] and [aspectRatio].
     */
    val heightFraction: Float? = null,
    /** Cards lie on their spine. */
    val vertical: Boolean = false,
    /** Override for the focused slot's x center. */
    val focusX: Float? = null,
    /** Recipe-owned fit (cover vs contain) for the shelf art. */
    val artFit: ArtFit? = null,
    /**
     * Recipe-owned shape of the shelf art. Null lets each rail draw at its own design;
     * setting it overrides both rails identically, the way [artFit] does.
     */
    val artKind: ArtKind? = null,
    /** Whether the focused cover gets a deckled, rotated mat. */
    val plate: Boolean = true,
    /**
     * Fixed center-to-center spacing between shelf items, as a fraction of band width,
     * replacing the automatic spine-size spacing.
     */
    val pitchFraction: Float? = null,
    /** Theme-painted stacked-cards visual for this rail, or null for classic flat art. */
    val stacks: StacksLook? = null,
) {
    /**
     * Width over height of the cover the shelf lays out. [scaled] marks the focused cover,
     * which widens 1.8x unless the shelf is [vertical]. A fixed [heightFraction] pins the
     * height and lets the width follow; without one, or until the band is measured, this
     * falls back to the plain [aspectRatio].
     */
    fun widthToHeightRatio(containerWidth: Float, containerHeight: Float, scaled: Boolean): Float {
        // Without a fixed height, width and height both follow aspectRatio, so the ratio is that
        // value whatever the band's size.
        val height = heightFraction ?: return aspectRatio
        val heightPx = height * containerHeight
        // Example: widthFraction 0.2 on a 1000px band gives 360px focused or 200px otherwise; with
        // heightFraction 0.5 on a 600px band (300px tall) the ratios are 1.2 and about 0.67.
        val widthPx = if (scaled && !vertical) widthFraction * 1.8f * containerWidth
        else widthFraction * containerWidth
        // An unmeasured band or a zero fraction gives a zero side; falling back avoids dividing by
        // zero or returning a zero ratio.
        return if (heightPx > 0f && widthPx > 0f) widthPx / heightPx else aspectRatio
    }
}
