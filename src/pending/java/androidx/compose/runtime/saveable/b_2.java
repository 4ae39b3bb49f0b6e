/*
 * Holds six caller-assigned fields and, when invoked with no arguments, hands them in declaration
 * order to one RememberSaveableKt helper.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
  public SaveableHolder b;
  public Saver c;
  public SaveableStateRegistry d;
  public String e;
  public Object f;
  public Object[] g;

  @Override
  public final Object invoke() {
    return RememberSaveableKt.b(this.b, this.c, this.d, this.e, this.f, this.g);
  }
}
