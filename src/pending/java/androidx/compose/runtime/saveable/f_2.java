/*
 * Composable callback that combines four caller-set fields with the Composer and Integer it
 * receives, forwarding all six to one SaveableStateHolderImpl helper.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;

import functions.ComposableFunction2;

public final class f_2 implements ComposableFunction2 {
  public SaveableStateHolderImpl b;
  public Object c;
  public ComposableFunction2 d;
  public int e;

  @Override
  public final Object invoke(Object composer, Object changed) {
    return SaveableStateHolderImpl.b(this.b, this.c, this.d, this.e, (Composer) composer, (Integer) changed);
  }
}
