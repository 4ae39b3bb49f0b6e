/*
 * Turns a single-argument callback into a drag-lock update on the owner store. The Boolean
 * argument, or the negation of the captured fallback when it is null, is passed with the captured
 * index to setDragLocked. Both switch branches do the same thing.
 */
package app.ui;

import app.launcher4.ScreenLayoutStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetterLambda implements Function1 {
   public final int id;
   public final ScreenLayoutStore owner;
   public final int index;
   public final boolean fallback;

   public BooleanSetterLambda(ScreenLayoutStore owner, int index, boolean fallback, int id) {
      this.id = id;
      this.owner = owner;
      this.index = index;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean it = (Boolean)value;
      switch(this.id) {
      case 0: {
         // a missing value toggles the current one
         boolean locked = it != null ? it.booleanValue() : !this.fallback;
         this.owner.setDragLocked(this.index, locked);
         break;
      }
      default: {
         boolean locked = it != null ? it.booleanValue() : !this.fallback;
         this.owner.setDragLocked(this.index, locked);
         break;
      }
      }

      // Unit is returned because the Kotlin Function1 contract expects a value even from a
      // callback that only has side effects.
      return Unit.INSTANCE;
   }
}
