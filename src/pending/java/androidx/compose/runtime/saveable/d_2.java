/*
 * One-argument callback pairing a captured object c with the call's value; the kind from the
 * constructor decides the helper and the casts applied to both.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {
  public Object c;
  public final int b;

  public d_2(int kind) {
    this.b = kind;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.b;
    Object captured = this.c;
    // b selects which captured body this instance runs
    switch (kind) {
      case 0:
        return SaveableStateHolderImpl.c((SaveableStateHolderImpl) captured, value);
      case 1:
        return MapSaverKt.a((Function1) captured, (List) value);
      // Any kind besides 0 and 1 expects c to be a Saver and value a MutableState.
      default:
        return RememberSaveableKt.a((Saver) captured, (MutableState) value);
    }
  }
}
