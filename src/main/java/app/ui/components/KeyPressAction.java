/*
 * Adapts a one-argument key handler to a no-argument callback by passing it a fixed value chosen
 * by keyKind.
 */
package app.ui.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyPressAction implements Function0 {
  public final int keyKind;
  public Function1 keyHandler;

  public KeyPressAction(int i) {
    this.keyKind = i;
  }

  @Override
  public final Object invoke() {
    int keyKind = this.keyKind;
    Function1 function1 = keyHandler;
    // keyKind 0 passes 1, 1 passes an empty string, 2 passes 2, 3 passes 29, and any other value
    // passes 13; 13 and 29 match the ids the keyboard rows give their swap keys.
    switch (keyKind) {
      case 0:
        function1.invoke(1);
        return Unit.INSTANCE;
      case 1:
        function1.invoke("");
        return Unit.INSTANCE;
      case 2:
        function1.invoke(2);
        return Unit.INSTANCE;
      case 3:
        function1.invoke(29);
        return Unit.INSTANCE;
      default:
        function1.invoke(13);
        return Unit.INSTANCE;
    }
  }
}
