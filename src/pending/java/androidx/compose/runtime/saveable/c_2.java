/*
 * No-argument callback over a captured object: kind 0 treats c as a SaveableHolder, every other
 * kind as a SaveableStateRegistryWrapper, and each forwards it to that class's static helper.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
  public Object c;
  public final int b;

  public c_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke() {
    int kind = this.b;
    Object captured = this.c;
    // b selects which captured body this instance runs
    switch (kind) {
      case 0:
        return SaveableHolder.a((SaveableHolder) captured);
      default:
        return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) captured);
    }
  }
}
