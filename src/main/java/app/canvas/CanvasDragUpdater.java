/*
 * Applies a drag position to a PanelState. Unless a drag is already running at the same x and y,
 * it recomputes both offsets, writes them to the width and height float states, stores the new
 * position as index and lastIndex, marks the panel as dragging, and passes columnCountState with 1
 * to FocusRequesterFactory.increment.
 */
package app.canvas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

import app.ui2.FocusRequesterFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CanvasDragUpdater implements Function0 {
   public PanelState state;
   public int x;
   public int y;
   public boolean isDragging;

   @Override
   public Object invoke() {
      PanelState panel = this.state;
      int newX = this.x;
      int newY = this.y;
      boolean dragging = this.isDragging;
      MutableIntState columnCount = panel.columnCountState;
      MutableFloatState heightState = panel.heightState;
      MutableFloatState widthState = panel.widthState;
      boolean wasDragging = panel.dragging;
      if (!wasDragging || newX != panel.index || newY != panel.lastIndex) {
         // Carry the current offset over to the new position while a drag is running.
         if (wasDragging && dragging) {
            // Example: a width state of 5, a stored index of 10 and a new x of 12 give 5 + 10 - 12
            // = 3.
            panel.offsetX = widthState.getFloatValue() + (float) panel.index - (float) newX;
         } else {
            panel.offsetX = 0.0F;
         }

         if (panel.dragging && dragging) {
            panel.offsetY = heightState.getFloatValue() + (float) panel.lastIndex - (float) newY;
         } else {
            panel.offsetY = 0.0F;
         }

         widthState.setFloatValue(panel.offsetX);
         heightState.setFloatValue(panel.offsetY);
         // Set only after both offsets are computed, because the tests above read the old flag.
         panel.dragging = true;
         panel.index = newX;
         panel.lastIndex = newY;
         FocusRequesterFactory.increment(columnCount, 1);
      }

      return Unit.INSTANCE;
   }
}
