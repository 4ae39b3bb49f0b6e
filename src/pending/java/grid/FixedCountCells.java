/*
 * Splits the available cross-axis size into a fixed number of cells and leaves the size arithmetic
 * to LazyItemsFactory.
 */
package grid;

import androidx.compose.ui.unit.Density;

import debug.DebugLog;

import java.util.ArrayList;

public final class FixedCountCells implements CellsStrategy {
   public final int count;

   public FixedCountCells(int count) {
      this.count = count;
      // A count of zero or below is reported through DebugLog, but the field has already been
      // assigned by then.
      if (!(count > 0)) {
         DebugLog.argumentError("Provided count should be larger than zero");
      }

   }

   @Override
   public final ArrayList calculateCells(Density density, int availableSize, int spacing) {
      return LazyItemsFactory.calculateCellSizes(availableSize, this.count, spacing);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof FixedCountCells) {
         int otherCount = ((FixedCountCells)other).count;
         if (this.count == otherCount) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Negating the count gives equal hashes for equal counts, which matches equals.
      return -this.count;
   }
}
