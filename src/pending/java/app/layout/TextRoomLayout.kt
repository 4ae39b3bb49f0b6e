/*
 * Makes room for text, date and rating items in a view spec. Static text that is narrower than its
 * estimated content is widened. Rooms shorter than a minimum height are grown, shrinking plain
 * text neighbours when needed. Items that cannot be placed are dropped. rearrangeTextRooms walks
 * the layers on a mutable copy, so later items see earlier moves and removals. It reports each
 * outcome to the store, keyed by the item id split at its first dash. The geometry helpers below
 * treat a rect's position as an anchor point.
 */
package app.layout

import androidx.lifecycle.w0_2
import app.placement.ImportGate
import app.theme5.Alignment2
import app.theme5.DateItem
import app.theme5.EditorEdgeSwitch
import app.theme5.GameMedia
import app.theme5.Picture2
import app.theme5.Rating
import app.theme5.StaticText
import app.theme5.Text
import app.theme5.ThemePanel
import app.theme5.ThemeRect
import app.theme5.ThemeSource
import app.theme5.Video
import app.theme5.ViewSpec
import brirevan.helpers.ViewModelBox
import kotlin.math.min

val inputTypes = setOf("text", "datetime", "rating")

/**
 * Items are visited in the original layer order, but skipped or unchanged items leave changed
 * false, so the input spec comes back untouched.
 */
fun rearrangeTextRooms(
    viewSpec: ViewSpec,
    importTarget: ImportTarget,
    store: w0_2
): ViewSpec {
    val allItems = viewSpec.layers.toMutableList()
    var changed = false
    // Moved text rooms prefer to stay clear of this rect
    val viewBox = ViewModelBox(viewSpec.primary.rect())

    for (item in viewSpec.layers) {
        if (!item.isTextual() && item !is Rating || hasOverlay(item)) continue

        // The index is found again by id because earlier removals shift positions. others excludes
        // only this item and already holds neighbours that were moved or shrunk.
        val idx = allItems.indexOfFirst { it.id == item.id }
        val current = allItems[idx]
        val others = allItems.filterIndexed { i, _ -> i != idx }

        var result: ThemeSource? = current

        // Widen static text that is too narrow for its content
        if (current is Text && current.content is StaticText) {
            val text = (current.content as StaticText).text?.trim()
            if (text != null) {
                val estWidth = estimateTextWidth(text, textStyleOf(current))
                val box = current.rect
                // The 0.0005 tolerance avoids widening over float noise. Anchors are tried in an
                // order set by the alignment. For example, Start with left 0.1, width 0.2 and an
                // estimate of 0.3 tries lefts 0.1, 0.05 and 0.0, keeping the top and height.
                if (box.width + 0.0005f < estWidth) {
                    val left = leftOf(box)
                    val right = left + box.width
                    val anchors = when (alignmentOf(current)) {
                        Alignment2.Start -> listOf(left, left + (box.width - estWidth) / 2f, right - estWidth)
                        Alignment2.Center -> listOf(left + (box.width - estWidth) / 2f, right - estWidth, left)
                        Alignment2.End -> listOf(right - estWidth, left + (box.width - estWidth) / 2f, left)
                    }
                    val candidates = anchors.map { anchor ->
                        relocate(box, anchor, topOf(box), estWidth, box.height)
                    }
                    val placed = candidates.firstOrNull { fitsInside(it, viewBox) && (others.isEmpty() || others.none { other -> other.overlapsText(it) }) }
                    // If no candidate fits the view and avoids other text-like items, result
                    // becomes null, so the item is dropped later as too small.
                    result = placed?.let { withRect(current, it) }
                }
            }
        }

        val room = result
        var branch: ImportGate? = null
        if (room != null) {
            // Minimum height of a text room
            val minH = 0.068767905f
            // A room that is already tall enough goes into the gate unchanged.
            if (room.bounds.height + 0.0005f >= minH) {
                branch = ImportGate(room)
            } else {
                // These are the candidate tops for growing to minH: keep the anchor point fixed,
                // keep the top, or keep the bottom. For example, top 0.2, height 0.05 and anchorY
                // 0.5 give tops of about 0.191, 0.2 and 0.181.
                val mods = listOf(
                    (room.bounds.height - minH) * room.bounds.anchorY + topOf(room.bounds),
                    topOf(room.bounds),
                    topOf(room.bounds) + room.bounds.height - minH
                )
                val pos = mods.map { g -> relocate(room.bounds, leftOf(room.bounds), g, room.bounds.width, minH) }
                val hasOv = when (room) {
                    is Text -> room.overlay != null
                    is DateItem -> room.overlay != null
                    is Rating -> room.overlay != null
                    else -> false
                }
                // An item with an overlay takes the anchor-preserving candidate without any fit or
                // collision checks.
                if (hasOv) {
                    branch = ImportGate(withRect(room, pos.first()))
                } else {
                    val fitting = pos.filter { fitsInside(it, viewBox) }
                    val free = fitting.filter { p -> others.none { o -> o.overlapsText(p) } }
                    // The first free candidate that is clear of the primary rect is preferred;
                    // otherwise the last free candidate in the order above is used.
                    val pick = free.firstOrNull { !intersects(it, viewBox.rect) } ?: free.lastOrNull()
                    val direct = pick?.let { withRect(room, it) }
                    if (direct != null) {
                        branch = ImportGate(direct)
                    } else {
                        // Try to make room by shrinking the text items in the way
                        branch = fitting.firstNotNullOfOrNull { np ->
                            val blockers = others.filter { s -> s.overlapsText(np) }
                            // Only plain Text blockers without an overlay can be shrunk, and only
                            // if their vertical overlap with the room's old bounds is at most half
                            // its height.
                            val plans = blockers.mapNotNull { blk ->
                                if (blk !is Text || blk.overlay != null) return@mapNotNull null
                                if (!(verticalOverlap(blk.rect, room.bounds) <= room.bounds.height / 2f)) return@mapNotNull null
                                val top = topOf(blk.rect)
                                val bot = top + blk.rect.height
                                // The blocker keeps the part below the candidate when the
                                // candidate starts at or above it, otherwise the part above. A
                                // remainder shorter than minH rejects the plan.
                                val keep = if (topOf(np) <= top) {
                                    relocate(blk.rect, leftOf(blk.rect), topOf(np) + np.height, blk.rect.width, bot - (topOf(np) + np.height))
                                } else {
                                    relocate(blk.rect, leftOf(blk.rect), top, blk.rect.width, topOf(np) - top)
                                }
                                if (keep.height >= minH) tightenText(withRect(blk, keep)) else null
                            }
                            // A candidate is taken only when every blocker can be shrunk. The
                            // shrunk blockers travel as the gate's secondary items.
                            if (plans.size == blockers.size) ImportGate(withRect(room, np), plans) else null
                        }
                        if (branch == null) {
                            // As a last resort, a fitting candidate may overlap ratings or small
                            // media, but never text or dates.
                            val fallback = fitting.firstOrNull { fp -> others.none { o -> o.isTextual() && intersects(o.bounds, fp) } }
                            branch = fallback?.let { ImportGate(withRect(room, it)) }
                        }
                    }
                }
            }
        }

        // With no placement the item is removed, so later items no longer treat it as an obstacle.
        if (branch == null) {
            val k = splitIdPair(current)
            store.c(importTarget, k, MissingInputReason.TextTooSmall)
            allItems.removeAt(idx)
        } else {
            val primary = branch.primary
            // Unchanged bounds skip the store call and do not mark the spec as changed.
            if (primary.bounds == current.bounds) continue

            val recordKey = splitIdPair(current)
            store.a(importTarget, recordKey, MissingInputReason.TextRoomGrown)
            // Style and line count are re-snapped to the new height.
            allItems[idx] = tightenText(primary)

            for (dependent in branch.secondary) {
                store.a(importTarget, splitIdPair(dependent), MissingInputReason.TextRoomShared)
                // Each shrunk blocker replaces its own entry, found by id.
                val pi = allItems.indexOfFirst { it.id == dependent.id }
                allItems[pi] = dependent
            }
        }

        changed = true
    }

    return if (changed) viewSpec.copy(layers = allItems) else viewSpec
}

// Keeps the rect's anchor fractions and moves its top-left corner to the given position
fun relocate(src: ThemeRect, newLeft: Float, newTop: Float, newW: Float, newH: Float): ThemeRect {
    // Positions are anchor points, so x equals anchorX times width plus left. For example, anchorX
    // 0.5, left 0.2 and width 0.4 give x 0.4.
    return src.copy(src.anchorX * newW + newLeft, src.anchorY * newH + newTop, newW, newH)
}

fun withRect(src: ThemeSource, newBox: ThemeRect): ThemeSource {
    // The when must cover every ThemeSource subtype, so a new subtype needs a branch here.
    return when (src) {
        is Picture2 -> src.copy(rect = newBox)
        is Text -> src.copy(rect = newBox)
        is Rating -> src.copy(rect = newBox)
        is DateItem -> src.copy(rect = newBox)
        is ThemePanel -> src.copy(rect = newBox)
        is Video -> src.copy(rect = newBox)
    }
}

fun measureLineHeight(style: EditorEdgeSwitch): Float {
    val fontScale = ViewDefaults.findTypeScale(style).first
    // Uses the first value of the type scale and gives a result in the same normalized units as
    // estimateTextWidth.
    return (fontScale * (5 * 0.55f) + 16f) / 832f
}

fun estimateTextWidth(text: String, style: EditorEdgeSwitch): Float {
    // Rough per-character widths relative to the font scale
    val total = text.fold(0.0) { sum, ch ->
        sum + when {
            ch in "mMW" -> 0.88f
            ch in "w%@" -> 0.76f
            ch in "ijlI.,:;'!|" || ch.isWhitespace() -> 0.25f
            ch in "frt()-/\"" -> 0.34f
            ch.isUpperCase() -> 0.66f
            else -> 0.54f
        }.toDouble()
    }.toFloat()
    // Empty text counts as one average character, and the 3% margin rounds up. For example, "Hi"
    // sums 0.66 + 0.25 = 0.91, which becomes 0.9373 before scaling.
    val charW = total.coerceAtLeast(0.54f) * 1.03f
    val autoWidth = (ViewDefaults.findTypeScale(style).first * charW + 16f) / 832f
    return autoWidth
}

/**
 * Disjoint ranges give 0, and so do touching edges.
 */
fun verticalOverlap(box: ThemeRect, other: ThemeRect): Float {
    val top = maxOf(topOf(box), topOf(other))
    val bottom = minOf(topOf(box) + box.height, topOf(other) + other.height)
    return if (bottom < top) 0f else bottom - top
}

// The bottom of the view is kept free
fun fitsInside(rect: ThemeRect, view: ViewModelBox): Boolean {
    // The 0.0005 tolerance admits rects that sit exactly on an edge after float rounding.
    return leftOf(rect) >= -0.0005f &&
           topOf(rect) >= -0.0005f &&
           leftOf(rect) + rect.width <= 1.0005f &&
           topOf(rect) + rect.height <= 0.9005f
}

fun intersects(a: ThemeRect, b: ThemeRect): Boolean {
    // The comparisons are strict, so rects sharing only an edge do not intersect, such as lefts 0
    // and 0.5 with width 0.5.
    return leftOf(a) < leftOf(b) + b.width && leftOf(b) < leftOf(a) + a.width &&
           topOf(a) < topOf(b) + b.height && topOf(b) < topOf(a) + a.height
}

fun ThemeSource.overlapsText(rect: ThemeRect): Boolean {
    // Obstacles for text are text, dates, ratings, and pictures or videos that are not wide blocks
    // and cover at most 0.05 in area.
    return (isTextual() || this is Rating ||
           ((this is Picture2 || this is Video) && !isLargeBlock() && area(bounds) <= 0.05f)) &&
           intersects(bounds, rect)
}

fun ThemeSource.isTextual(): Boolean = this is Text || this is DateItem

fun area(r: ThemeRect): Float = r.width * r.height

fun ThemeSource.isLargeBlock(): Boolean {
    // A width of 0.95 or more counts as spanning the view.
    return (this is Picture2 || this is ThemePanel || this is Video) && bounds.width >= 0.95f
}

fun isDecorative(item: ThemeSource): Boolean {
    if (item is Picture2) {
        // Small pictures not backed by GameMedia count as decorative, and so does all static text.
        return item.source !is GameMedia && !item.isLargeBlock() && area(item.rect) <= 0.01f
    }
    if (item is Text) {
        return item.content is StaticText
    }
    return false
}

fun alignmentOf(item: ThemeSource): Alignment2 {
    return when (item) {
        is Text -> item.align
        is DateItem -> item.align
        else -> Alignment2.Start
    }
}

fun textStyleOf(item: ThemeSource): EditorEdgeSwitch {
    return when (item) {
        is Text -> item.style
        is DateItem -> item.style
        else -> EditorEdgeSwitch.Caption
    }
}

fun tightenText(item: ThemeSource): ThemeSource {
    if (item is Text) {
        // maxLines can only decrease here and never drops below 1.
        val snappedStyle = ViewDefaults.snapTextStyle(item.style, item.rect.height)
        val lines = min(item.maxLines, ViewDefaults.computeLines(snappedStyle, item.rect.height))
        return item.copy(style = snappedStyle, maxLines = if (lines < 1) 1 else lines)
    }
    if (item is DateItem) {
        return item.copy(style = ViewDefaults.snapTextStyle(item.style, item.rect.height))
    }
    return item
}

fun isFreeTextElement(item: ThemeSource): Boolean {
    // Non-static text, dates and ratings qualify; static text and media never do.
    return when (item) {
        is Text -> item.content !is StaticText
        is DateItem -> true
        is Rating -> true
        else -> false
    }
}

fun findAlignedSibling(source: ThemeSource, pool: List<ThemeSource>): ThemeSource? {
    val siblings = pool.filterTo(ArrayList()) { isFreeTextElement(it) && it.id != source.id }
    // The suffix is the part after the first dash, or the whole id when there is none. A sibling
    // whose suffix matches wins over any geometric match.
    val suffix = source.id.substringAfter('-', source.id)

    val labeled = siblings.firstOrNull { sib ->
        namesMatch(sib.id.substringAfter('-', sib.id), suffix)
    }
    if (labeled != null) return labeled

    return findClosestPeer(source, siblings)
}

fun findClosestPeer(item: ThemeSource, candidates: ArrayList<ThemeSource>): ThemeSource? {
    // Overlapping rects give a negative gap, so they pass the 0.03 limit and win the minimum.
    return candidates
        .filter { isSameRow(it.bounds, item.bounds) && horizontalGap(it.bounds, item.bounds) <= 0.03f }
        .minByOrNull { horizontalGap(it.bounds, item.bounds) }
}

fun horizontalGap(a: ThemeRect, b: ThemeRect): Float {
    // Disjoint spans give a positive gap, for example [0, 0.3] and [0.32, 0.5] give 0.02;
    // overlapping spans give a negative value.
    return maxOf(leftOf(a), leftOf(b)) - minOf(leftOf(a) + a.width, leftOf(b) + b.width)
}

fun splitIdPair(item: ThemeSource): ImportSubKey {
    // The id is split at the first dash, so "a-b-c" gives ("a", "b-c"), and an id with no dash
    // gives the id twice.
    return ImportSubKey(item.id.substringBefore('-', item.id), item.id.substringAfter('-', item.id))
}
