/*
 * Evaluates a Boolean condition over an Animatable and two MutableState values on each invocation,
 * so every result reflects the states as they are at that moment.
 */
package app.library5;

import androidx.compose.runtime.MutableState;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;

/**
 * Boolean conditions over an animation scope and two states, selected by [kind].
 */
public final class ConditionCheck implements Function0 {
  public final int kind;

  public Animatable scope;
  public MutableState first;
  /**
   * Holds an ArtworkType for kind 0 and a Boolean for other kinds; a mismatched value throws
   * ClassCastException.
   */
  public MutableState second;

  public ConditionCheck(int $kind) { this.kind = $kind; }

  @Override
  public final Object invoke() {
    return switch (this.kind) {
      // && binds tighter than ||, so kind 0 reads first || (second's value non-null && animation
      // running): a true first is enough on its own.
      case 0 -> Boolean.valueOf(
        ((Boolean) this.first.getValue()).booleanValue()
          || ((ArtworkType) this.second.getValue()).value != null
          && this.scope.isRunning()
      );
      // True only when the animation is idle and both states hold false.
      default -> Boolean.valueOf(
        !this.scope.isRunning()
          && !((Boolean) this.first.getValue()).booleanValue()
          && !((Boolean) this.second.getValue()).booleanValue()
      );
    };
  }
}
