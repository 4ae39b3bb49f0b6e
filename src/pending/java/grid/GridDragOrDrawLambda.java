/*
 * Serves one of two roles on one LazyGridState, chosen by mode: mode 0 consumes a drag delta, and
 * any other mode draws content clipped to the rows at the viewport edges. The drag path adds the
 * delta to pendingScroll and tries to shift the current layout in place. When the shift is not
 * possible it forces a remeasure, and in both cases it tells prefetch how far the scroll moved.
 * The draw path collects the vertical span of each visible item, takes clip edges from the rows
 * that cross the viewport start and end, and draws inside that rectangle.
 */
package grid;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.unit.IntOffset;

import debug.DebugLog;

import app.animation3.LayoutModifiers;

import app.library5.GridRowSpan;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.ScopeInvalidator;

import util.GridUtils;

import kotlin.collections.CollectionsKt;

public final class GridDragOrDrawLambda implements Function1 {
   public LazyGridState owner;
   public final int mode;

   @Override
   public final Object invoke(Object input) {
      int mode = this.mode;
      LazyGridState state = this.owner;
      LetterTab scrolled;
      float delta;
      switch (mode) {
         case 0:
            // Applies a drag delta to the pending scroll and returns the amount consumed.
            scrolled = null;
            // The input is a float drag amount, and negating it gives a scroll delta; the result
            // is negated back, so the caller gets the consumed drag in its own sign.
            delta = -(Float) input;
            // A negative delta needs room to scroll forward and a positive one needs room to
            // scroll backward; otherwise nothing is consumed and zero is returned.
            if (!(delta < 0.0F) || state.canScrollForward()) {
               if (delta > 0.0F) {
                  if (!state.canScrollBackward()) {
                     delta = 0.0F;
                     return -delta;
                  }
               }

               // A drag should start with at most half a pixel pending, because the end of the
               // previous call clears any larger leftover.
               if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                  DebugLog.stateError("entered drag with non-zero pending scroll");
               }

               state.pendingScroll += delta;
               // Movement happens only once the pending amount passes half a pixel; smaller
               // amounts stay in pendingScroll for the next call.
               if (Math.abs(state.pendingScroll) > 0.5F) {
                  float pending = state.pendingScroll;
                  int roundedPending = GridUtils.roundFloatToInt(pending);
                  Object currentValue = state.layoutInfoState.getValue();
                  LetterTab current = (LetterTab) currentValue;
                  boolean lookahead = state.lookaheadOccurred;
                  // Tries to offset the current layout in place by the rounded amount; a null
                  // result means this cannot be done.
                  LetterTab shifted = current.copyWithScrollDelta(roundedPending, !lookahead);
                  if (shifted != null) {
                     LetterTab approach = state.approachLayoutInfo;
                     // If an approach layout exists it must shift too; if it cannot, scrolled
                     // stays null and the remeasure path is taken.
                     if (approach != null) {
                        LetterTab shiftedApproach = approach.copyWithScrollDelta(roundedPending, true);
                        if (shiftedApproach != null) {
                           state.approachLayoutInfo = shiftedApproach;
                           scrolled = shifted;
                        }
                     } else {
                        scrolled = shifted;
                     }
                  } else {
                     scrolled = shifted;
                  }

                  if (scrolled != null) {
                     // The shifted layout becomes current, and only placement is invalidated.
                     state.applyMeasureResult(scrolled, state.lookaheadOccurred, true);
                     ScopeInvalidator.invalidate(state.placementInvalidator);
                     // Prefetch is told how far pendingScroll moved during this step.
                     state.notifyPrefetch(pending - state.pendingScroll, scrolled);
                  } else {
                     Remeasurement remeasurement = state.remeasurement;
                     if (remeasurement != null) {
                        // Without a shifted layout a remeasure is forced, and prefetch then uses
                        // the layout read after it.
                        remeasurement.forceRemeasure();
                     }

                     LetterTab latest = state.getLayoutInfo();
                     state.notifyPrefetch(pending - state.pendingScroll, latest);
                  }
               }

               // Any amount above half a pixel that is still pending was not applied, so it is
               // taken out of the consumed delta and dropped; for example, delta 10 with 4 left
               // pending reports 6 consumed.
               if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                  float leftover = state.pendingScroll;
                  delta -= leftover;
                  state.pendingScroll = 0.0F;
               }
            } else {
               delta = 0.0F;
            }

            delta = -delta;
            return delta;
         default:
            // Draws the content clipped between the rows that cross the viewport start and end.
            ContentDrawScope scope = (ContentDrawScope) input;
            LetterTab layoutInfo = state.getLayoutInfo();
            // The list is presized to the visible item count, or to 10 when visibleItems is not a
            // Collection.
            ArrayList rowSpans = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) layoutInfo.visibleItems, 10));
            Iterator itemIterator = ((Iterable) layoutInfo.visibleItems).iterator();

            while (itemIterator.hasNext()) {
               Object next = itemIterator.next();
               CompanionPayload item = (CompanionPayload) ((ArtType) next);
               int top = IntOffset.getY_impl(item.offset);
               // The low 32 bits of the packed item size hold its height, so bottom is the y
               // offset plus the height.
               int bottom = IntOffset.getY_impl(item.offset) + (int) (item.size & 4294967295L);
               GridRowSpan rowSpan = new GridRowSpan();
               rowSpan.top = top;
               rowSpan.bottom = bottom;
               rowSpans.add(rowSpan);
            }

            int viewportStart = layoutInfo.viewportStartOffset;
            int viewportEnd = layoutInfo.viewportEndOffset;
            ArrayList crossingStart = new ArrayList();
            Iterator startIterator = rowSpans.iterator();

            Object element;
            while (startIterator.hasNext()) {
               element = startIterator.next();
               GridRowSpan span = (GridRowSpan) element;
               // A span crosses the start when it begins above viewportStart and ends below it; a
               // row whose edge sits exactly on the start is left out.
               if (span.top < viewportStart && span.bottom > viewportStart) {
                  crossingStart.add(element);
               }
            }

            Iterator startCrossers = crossingStart.iterator();
            Comparable maxBottom;
            Object bound;
            // The top clip edge is the largest bottom among the rows crossing the start; for
            // example, spans 0..120 and 0..150 with start 100 give 150, and so a clip top of 50.
            if (!startCrossers.hasNext()) {
               maxBottom = (Comparable) null;
            } else {
               maxBottom = ((GridRowSpan) startCrossers.next()).bottom;

               while (startCrossers.hasNext()) {
                  bound = ((GridRowSpan) startCrossers.next()).bottom;
                  if (maxBottom.compareTo((Integer) bound) < 0) {
                     maxBottom = (Comparable) bound;
                  }
               }
            }

            ArrayList crossingEnd = new ArrayList();
            Iterator endIterator = rowSpans.iterator();

            while (endIterator.hasNext()) {
               Object candidate = endIterator.next();
               GridRowSpan span = (GridRowSpan) candidate;
               // A row crosses the end when it begins above viewportEnd and extends past it.
               if (span.bottom > viewportEnd && span.top < viewportEnd) {
                  crossingEnd.add(candidate);
               }
            }

            Iterator endCrossers = crossingEnd.iterator();
            // The bottom clip edge is the smallest top among the rows crossing the end.
            if (!endCrossers.hasNext()) {
               bound = null;
            } else {
               bound = ((GridRowSpan) endCrossers.next()).top;

               while (endCrossers.hasNext()) {
                  Comparable nextTop = (Comparable) ((GridRowSpan) endCrossers.next()).top;
                  if (((Integer) bound).compareTo((Integer) nextTop) > 0) {
                     bound = nextTop;
                  }
               }
            }

            float clipTop;
            if (maxBottom != null) {
               // Subtracting viewportStart moves both edges into draw coordinates; a side with no
               // crossing row stays unbounded.
               clipTop = (float) (((Integer) maxBottom).intValue() - viewportStart);
            } else {
               clipTop = Float.NEGATIVE_INFINITY;
            }

            float clipBottom;
            if (bound != null) {
               clipBottom = (float) (((Integer) bound).intValue() - viewportStart);
            } else {
               clipBottom = Float.POSITIVE_INFINITY;
            }

            // The horizontal clip runs from minus one draw width to plus two draw widths, read
            // from the float bits in the high 32 bits of the size, which leaves a full width of
            // slack on each side.
            float clipLeft = -Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
            float edge = -Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 4294967295L));
            // A top edge that is unbounded or far off is clamped to minus the draw height.
            if (clipTop < edge) {
               clipTop = edge;
            }

            edge = 2.0F * Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
            float maxClipBottom = 2.0F * Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 4294967295L));
            // The bottom edge is likewise capped at twice the draw height, which turns an infinite
            // edge into a finite clip bound.
            if (clipBottom > maxClipBottom) {
               clipBottom = maxClipBottom;
            }

            int clipOp = ClipOp.Companion.getIntersect_rtfAjoo();
            DrawContext drawContext = scope.getDrawContext();
            long previousSize = drawContext.getSize_NH_jbRc();
            // The canvas is saved before clipping, and restoreDrawState gets the previous size in
            // finally, so it runs even if drawContent throws.
            drawContext.getCanvas().save();

            try {
               drawContext.getTransform().clipRect_N_I0leg(clipLeft, clipTop, edge, clipBottom, clipOp);
               scope.drawContent();
            } finally {
               LayoutModifiers.restoreDrawState(drawContext, previousSize);
            }

            return Unit.INSTANCE;
      }
   }

   /**
    * mode picks the role, and owner must be assigned before invoke runs.
    */
   public GridDragOrDrawLambda(int mode) {
      this.mode = mode;
   }
}
