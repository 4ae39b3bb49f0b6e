/*
 * Kind 0 gives the negated sign of the owner's offset as an int, so offset 30 gives -1; other
 * kinds report whether alpha is above zero.
 */
package app.canvas;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
  public final int kind;

  public SwipeState owner;

  public ValueProvider(int kind) { this.kind = kind; }

  @Override public final Object invoke() {
    switch (kind) {
      case 0: {
      return -((int) Math.signum(owner.offset.getFloatValue()));
    }
      default: {
      return Boolean.valueOf(owner.alpha.getFloatValue() > 0.0f);
    }
    }
  }
}
