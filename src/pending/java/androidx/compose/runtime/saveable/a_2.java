/*
 * Turns a captured object into a two-argument callback taking a SaverScope and a value; the
 * constructor's kind picks the helper and the casts applied to c and value.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import functions.ComposableFunction2;

public final class a_2 implements ComposableFunction2 {
  public Object c;
  public final int b;

  public a_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke(Object scope, Object value) {
    int kind = this.b;
    Object captured = this.c;
    // b selects which captured body this instance runs
    switch (kind) {
      case 0:
        return ListSaverKt.a((ComposableFunction2) captured, (SaverScope) scope, value);
      case 1:
        return MapSaverKt.b((ComposableFunction2) captured, (SaverScope) scope, value);
      // Kinds other than 0 and 1 land here, so c must be a Saver and value a MutableState.
      default:
        return RememberSaveableKt.c((Saver) captured, (SaverScope) scope, (MutableState) value);
    }
  }
}
