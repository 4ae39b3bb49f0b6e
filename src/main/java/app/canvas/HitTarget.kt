package app.canvas

/**
 * A resize handle at one corner of a canvas tile, in the order top-start, top-end, bottom-start,
 * bottom-end. [negateX] and [negateY] say on which side of the corner the handle sits: a handle on
 * the left edge is pushed outward to the left (negative x), one on the top edge upward.
 */
enum class HitTarget(@JvmField val negateX: Boolean, @JvmField val negateY: Boolean) {
    TopStart(true, true),
    TopEnd(false, true),
    BottomStart(true, false),
    BottomEnd(false, false);

    /** True for the handles on the tile's left edge. */
    val left: Boolean get() = negateX

    /** True for the handles on the tile's top edge. */
    val top: Boolean get() = negateY
}
