/*
 * Suspension state for CanvasWidgetManager.openLink, keeping the Activity and JarnCanvasRssItem it
 * needs across a suspend; invokeSuspend saves the resumed value and calls openLink again with this
 * object so it continues where label points.
 */
package app.canvas2;

import android.app.Activity;

import app.canvas.JarnCanvasRssItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityTargetContinuation extends ContinuationImpl {
   public Activity activity;
   public Object result;
   public int label;
   public JarnCanvasRssItem target;
   public final CanvasWidgetManager owner;

   public ActivityTargetContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.openLink(null, null, this);
   }
}
