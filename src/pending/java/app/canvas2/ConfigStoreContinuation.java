/*
 * Suspension state for CanvasWidgetManager.addItem, keeping an index, a key and a PinnedRomInfo
 * across suspends; invokeSuspend stores the resumed value and calls addItem again with this object
 * to continue from label.
 */
package app.canvas2;

import app.pinned.PinnedRomInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigStoreContinuation extends ContinuationImpl {
   public int index;
   public String key;
   public PinnedRomInfo config;
   public Object result;
   public int label;
   public final CanvasWidgetManager owner;

   public ConfigStoreContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.addItem(0, null, null, this);
   }
}
