/*
 * Cleans up imported theme elements by realigning some of them and dropping others. The elements
 * are identified by id, and grouped by name into groups whose bounds are unions of their members'
 * textRole rects. Some passes re-date or move unnamed items relative to those groups or to nearby
 * text. Others remove static text, dividers and empty frames, reporting each removed element to
 * the w0_2 passed in. Every pass returns a new or filtered list rather than editing its input,
 * though removeDividers and removeFramesWithoutValue return the same list when nothing is removed.
 */
package app.layout

import androidx.lifecycle.w0_2
import app.theme5.DateItem
import app.theme5.EditorEdgeSwitch
import app.theme5.FilePath
import app.theme5.Game
import app.theme5.Picture2
import app.theme5.Rating
import app.theme5.StaticText
import app.theme5.Text
import app.theme5.ThemePanel
import app.theme5.ThemeRect
import app.theme5.ThemeSource
import kotlin.math.absoluteValue

/**
 * Helpers that align and clean up imported theme elements.
 * Functions that drop elements report them through the given overlay manager.
 */
internal object LayoutHelper {

    // ─────────────────────────────────────────────
    //  Geometry helpers
    // ─────────────────────────────────────────────

    /** Returns true if the center of [inner] falls inside [outer]. */
    fun isCenterInside(outer: ThemeRect, inner: ThemeRect): Boolean {
        // Edges count as inside: for an outer rect with left 0 and width 1, an inner rect with
        // left 0.9 and width 0.2 has cx = 1.0, which passes the check.
        val cx = inner.left + inner.width / 2f
        val cy = inner.top + inner.height / 2f
        return cx >= outer.left &&
            cx <= outer.left + outer.width &&
            cy >= outer.top &&
            cy <= outer.top + outer.height
    }

    /** True for textual items with a corner radius below 0.8 and a heading-type style. */
    fun isHeadingLike(h: ThemeSource): Boolean =
        h.isTextual &&
            h.cornerRadius < 0.8f &&
            h.textStyle in LayoutHelper.headingTypes

    /** True for small items that are not large blocks: panels or pictures showing a file. */
    fun isCompactItem(h: ThemeSource, maxArea: Float): Boolean =
        !h.isLargeBlock &&
            h.textRole.area <= maxArea &&
            (h is ThemePanel || (h is Picture2 && h.source is FilePath))

    /** Union bounding box of two rects. */
    fun unionBounds(a: ThemeRect, b: ThemeRect): ThemeRect {
        // The result spans from the smaller left and top edge to the larger right and bottom edge.
        // For example, (0,0,1,1) and (2,3,1,1) give x1 0, y1 0, x2 3, y2 4, which makes
        // ThemeRect(0,0,3,4).
        val x1 = minOf(a.left, b.left)
        val y1 = minOf(a.top, b.top)
        val x2 = maxOf(a.left + a.width, b.left + b.width)
        val y2 = maxOf(a.top + a.height, b.top + b.height)
        return ThemeRect(x1, y1, x2 - x1, y2 - y1)
    }

    // ─────────────────────────────────────────────
    //  Grouping helpers
    // ─────────────────────────────────────────────

    /**
     * For unnamed heading-like items that overlap named groups, lowers the
     * schemaVersion below the lowest one found in those groups.
     */
    fun alignGroupedItems(items: List<ThemeSource>): List<ThemeSource> {
        // Only named items form groups, so a list with no names at all is returned unchanged at
        // the next check.
        val byName =
            items
                .filter { it.name != null }
                .groupBy { it.name!! }
        val groups = byName.values
        if (groups.isEmpty()) return items
        return items.map { item ->
            if (item.name != null || !isHeadingLike(item)) return@map item
            // A group counts as a neighbour when any one of its members' textRole intersects the
            // item's textRole.
            val neighbours =
                groups.filter { group ->
                    group.isNotEmpty() && group.any { it.textRole.intersects(item.textRole) }
                }
            // This is the lowest schemaVersion over all neighbouring groups, or null when no group
            // touches the item.
            val minVersion =
                neighbours
                    .map { it.minOf { g -> g.schemaVersion } }
                    .minOrNull()
            // An item is only lowered when it is not already below that minimum. With a minimum of
            // 5, an item at 7 becomes 4, while an item at 3 keeps 3.
            if (minVersion != null && item.schemaVersion >= minVersion) {
                // Only Text and DateItem are copied; other heading-like types that qualify still
                // keep their schemaVersion.
                when (item) {
                    is Text -> item.copy(schemaVersion = minVersion - 1)
                    is DateItem -> item.copy(schemaVersion = minVersion - 1)
                    else -> item
                }
            } else {
                item
            }
        }
    }

    /**
     * Links tiny decorative pictures without a stack to a text element: the one
     * matching their visibility condition that lies closest, or else an aligned sibling.
     * A linked picture takes the text's name and schemaVersion and is centered
     * vertically on it.
     */
    fun assignItemLabels(
        resolvedAll: ArrayList<ThemeSource>,
        textElements: List<ThemeSource>,
    ): ArrayList<ThemeSource> {
        // This lookup lets the match below be swapped for the element's entry in resolvedAll. If
        // ids repeat, associateBy keeps the last one.
        val byId = resolvedAll.associateBy { it.id }
        return ArrayList(
            resolvedAll.map { item ->
                if (item !is Picture2 ||
                    item.stack != null ||
                    !item.isTinyDecoration
                ) {
                    return@map item
                }
                // With no visibility condition, or with no text matching it, the search falls
                // through to findAlignedSibling.
                val vw = item.visibleWhen
                // A Text matches only when its content is a Game whose mode equals hasText; a null
                // hasText rejects every Text. The closest match is scored by the vertical distance
                // between centers plus the horizontal gap clamped at 0, so overlapping items score
                // no gap. For example, centers at 0.5 and 0.45 with a gap of -0.02 score 0.05.
                val linkedText =
                    vw?.let { v ->
                        textElements
                            .filter { h ->
                                when (h) {
                                    is Text -> (h.content as? Game)?.mode == (v.hasText ?: return@filter false)
                                    is DateItem -> v.hasDate != null && h.field == v.hasDate
                                    else -> false
                                }
                            }.minByOrNull {
                                (it.textRole.top + it.textRole.height / 2f - (item.rect.top + item.rect.height / 2f)).absoluteValue +
                                    it.textRole.horizontalGap(item.rect).coerceAtLeast(0f)
                            }
                    } ?: item.findAlignedSibling(textElements)
                // The label must also be present in resolvedAll by id, otherwise the picture is
                // left as it is.
                val label = linkedText?.let { byId[it.id] }
                if (label == null) return@map item
                val targetName = label.name ?: return@map item
                // Left, width and height stay the same; only top changes, so that the picture is
                // centered on the label's height capped at 0.068767905f. For example, a label top
                // of 0.2, label height of 0.05 and picture height of 0.02 give a top of 0.2 +
                // 0.03/2 = 0.215.
                item.copy(
                    rect =
                        item.rect.relocate(
                            item.rect.left,
                            label.textRole.top + (label.textRole.height.coerceAtMost(0.068767905f) - item.rect.height) / 2f,
                            item.rect.width,
                            item.rect.height,
                        ),
                    name = targetName,
                    schemaVersion = label.schemaVersion,
                )
            },
        )
    }



    // ─────────────────────────────────────────────
    //  Overlap resolution
    // ─────────────────────────────────────────────

    /**
     * Places static text directly before the closest free text item on its row
     * and lets that item start after the text.
     * Static text that doesn't fit before the next item on the row is reported and removed.
     */
    fun resolveTextOverlaps(
        currentResolved: ArrayList<ThemeSource>,
        targetKind: ImportTarget,
        overlayManager: w0_2,
    ): ArrayList<ThemeSource> {
        // The work happens on a copy, so the caller's list is not changed. Deletions are collected
        // in deleteIds and applied at the end, which keeps the indexes found in the loop valid.
        val result = ArrayList(currentResolved)
        val deleteIds = HashSet<String>()
        // The static texts are taken once from the starting list, so each one is processed with
        // its original rect.
        val staticTexts =
            result.filterIsInstance<Text>().filter { it.content is StaticText && !it.hasOverlay }
        for (st in staticTexts) {
            val stContent = st.content as StaticText
            val stId = st.id
            val stRect = st.rect
            val stText = stContent.text.trim()

            val candidates =
                result.filter {
                    it.isFreeTextElement && it !is Rating && !it.hasOverlay && it.textRole.isSameRow(stRect)
                }
            // A candidate must lie within 0.03 horizontally of the static text and must start at
            // or to the right of its left edge. If no candidate qualifies, the static text is left
            // untouched.
            val nearLeft = candidates.filter { other -> other.textRole.horizontalGap(stRect) <= 0.03f && stRect.left <= other.textRole.left }
            val place = nearLeft.minByOrNull { (it.textRole.left - stRect.left).absoluteValue } ?: continue

            val textWidth = estimateTextWidth(stText, st.style)
            // maxX is where the trimmed text actually starts inside its rect. For example, with
            // left 0.1, width 0.3 and textWidth 0.1, Start gives 0.1, Center gives 0.2 and End
            // gives 0.3.
            val maxX =
                when (st.align) {
                    HorizontalAlign.Start -> stRect.left
                    HorizontalAlign.Center -> stRect.left + (stRect.width - textWidth) / 2f
                    HorizontalAlign.End -> stRect.left + stRect.width - textWidth
                }
            // The next neighbour is the leftmost other free text item on place's row that starts
            // at or after place's right edge, less a 0.03 tolerance. Without one, the limit falls
            // back to 1f.
            val nextNeighbour =
                result
                    .filter { it.isFreeTextElement && it.id != place.id && it.textRole.isSameRow(place.textRole) && it.textRole.left >= place.textRole.left + place.textRole.width - 0.03f }
                    .minOfOrNull { it.textRole.left }
            val limitX = nextNeighbour ?: 1f

            val lineHeight = measureLineHeight(place.textStyle)
            val nextX = maxX + textWidth

            // The text's end plus one line height of place's style must fit before the limit. For
            // example, maxX 0.2, textWidth 0.1 and lineHeight 0.04 give 0.34; against a limit of
            // 0.3 the static text is reported and deleted.
            if (nextX + lineHeight > limitX) {
                overlayManager.c(targetKind, st.splitIdPair, NarrowReason.TextTooSmall)
                deleteIds.add(stId)
            } else {
                // place now starts at the later of its own left edge and the text's end.
                val safeX = maxOf(place.textRole.left, nextX)
                val minX = maxX
                // The static text is skipped, with no change, when it would start left of 0 or
                // when place would be left with zero or negative width.
                if (minX < 0f || safeX >= place.textRole.left + place.textRole.width) {
                    continue
                }

                // The static text takes place's top and height, so it sits on the same row.
                val newRect1 = st.rect.relocate(minX, place.textRole.top, textWidth, place.textRole.height)
                val idx = result.indexOfFirst { it.id == stId }
                result[idx] = st.copy(rect = newRect1)

                val idx2 = result.indexOfFirst { it.id == place.id }
                // Only place's left edge moves, and its right edge stays fixed. For example, left
                // 0.25 with width 0.3, moved to safeX 0.3, gets width 0.25.
                result[idx2] = place.withRect(place.textRole.relocate(safeX, place.textRole.top, place.textRole.left + place.textRole.width - safeX, place.textRole.height))
            }
        }
        return ArrayList(result.filter { it.id !in deleteIds })
    }

    // ─────────────────────────────────────────────
    //  Divider removal
    // ─────────────────────────────────────────────

    /**
     * Removes unnamed "line"/"divider" panels and file pictures that overlap
     * the bounds of a named group. Removed items are reported.
     */
    fun removeDividers(
        currentResolved: ArrayList<ThemeSource>,
        ryujinxId: ImportTarget,
        overlayManager: w0_2,
    ): List<ThemeSource> {
        // Pictures never form group bounds, even when they are named.
        val groups =
            currentResolved
                .filter { it.name != null && it !is Picture2 }
                .groupBy { it.name!! }

        val groupRects = mutableMapOf<String, ThemeRect>()
        for ((key, members) in groups) {
            // reduce is safe here because every list built by groupBy has at least one member.
            groupRects[key] =
                members
                    .map {
                        it.textRole
                    }.reduce(::unionBounds)
        }

        val rects = groupRects.values.toList()
        if (rects.isEmpty()) return currentResolved

        val dividers = ArrayList<ThemeSource>()
        for (item in currentResolved) {
            // Id parts after the last '-', with trailing digits dropped, are matched against divider names
            val idParts = item.id.substringAfterLast('-').lowercase().split('-', '_', '.')
            // For example, "panel-divider_2" gives "divider_2", which splits into "divider" and
            // "2", so "divider" matches. Parts must equal a name exactly once digits are trimmed,
            // so "lines" does not match.
            if (idParts.none { part -> part.trimEnd { it.isDigit() } in LayoutHelper.dividerNames }) {
                continue
            }
            // Only unnamed, non-large panels or pictures showing a file can be dividers, and only
            // when they intersect some group's bounds.
            if (!item.isLargeBlock && item.name == null && (item is ThemePanel || (item is Picture2 && item.source is FilePath))) {
                if (rects.any { it.intersects(item.textRole) }) {
                    dividers.add(item)
                }
            }
        }

        // Each divider is reported before removal, and every item whose id matches a divider's id
        // is dropped.
        if (dividers.isNotEmpty()) {
            for (obj in dividers) {
                overlayManager.c(ryujinxId, obj.splitIdPair, NarrowReason.DividerInDetails)
            }
            val dividerIds = dividers.map { it.id }.toHashSet()
            return currentResolved.filterNot { it.id in dividerIds }
        }

        return currentResolved
    }

    // ─────────────────────────────────────────────
    //  Frame-without-value removal
    // ─────────────────────────────────────────────

    /**
     * Removes small frames that contain the center of one of the given layout bounds
     * but hold no free text item, together with smaller decorations centered inside them.
     * Removed frames are reported.
     */
    fun removeFramesWithoutValue(
        currentResolved: ArrayList<ThemeSource>,
        ryujinxId: ImportTarget,
        primaryLayoutBounds: ArrayList<ThemeRect>,
        overlayManager: w0_2,
        secondaryLayoutBounds: ArrayList<ThemeRect>,
    ): List<ThemeSource> {
        // With no primary bounds nothing is removed, even when secondary bounds are given.
        if (primaryLayoutBounds.isEmpty()) return currentResolved

        val textItems = currentResolved.filter { it.isFreeTextElement }
        val spuriousFrames =
            currentResolved.filter { item ->
                val inPrimary =
                    isCompactItem(item, 0.06f) &&
                        primaryLayoutBounds.any { bounds -> LayoutHelper.isCenterInside(item.textRole, bounds) }
                val inSecondary =
                    isCompactItem(item, 0.1f) &&
                        secondaryLayoutBounds.any { bounds -> LayoutHelper.isCenterInside(item.textRole, bounds) }
                (inPrimary || inSecondary) &&
                    !textItems.any { text -> isCenterInside(item.textRole, text.textRole) }
            }

        if (spuriousFrames.isEmpty()) return currentResolved

        // Tiny decorations and panels centered in any spurious frame are also removed when their
        // area is below that of the largest spurious frame. The comparison is not with the frame
        // that contains them. These items are not reported.
        val excludeIds =
            currentResolved
                .filter { item ->
                    item !in spuriousFrames &&
                        (item.isTinyDecoration || item is ThemePanel) &&
                        spuriousFrames.any { frame -> isCenterInside(frame.textRole, item.textRole) } &&
                        item.textRole.area < spuriousFrames.maxOf { it.textRole.area }
                }.map { it.id }
                .toHashSet()

        for (obj in spuriousFrames) {
            overlayManager.c(ryujinxId, obj.splitIdPair, NarrowReason.FrameWithoutValue)
        }
        // Both the frames and the decorations collected above are filtered out by id.
        return currentResolved.filterNot { it.id in spuriousFrames.map { f -> f.id }.toHashSet() + excludeIds }
    }

    // Shared name and style sets
    val headingTypes = setOf(EditorEdgeSwitch.Display, EditorEdgeSwitch.Title, EditorEdgeSwitch.Heading)
    /**
     * These names are compared against id parts in removeDividers after their trailing digits are
     * trimmed.
     */
    val dividerNames = setOf("line", "divider", "separator", "sep")
    val textualTypes = setOf("text", "datetime", "rating", "clock", "systemstatus", "gamelistinfo", "badges")
    val clockNames = setOf("clock", "systemstatus")
}
