/*
 * Geometry helpers for a shelf of cards around an anchor. They clamp a focus position inside the
 * extent, choose the cheaper way round a wrapping list, compute the offset of the card a given
 * number of steps away, and count how many neighbour cards fit on each side. applyCardCounts
 * combines these and returns a copy of the geometry whose before and after counts come from
 * computeStackOffset.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.FocusDefaults;
import kotlin.ranges.IntRange;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public abstract class CardLayoutUtils {
   /**
    * True only for a horizontal geometry that has a focus X.
    */
   public static final boolean hasSelection(LibraryShelfGeometry geometry) {
      return !geometry.getVertical() && geometry.getFocusX() != null;
   }

   /**
    * With a fraction, places the point at that fraction of the extent, clamped so the card plus
    * its ring outset stays in range. The upper bound is raised to edge when the extent is small,
    * so coerceIn never receives an inverted range. Without a fraction it returns the centre.
    * Example: extent 1000, card 200 and outset 10 give edge 110, so fraction 0.05 yields 110 and
    * 0.5 yields 500.
    */
   public static final float clampToBorder(float extent, float cardSize, float ringWidth, Float fraction) {
      if (fraction != null) {
         float value = fraction;
         float strokeWidth = FocusDefaults.INSTANCE.getRingStrokeWidth_D9Ej5fM();
         // Keeps the card and its focus ring inside the available extent.
         float edge = cardSize / 2 + FocusDefaults.INSTANCE.computeRingGeometry(cardSize, ringWidth, BorderStyle.FloatBorder).outset;
         return RangesKt.coerceIn(value * extent, edge, Math.max(edge, extent - edge));
      }

      return extent / 2;
   }

   /**
    * Returns the signed step count from current to target. Below four items it returns the plain
    * difference. Otherwise it takes the forward distance modulo count, and swaps in the negative
    * backward distance when backward times its cost is smaller. Example with count 10, current 8
    * and both costs 1: target 1 gives forward 3 and result 3; target 5 gives forward 7, backward 3
    * and result -3.
    */
   public static final int wrapIndex(int target, int current, int count, int forwardCost, int backwardCost) {
      if (count < 4) {
         return target - current;
      }

      int forward = Math.floorMod(target - current, count);
      int backward = count - forward;
      // Goes backwards round the ring when that way is cheaper.
      return forward > 0 && (long)backward * backwardCost < (long)forward * forwardCost ? -backward : forward;
   }

   /**
    * Returns the signed distance from the centre card to the card that many steps away. A non-null
    * pitch fraction on a horizontal geometry gives pitch times extent per step. Otherwise the
    * first step spans half the centre card, the gap and half a neighbour, and each further step
    * adds a neighbour plus the gap. Example: card 200, neighbour scale 0.5, gap 20 and steps -2
    * give 120 + 170 = 290, returned as -290.
    */
   public static final float computeStackOffset(int steps, float extent, LibraryShelfGeometry geometry, float cardSize, float minGap) {
      if (steps == 0) {
         return 0.0F;
      }

      Number pitch = geometry.getPitchFraction();
      if (pitch != null) {
         if (geometry.getVertical()) {
            pitch = null;
         }

         if (pitch != null) {
            return (float)steps * pitch.floatValue() * extent;
         }
      }

      float neighborSize = geometry.getNeighborScale() * cardSize;
      // The gap never drops below minGap, however small the fraction of the extent is.
      float gap = Math.max(geometry.getGapFraction() * extent, minGap);
      int count = Math.abs(steps);
      float sign = Integer.signum(steps);
      float divisor = 2;
      return ((neighborSize + gap) * (count - 1) + (neighborSize / divisor + (cardSize / divisor + gap))) * sign;
   }

   @NotNull
   public static final LibraryShelfGeometry applyCardCounts(float extent, float cardSize, float minGap, float anchor, @NotNull LibraryShelfGeometry geometry) {
      if (!hasSelection(geometry)) {
         if (!geometry.getVertical()) {
            // A horizontal geometry without a focus X is returned unchanged.
            return geometry;
         }

         // A vertical geometry checks up to its requested before and after counts. The space
         // available is the anchor above and the rest of the extent below.
         return LibraryShelfGeometry.copy$default(geometry, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, countFittingAbove(extent, geometry, cardSize, minGap, geometry.getNeighborsBefore(), anchor), countFittingAbove(extent, geometry, cardSize, minGap, geometry.getNeighborsAfter(), extent - anchor), 0.0F, false, null, false, null, null, null, false, null, null, 130975, null);
      }

      // With a selection, each side checks up to twelve cards, using the room from the anchor to
      // each end.
      return LibraryShelfGeometry.copy$default(geometry, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, countFittingBelow(extent, cardSize, minGap, anchor, geometry), countFittingBelow(extent, cardSize, minGap, extent - anchor, geometry), 0.0F, false, null, false, null, null, null, false, null, null, 130975, null);
   }

   /**
    * Counts consecutive steps from 1 to count while the whole neighbour card (its offset plus half
    * its size) stays within limit, and stops at the first step that does not. A count below 1
    * gives an empty range and 0.
    */
   public static final int countFittingAbove(float extent, LibraryShelfGeometry geometry, float cardSize, float minGap, int count, float limit) {
      Iterable range = new IntRange(1, count);
      ArrayList fitting = new ArrayList();

      for (Object step : range) {
         float offset = Math.abs(computeStackOffset(((Number)step).intValue(), extent, geometry, cardSize, minGap));
         if (!(geometry.getNeighborScale() * cardSize / 2 + offset <= limit)) {
            break;
         }

         fitting.add(step);
      }

      return fitting.size();
   }

   /**
    * Like countFittingAbove, but it checks up to 12 cards. It also accepts a card whose near edge
    * (offset minus half its size) is strictly inside limit, so partly visible cards count.
    */
   public static final int countFittingBelow(float extent, float cardSize, float minGap, float limit, LibraryShelfGeometry geometry) {
      Iterable range = new IntRange(1, 12);
      ArrayList fitting = new ArrayList();

      for (Object step : range) {
         float offset = Math.abs(computeStackOffset(((Number)step).intValue(), extent, geometry, cardSize, minGap));
         if (!(offset - geometry.getNeighborScale() * cardSize / 2 < limit)) {
            break;
         }

         fitting.add(step);
      }

      return fitting.size();
   }
}
