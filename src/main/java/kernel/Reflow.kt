package kernel

import app.launcher.model.PageRect
import grid2.Baseline
import grid2.Direction

/** A page re-tiled by [reflow]: its grid and the box of every tile it placed. */
data class ReflowResult(val layout: Baseline)

/**
 * Re-tiles [baseline] with the tile [itemId] at [candidate].
 *
 * The tile keeps the candidate's origin. When its box covers a [reserved] cell the span is cut back, the width
 * first, until it clears them, but never below [minColSpan] × [minRowSpan]; if even that covers a reserved cell
 * the tile is left out of the result. Every other tile keeps its place across the push axis and is pushed along
 * it (down for [Direction.DOWN], right for [Direction.RIGHT]), nearest the start first, to the first place at or
 * past its own start that overlaps no tile placed before it and no reserved cell. The result lists the tiles in
 * the baseline's order.
 */
fun reflow(
    baseline: Baseline,
    itemId: String,
    candidate: PageRect,
    minColSpan: Int,
    minRowSpan: Int,
    reserved: List<PageRect>,
): ReflowResult {
    val down = baseline.spec.pushDirection == Direction.DOWN
    val placed = HashMap<String, PageRect>()
    fitAround(candidate, minColSpan, minRowSpan, reserved)?.let { placed[itemId] = it }
    val others = baseline.placements.entries
        .filter { it.key != itemId }
        .sortedWith(
            compareBy<Map.Entry<String, PageRect>>({ if (down) it.value.y else it.value.x })
                .thenBy { if (down) it.value.x else it.value.y }
        )
    for ((id, start) in others) {
        var box = start
        // Each step moves one cell along the push axis, so the loop ends once the box is past every placed
        // tile and reserved cell.
        while (placed.values.any { it.overlaps(box) } || reserved.any { it.overlaps(box) }) {
            box = if (down) box.copy(y = box.y + 1) else box.copy(x = box.x + 1)
        }
        placed[id] = box
    }
    val ordered = LinkedHashMap<String, PageRect>()
    for (id in baseline.placements.keys) placed[id]?.let { ordered[id] = it }
    placed[itemId]?.let { ordered[itemId] = it }
    return ReflowResult(Baseline(baseline.spec, ordered))
}

/**
 * The largest box at [candidate]'s origin, trying widths from the candidate's down to [minColSpan] and for each
 * the heights down to [minRowSpan], that covers no [reserved] cell; null when none does. A minimum above the
 * candidate's span is read as the candidate's span.
 */
private fun fitAround(candidate: PageRect, minColSpan: Int, minRowSpan: Int, reserved: List<PageRect>): PageRect? {
    val minWidth = minColSpan.coerceIn(1, candidate.width.coerceAtLeast(1))
    val minHeight = minRowSpan.coerceIn(1, candidate.height.coerceAtLeast(1))
    for (width in candidate.width downTo minWidth) {
        for (height in candidate.height downTo minHeight) {
            val box = candidate.copy(width = width, height = height)
            if (reserved.none { it.overlaps(box) }) return box
        }
    }
    return null
}
