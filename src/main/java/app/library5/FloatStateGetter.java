/*
 * Function0 that reads the current value of state each time it is invoked and returns it boxed as
 * a Float; both branches of kind read the same state.
 */
package app.library5;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class FloatStateGetter implements Function0 {
  public final int kind;
  public MutableFloatState state;

  @Override
  public final Object invoke() {
    float value;
    switch (this.kind) {
      case 0 -> value = this.state.getFloatValue();
      default -> value = this.state.getFloatValue();
    }
    return Float.valueOf(value);
  }

  public FloatStateGetter(int $kind) { this.kind = $kind; }
}
