/*
 * Plain holder that pairs an enabled flag with three callbacks, one taking no argument and two
 * taking one; the constructor stores them as given, with no null checks.
 */
package app.canvas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CanvasToolbarConfig {
   public final boolean enabled;
   public final Function0 onPrimary;
   public final Function1 onSecondary;
   public final Function1 onDismiss;

   public CanvasToolbarConfig(boolean enabled, Function0 onPrimary, Function1 onSecondary, Function1 onDismiss) {
      this.enabled = enabled;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onDismiss = onDismiss;
   }
}
