/*
 * Stateless no-argument callback: kind 0 returns the result of a SaveableStateHolderKt helper, any
 * other kind that of a SaveableStateRegistryKt helper.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
  public final int b;

  public i_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke() {
    // b selects which body this instance runs
    switch (this.b) {
      case 0:
        return SaveableStateHolderKt.a();
      default:
        return SaveableStateRegistryKt.a();
    }
  }
}
