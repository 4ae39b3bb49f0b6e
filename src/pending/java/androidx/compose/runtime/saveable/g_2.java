/*
 * Two-argument callback with no captured state: the first argument is always cast to SaverScope,
 * and the kind picks which static helper takes it with the value.
 */
package androidx.compose.runtime.saveable;

import functions.ComposableFunction2;

public final class g_2 implements ComposableFunction2 {
  public final int b;

  public g_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke(Object scopeArg, Object value) {
    int kind = this.b;
    SaverScope scope = (SaverScope) scopeArg;
    // b selects which body this instance runs
    switch (kind) {
      case 0:
        return SaveableStateHolderImpl.d(scope, (SaveableStateHolderImpl) value);
      default:
        return SaverKt.a(scope, value);
    }
  }
}
