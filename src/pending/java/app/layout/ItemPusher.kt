package app.layout

import app.theme5.ThemeRect

/**
 * Pushes carousel items apart along one axis (the x axis when [vertical], else the y axis) so that a moved item
 * no longer overlaps others, recording each item's accumulated push in [offsets]. A pushed item that overlaps
 * others pushes them on in turn (cascading), bounded by the depth passed to [shiftItem].
 */
class ItemPusher(
    val vertical: Boolean,
    val minBound: Float,
    val maxBound: Float,
    val blocker: (String, ThemeRect) -> Boolean,
    val items: LinkedHashMap<String, ThemeRect>,
) {
    /**
     * Holds the summed push per item; only items that actually moved appear.
     */
    val offsets = HashMap<String, Float>()

    /**
     * Shifts [slotId]'s box along the axis just far enough to clear the edge at [direction]: with [forward] it moves
     * back until its trailing edge is at most [direction], otherwise ahead until its leading edge is at least
     * [direction]. Returns `false` when a box would leave the bounds, hit the [blocker], or the [depth] runs out.
     */
    fun shiftItem(slotId: String, direction: Float, forward: Boolean, depth: Int): Boolean {
        // `depth` counts the cascade levels left, so a chain longer than the starting depth fails.
        if (depth < 0) return false
        var current = items.getValue(slotId)
        // With `forward`, direction 100 and an end at 120 give over 20 and a push of -20. A box
        // already clear gives 0.
        val over = if (forward) endOf(current) - direction else direction - startOf(current)
        val amount = if (forward) minOf(0f, -over) else maxOf(0f, over)
        if (amount == 0f) return true
        current = if (vertical) current.copy(x = current.x + amount) else current.copy(y = current.y + amount)
        // Returning false here leaves this item unmoved, but items moved earlier in the cascade
        // keep their moves.
        if (startOf(current) < minBound || endOf(current) > maxBound || blocker(slotId, current)) return false
        items[slotId] = current
        offsets[slotId] = (offsets[slotId] ?: 0f) + amount
        // Neighbours are pushed 0.005 beyond this box's new edge so they end up clear of it.
        val carry = if (forward) startOf(current) - 0.005f else endOf(current) + 0.005f
        // Overlaps are collected before recursing, because the recursive calls replace entries in
        // `items`.
        for (otherId in items.filterValues { it.intersects(current) }.keys.toList()) {
            if (otherId != slotId && !shiftItem(otherId, carry, forward, depth - 1)) return false
        }
        return true
    }

    /** A rect's leading edge along the push axis. */
    fun startOf(rect: ThemeRect): Float = if (vertical) rect.left else rect.top

    /** A rect's trailing edge along the push axis. */
    fun endOf(rect: ThemeRect): Float = startOf(rect) + if (vertical) rect.width else rect.height
}
