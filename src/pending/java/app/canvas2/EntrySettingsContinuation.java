/*
 * Suspension state for CanvasWidgetManager.removeItem, keeping a PendingTileRemoval, a map, an
 * index and a WidgetItem across suspends; invokeSuspend stores the resumed value and calls
 * removeItem again with this object so it picks up at label.
 */
package app.canvas2;

import java.util.Map;

import app.launcher.model.WidgetItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntrySettingsContinuation extends ContinuationImpl {
   public PendingTileRemoval entry;
   public Map capacity;
   public int index;
   public Object result;
   public int label;
   public WidgetItem settings;
   public final CanvasWidgetManager owner;

   public EntrySettingsContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.removeItem(null, this);
   }
}
