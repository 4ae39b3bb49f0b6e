/*
 * Stateless one-argument callback; kind 0 casts its argument to Map for a SaveableStateHolderImpl
 * helper, any other kind passes it unchanged to a SaverKt helper.
 */
package androidx.compose.runtime.saveable;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
  public final int b;

  public h_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke(Object value) {
    // b selects which body this instance runs
    switch (this.b) {
      case 0:
        return SaveableStateHolderImpl.a((Map) value);
      default:
        return SaverKt.b(value);
    }
  }
}
