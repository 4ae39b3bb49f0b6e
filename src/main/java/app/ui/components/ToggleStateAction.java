/*
 * Writes to a shared Boolean MutableState: keyKind 0 clears it, 1 sets it, and any other value
 * flips it.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
  public final int toggleKind;
  public MutableState toggleState;

  public ToggleStateAction(int i) {
    this.toggleKind = i;
  }

  @Override
  public final Object invoke() {
    int toggleKind = this.toggleKind;
    MutableState state = this.toggleState;
    switch (toggleKind) {
      case 0:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 1:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      default:
        // Flipping unboxes the current value, so a null or non-Boolean state throws here.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
  }
}
