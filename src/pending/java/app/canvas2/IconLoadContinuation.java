/*
 * Suspension state for LauncherRepository.loadAppIcon that keeps a Drawable across a suspend;
 * invokeSuspend stores the resumed value and calls loadAppIcon again with this object to continue
 * at label.
 */
package app.canvas2;

import android.graphics.drawable.Drawable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IconLoadContinuation extends ContinuationImpl {
   public Drawable icon;
   public Object result;
   public int label;
   public final LauncherRepository owner;

   public IconLoadContinuation(LauncherRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.loadAppIcon(null, null, this);
   }
}
