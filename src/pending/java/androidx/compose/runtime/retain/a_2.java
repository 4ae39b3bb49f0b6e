/*
 * Wraps a captured object as a no-argument callback: the constructor's kind picks which static
 * helper receives c, cast to that helper's type, and invoke returns the result.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function0 {
  public Object c;
  public final int b;

  public a_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke() {
    int kind = this.b;
    Object captured = this.c;
    // b selects which captured body this instance runs
    switch (kind) {
      case 0:
        return RetainedEffectKt.c((Function1) captured);
      case 1:
        return RetainedEffectKt.b((Function1) captured);
      case 2:
        return RetainedEffectKt.d((Function1) captured);
      case 3:
        return RetainedEffectKt.a((Function1) captured);
      // Kinds outside 0 to 3, negatives included, fall here, so c must then be a
      // RetainContentPresenceIndicator.
      default:
        return RetainContentPresenceIndicator.a((RetainContentPresenceIndicator) captured);
    }
  }
}
