/*
 * Suspension state for the static CanvasWidgetManager.createCanvas, keeping an index and a Folder
 * across suspends; invokeSuspend stores the resumed value and re-enters createCanvas with this
 * object so it continues at label.
 */
package app.canvas2;

import app.launcher.model2.Folder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
   public int index;
   public Folder config;
   public Object result;
   public int label;
   public final CanvasWidgetManager owner;

   public ConfigLoadContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return CanvasWidgetManager.createCanvas(this.owner, 0, null, this);
   }
}
