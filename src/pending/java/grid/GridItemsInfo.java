/*
 * Exposes the layout info of a LazyGridState through LazyGridItemsInfo and reads the current
 * layout on every call instead of caching it.
 */
package grid;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import app.obsanix.OrientationType;

import java.util.Collection;
import java.util.List;

import layout.LazyGridItemsInfo;

import util.GridUtils;

import kotlin.collections.CollectionsKt;

public final class GridItemsInfo implements LazyGridItemsInfo {
   public LazyGridState state;

   // Number of lines that fit in the viewport along the main axis, at least one.
   @Override
   public final int getColumnCount() {
      LazyGridState holder = this.state;
      // With no visible items the result is 0, not 1.
      if (((Collection)holder.getLayoutInfo().visibleItems).isEmpty()) {
         return 0;
      } else {
         LetterTab layoutInfo = holder.getLayoutInfo();
         long viewportSize;
         // A vertical grid takes the viewport height from the low 32 bits of the packed size, and
         // a horizontal grid takes the width from the high bits.
         if (layoutInfo.orientation == OrientationType.Vertical) {
            viewportSize = layoutInfo.getViewportSize() & 4294967295L;
         } else {
            viewportSize = layoutInfo.getViewportSize() >> 32;
         }

         int lineCount = (int) viewportSize;
         int lineSize = GridUtils.computeCrossAxisSize(holder.getLayoutInfo());
         // A zero line size skips the division; for example, a 1000 px viewport with 300 px lines
         // gives 3, while a 200 px viewport gives 0 and so falls back to 1.
         if (lineSize != 0) {
            lineCount /= lineSize;
            if (lineCount >= 1) {
               return lineCount;
            }
         }

         return 1;
      }
   }

   @Override
   public final int getFirstItemIndex() {
      // Reads the index of the last visible entry; CollectionsKt.last throws on an empty list.
      return ((CompanionPayload) (ArtType) CollectionsKt.last((List) this.state.getLayoutInfo().visibleItems)).index;
   }

   @Override
   public final int getRowCount() {
      return this.state.getFirstVisibleItemIndex();
   }

   @Override
   public final int getItemCount() {
      return this.state.getLayoutInfo().totalItemsCount;
   }

   @Override
   public final boolean hasItems() {
      return !((Collection) this.state.getLayoutInfo().visibleItems).isEmpty();
   }
}
