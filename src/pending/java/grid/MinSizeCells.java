/*
 * Works out how many cells fit the available size for a minimum cell size given in Dp, then lets
 * LazyItemsFactory compute their sizes.
 */
package grid;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import debug.DebugLog;

import java.util.ArrayList;

public final class MinSizeCells implements CellsStrategy {
   public final float minSize;

   // Fits as many cells as the minimum size allows, but at least one.
   @Override
   public final ArrayList calculateCells(Density density, int availableSize, int spacing) {
      // The minimum size is rounded to pixels, and adding spacing on both sides counts one gap per
      // cell; for example, 300 px with 10 px spacing and a 90 px minimum gives 310 / 100 = 3
      // cells.
      return LazyItemsFactory.calculateCellSizes(availableSize, Math.max((spacing + availableSize) / (density.roundToPx_0680j_4(this.minSize) + spacing), 1), spacing);
   }

   public MinSizeCells(float minSize) {
      this.minSize = minSize;
      // A size of zero or less is reported through DebugLog.
      if (Dp.compareTo_0680j_4(minSize, Dp.constructor_impl(0)) <= 0) {
         DebugLog.argumentError("Provided min size should be larger than zero.");
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof MinSizeCells) {
         float otherMinSize = ((MinSizeCells)other).minSize;
         if (Dp.equals_impl0(this.minSize, otherMinSize)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Dp.hashCode_impl(this.minSize);
   }
}
