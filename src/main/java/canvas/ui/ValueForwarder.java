/*
 * Zero-argument action that hands either a recently played entry or its rom to callback. The
 * caller must set both fields before invoke.
 */
package canvas.ui;

import app.launcher4.RecentlyPlayedEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ValueForwarder implements Function0 {
   public RecentlyPlayedEntry item;
   public Function1 callback;
   public final int kind;

   public ValueForwarder(int kind) {
      this.kind = kind;
   }

   // kind 0 passes the entry's rom on, any other kind the entry itself
   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // item must be set, or getRom throws a NullPointerException.
         this.callback.invoke(this.item.getRom());
         break;
      default:
         this.callback.invoke(this.item);
      }

      return Unit.INSTANCE;
   }
}
