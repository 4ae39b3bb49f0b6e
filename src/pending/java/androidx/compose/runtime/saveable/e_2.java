/*
 * Captures a SaveableStateHolderImpl, an arbitrary object and a SaveableStateRegistryWrapper, then
 * forwards them with the DisposableEffectScope passed to invoke to one static helper.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1 {
  public SaveableStateHolderImpl b;
  public Object c;
  public SaveableStateRegistryWrapper d;

  @Override
  public final Object invoke(Object scope) {
    return SaveableStateHolderImpl.e(this.b, this.c, this.d, (DisposableEffectScope) scope);
  }
}
