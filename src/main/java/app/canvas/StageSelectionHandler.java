/*
 * Forwards each selected item to onSelect together with the index of the captured page; while no
 * page is set, the item is dropped and onSelect is never called.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StageSelectionHandler implements Function1 {
   public JarnCanvasPage stage;
   public Function2 onSelect;
   public final int variant;

   public StageSelectionHandler(int variant) {
      this.variant = variant;
   }

   @Override
   public Object invoke(Object item) {
      JarnCanvasPage page = this.stage;
      if (page != null) {
         this.onSelect.invoke(page.index, item);
      }

      return Unit.INSTANCE;
   }
}
