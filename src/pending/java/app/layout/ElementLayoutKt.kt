package app.layout

import androidx.lifecycle.w0_2
import app.options.MultiLambda
import app.theme5.Alignment2
import app.theme5.ArtKind
import app.theme5.DateItem
import app.theme5.Game
import app.theme5.GameMode
import app.theme5.LazyRegistryThree
import app.theme5.Picture2
import app.theme5.Rating
import app.theme5.SelectedElement
import app.theme5.SystemArt
import app.theme5.Text
import app.theme5.ThemePanel
import app.theme5.ThemeRect
import app.theme5.ThemeSystem
import app.theme5.ThemeVisibleWhen
import app.ui.dialog.ComposableLambda2
import kotlin.math.abs

/**
 * Only large Picture2 blocks are checked; empty input gives an empty set.
 */
fun collectOverlappingIds(sources: List<SelectedElement>): HashSet<String> {
    return sources.filter { it is Picture2 && TextRoomLayout.isLargeBlock(it) }
        .filter { AssetUtils.hasLowerScore(it, sources, MultiLambda(25), ComposableLambda2(13)) }
        .mapTo(HashSet()) { it.id }
}

/** [value] when it differs from [original], otherwise null. */
fun <T> valueIfChanged(original: T, value: T): T? = if (value != original) value else null

// ── Title-logo promotion ─────────────────────────────────────────────────────

val labelKeywords = setOf("label", "data", "value", "text", "number", "num", "icon")

/** Strip a trailing label keyword segment from a tag so "dev-number" -> "dev". */
fun stripPrefixKeyword(tag: String): String {
    val segment = tag.split('-', '_').lastOrNull() ?: return tag
    // A tag with no separator is never stripped, so "label" stays "label"; dropLast also removes
    // the separator.
    return if (segment != tag && segment in labelKeywords) tag.dropLast(segment.length + 1) else tag
}

/** True if tag `a` ends with `-b` or `_b` (b is a segment of a, not a substring). */
fun endsWithSegment(a: String, b: String): Boolean =
    a.endsWith("-$b") || a.endsWith("_$b")

/** Strip trailing digits: "content1" -> "content", "channel2" -> "channel". */
fun sameBaseName(a: String, b: String): Boolean {
    fun stripDigits(s: String) = s.lowercase().trimEnd { it.isDigit() }
    val aBase = stripDigits(a)
    val bBase = stripDigits(b)
    // Bases under 3 characters never match, so short tags are not paired by the prefix test.
    if (aBase.length < 3 || bBase.length < 3) return false
    if (aBase == bBase) return true
    // "title" and "titlebar" match here; "content1" and "content2" already matched as "content".
    if (aBase.startsWith(bBase) || bBase.startsWith(aBase)) return true
    val aClean = stripPrefixKeyword(aBase)
    val bClean = stripPrefixKeyword(bBase)
    // Keyword stripping lets "dev-number" and "dev-icon" match as "dev".
    if (aClean.length < 3 || bClean.length < 3) return false
    return aClean == bClean || endsWithSegment(aClean, bClean) || endsWithSegment(bClean, aClean)
}

/**
 * Edges count as inside. Large blocks and panels never qualify; text, date and rating qualify only
 * with an overlay.
 */
fun isCenterInside(textEl: SelectedElement, logo: SelectedElement): Boolean {
    if (TextRoomLayout.isLargeBlock(textEl)) return false
    when (textEl) {
        is Text, is DateItem, is Rating -> if (!ComponentUtils.hasOverlay(textEl)) return false
        is ThemePanel                       -> return false
        else                                -> {}
    }
    val cx = textEl.rect.left() + textEl.rect.width / 2f
    // computeEnd is used vertically the way left() is used horizontally.
    val cy = ComponentUtils.computeEnd(textEl.rect) + textEl.rect.height / 2f
    val lx = logo.rect.left()
    val ly = ComponentUtils.computeEnd(logo.rect)
    return cx in lx..(lx + logo.rect.width) && cy in ly..(ly + logo.rect.height)
}

/**
 * Pair each logo with the first title Text it overlaps by at least half, mark the
 * Picture2 `label false` and the Text `label true`. Returns the modified element list,
 * or the input unchanged if no pairs were found.
 */
fun updateNamesFromLogos(
    elements: ArrayList<SelectedElement>, view: View, reporter: w0_2
): List<SelectedElement> {
    val logos = elements.filterIsInstance<Picture2>().filter { it.source == SystemArt(ArtKind.Logo) }
    val texts = elements.filterIsInstance<Text>().filter { it.content == ThemeSystem(LazyRegistryThree.Title)|| it.content == Game (GameMode.SystemTitle) }

    // Each logo takes only the first matching title; one title can be paired with several logos.
    val pairs = logos.mapNotNull { logo ->
        val match = texts.firstOrNull { text ->
            val a = text.rect
            val b = logo.rect
            val xOverlap = minOf(a.left() + a.width, b.left() + b.width) - maxOf(a.left(), b.left())
            val yOverlap = minOf(ComponentUtils.computeEnd(a) + a.height, ComponentUtils.computeEnd(b) + b.height) -
                maxOf(ComponentUtils.computeEnd(a), ComponentUtils.computeEnd(b))
            // Intersection relative to the smaller of the two areas
            var fraction = 0f
            // Disjoint or edge-touching rects keep fraction 0.
            if (!(xOverlap <= 0f) && !(yOverlap <= 0f)) {
                // Text 4x1 and logo 2x2 overlapping 2x1 give 2 / 4 = 0.5, which matches.
                fraction = xOverlap * yOverlap / minOf(a.width * a.height, b.width * b.height)
            }
            fraction >= 0.5f
        }
        if (match != null) logo.id to match.id else null
    }
    // No pairs returns the same list and sends no report.
    if (pairs.isEmpty()) return elements

    // Reported once per call, however many pairs.
    reporter.a(view, null, NarrowReason.NameWhenNoLogo)
    val promotedLogos = pairs.map { it.first }.toSet() // ids getting label = false
    val promotedTexts = pairs.map { it.second }.toSet() // ids getting label = true

    return elements.map { el ->
        when {
            // The casts rely on element ids being unique across types.
            el.id in promotedLogos -> (el as Picture2).copy(
                visibleWhen = withLabelFlag(el.visibleWhen, false)
            )
            el.id in promotedTexts -> (el as Text).copy(
                visibleWhen = withLabelFlag(el.visibleWhen, true)
            )
            else -> el
        }
    }
}

/**
 * Read-modify-write helper: start from existing VisibleWhen or empty, set label field.
 */
fun withLabelFlag(vw: ThemeVisibleWhen?, label: Boolean): ThemeVisibleWhen {
    // Only hasText changes; other fields are kept.
    val base = vw ?: ThemeVisibleWhen()
    return base.copy(hasText = label)
}

/** Left edge of the rect, taking its horizontal pivot into account. */
fun ThemeRect.left(): Float = x - pivotX * width

// ── Vertical info-block stacking ─────────────────────────────────────────────

fun isSameRow(a: ThemeRect, b: ThemeRect): Boolean {
    // Same row when centres differ by at most half the taller height: heights 0.1 and 0.04 allow
    // 0.05.
    val ay = ComponentUtils.computeEnd(a) + a.height / 2f
    val by = ComponentUtils.computeEnd(b) + b.height / 2f
    val maxH = maxOf(a.height, b.height)
    return abs(ay - by) <= maxH / 2f
}

/**
 * Pack vertically-stacked text, date and rating elements into a shared `stack`,
 * shrinking each member's height to the distance to the next row below it.
 *
 * An element joins the current group when it sits on the group's bottom row without
 * a horizontal gap, or overlaps the group horizontally and starts just below its
 * bottom row; otherwise the group is closed. Groups with fewer than two distinct
 * rows are dropped.
 */
fun stackOverlapping(
    elements: List<SelectedElement>, view: View, reporter: w0_2
): ArrayList<SelectedElement> {
    // Sorting by computeEnd lets groups grow downward in one pass.
    val candidates =
        elements.filter { (it is Text || it is DateItem || it is Rating) && !ComponentUtils.hasOverlay(it) }
            .sortedBy { ComponentUtils.computeEnd(it.rect) }

    val stackOf = HashMap<String, String>()
    val reportHAt = HashMap<String, Float>()
    var group = ArrayList<SelectedElement>()

    fun flush() {
        // Values within 0.005 count as one row, kept at the first value seen.
        val distinctTops = group.map { ComponentUtils.computeEnd(it.rect) }
            .fold(mutableListOf<Float>()) { acc, v ->
                if (acc.none { abs(it - v) <= 0.005f }) {
                    acc.add(v)
                }; acc
            }
        // A single-row group gets no stack.
        if (distinctTops.size < 2) {
            group = ArrayList(); return
        }
        val anchor = group.first().id
        for (e in group) {
            val name = "stack-$anchor"
            stackOf[e.id] = name
            // The last row has no next row and keeps its height. Rows 0.2 and 0.25 give the first
            // a height of 0.05.
            val nextTop = distinctTops.filter { it > ComponentUtils.computeEnd(e.rect) + 0.005f }.minOrNull()
            if (nextTop != null) reportHAt[e.id] = nextTop - ComponentUtils.computeEnd(e.rect)
        }
        group = ArrayList()
    }

    for (item in candidates) {
        if (group.isNotEmpty()) {
            // The largest start marks the group's bottom row.
            val groupTop = group.maxOf { ComponentUtils.computeEnd(it.rect) }
            val bottomRow = group.filter { abs(ComponentUtils.computeEnd(it.rect) - groupTop) <= 0.005f }
            val groupLeft = group.minOf { it.rect.left() }
            val groupRight = group.maxOf { it.rect.left() + it.rect.width }
            // Positive when the item and the group leave a horizontal gap
            val xGap = maxOf(groupLeft, item.rect.left()) - minOf(groupRight, item.rect.left() + item.rect.width)
            val itemTop = ComponentUtils.computeEnd(item.rect)
            var tolerance = 0.1f
            if (abs(itemTop - groupTop) <= 0.005f) {
                // The same row tolerates a gap of up to 0.1.
                if (!(xGap <= 0.1f)) flush()
            } else if (!(xGap >= 0f)) {
                // Negative when the item overlaps the bottom row; up to 0.08 of overlap is
                // accepted.
                val belowBy = itemTop - bottomRow.maxOf { ComponentUtils.computeEnd(it.rect) + it.rect.height }
                if (-0.08f <= belowBy) {
                    // Description text may sit up to 0.1 below, others only 0.03.
                    if (item !is Text || item.content != Game(GameMode.Description)) tolerance = 0.03f
                    if (!(belowBy <= tolerance)) flush()
                } else {
                    flush()
                }
            } else {
                flush()
            }
        }
        // After a flush the item starts the next group.
        group.add(item)
    }
    flush()
    if (stackOf.isNotEmpty()) reporter.a(view, null, NarrowReason.StackedDetails)

    return elements.mapTo(ArrayList<SelectedElement>(elements.size)) { e ->
        val stackName = stackOf[e.id] ?: return@mapTo e
        // Heights only shrink; a larger distance keeps the rect.
        val assignedH = reportHAt[e.id]?.takeIf { it < e.rect.height }
        val newRect = if (assignedH != null) {
            val bottom = ComponentUtils.computeEnd(e.rect)
            // Start 0.2, pivotY 0.5 and height 0.05 give y 0.225.
            val newY = bottom + e.rect.pivotY * assignedH
            e.rect.copy(y = newY, height = assignedH)
        } else {
            e.rect
        }
        // Only Text and DateItem get a snapped style and top alignment; Rating keeps its style.
        when (e) {
            is Text -> e.copy(
                rect = newRect,
                style = ViewDefaults.snapTextStyle(e.style, assignedH ?: newRect.height),
                verticalAlign = Alignment2.Start,
                stack = stackName
            )
            is DateItem -> e.copy(
                rect = newRect,
                style = ViewDefaults.snapTextStyle(e.style, assignedH ?: newRect.height),
                verticalAlign = Alignment2.Start,
                stack = stackName
            )
            is Rating -> e.copy(rect = newRect, stack = stackName)
            else -> e
        }
    }
}
