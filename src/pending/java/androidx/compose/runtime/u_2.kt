/*
 * One-argument function object whose tag picks one of five bodies: a composition callback, two
 * placement routines that shift a placeable by scroll state, removal of a pinned entry from the
 * view model and saved positions, and a size listener writing heights into int states. Only tag 2
 * has a constructor that fills the fields, so for every other tag the caller must set first,
 * second and count before invoking, or the casts in that branch throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import components.ComposableToolbarContent
import focus.FocusRequesterCallback
import gestures.ScrollAxis
import app.launcher.AppsViewModel
import app.launcher.PlaybackPrefs
import app.jalvotec.PinnedRomInfo
import scroll.FloatDecayCurve
import textinput.VerticalScrollLayout
import textinput.cursorRect

/**
 * Single-argument lambda shared by several call sites. [tag] selects the
 * body; the captured values are kept in [first], [count] and [second].
 */
class u_2(
    @JvmField val tag: Int,
) : (Any?) -> Any? {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var count: Int = 0

    /**
     * Fixes tag at 2, so the fields always match the casts made by the removal branch.
     */
    constructor(
        first: AppsViewModel,
        count: Int,
        second: PlaybackPrefs,
    ) : this(tag = 2) {
        this.first = first
        this.count = count
        this.second = second
    }

    override fun invoke(p1: Any?): Any? {
        val tag = this.tag
        when (tag) {
            0 -> {
                return RecomposeScopeImpl.a(
                    first as RecomposeScopeImpl,
                    count,
                    second as FocusRequesterCallback,
                    p1 as Composition,
                )
            }
            1 -> {
                val layout = first as VerticalScrollLayout
                val placeable = second as Placeable
                val index = count
                val scope = p1 as Placeable.PlacementScope
                val cursorOffset = layout.cursorOffset
                val position = layout.scrollerPosition
                val text = layout.transformedText
                val holder = layout.textLayoutProvider.invoke()
                val selectionRect =
                    cursorRect(scope, cursorOffset, text, holder?.layoutResult, false, placeable.width)
                // The scroller is updated with the cursor rectangle and the viewport height before
                // placing, so the offset read on the next line already reflects the current
                // cursor.
                position.update(ScrollAxis.Vertical, selectionRect, index, placeable.height)
                with(scope) {
                    // The content moves up by the rounded scroll offset; an offset of 12.6 places
                    // it at y = -13.
                    placeable.placeRelative(0, Math.round(-position.offset.floatValue))
                }
                return Unit
            }
            2 -> {
                val viewModel = first as AppsViewModel
                val index = count
                val prefs = second as PlaybackPrefs
                val info = p1 as PinnedRomInfo
                val key = info.key
                val logger = AppsViewModel.logger
                // The entry is removed from the view model first, then from the per-player map,
                // which is skipped when that index has no map, and the positions for that index
                // are then saved.
                viewModel.removeEntry(index, key, "apps")
                prefs.positionsByPlayer[index]?.remove(key)
                prefs.persistPositions(index)
                return Unit
            }
            3 -> {
                val scrollNode = first as FloatDecayCurve
                val maxScroll = count
                val placeable = second as Placeable
                val scope = p1 as Placeable.PlacementScope
                var scrolled = scrollNode.state.position.intValue
                if (scrolled < 0) {
                    scrolled = 0
                }
                // Scroll is clamped to the range 0 to maxScroll and negated: position 150 with
                // maxScroll 100 gives -100, and -5 gives 0.
                val shift = -(if (scrolled <= maxScroll) scrolled else maxScroll)
                val isVertical = scrollNode.isVertical
                // The shift applies to one axis only; the other axis stays at 0.
                val x = if (isVertical) 0 else shift
                val y = if (isVertical) shift else 0
                val v =
                    ComposableToolbarContent(3).apply {
                        this.target = placeable
                        this.offsetX = x
                        this.offsetY = y
                    }
                scope.withMotionFrameOfReferencePlacement(v)
                return Unit
            }
            else -> {
                // Reached for tag 4 and any unknown tag; a mode other than 0 or 1 writes nothing,
                // and so does a height of zero.
                val mode = this.count
                val firstState = this.first as MutableIntState
                val secondState = this.second as MutableIntState
                val size = p1 as IntSize
                // Only positive heights are stored; mode picks the target state.
                if (mode != 0) {
                    if (mode == 1 && size.height > 0) {
                        secondState.intValue = size.height
                    }
                } else if (size.height > 0) {
                    firstState.intValue = size.height
                }
                return Unit
            }
        }
    }
}
