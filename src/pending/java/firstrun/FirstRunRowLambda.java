/*
 * A two-argument function that redraws a first-run row from its captured fields. Variant 0 calls
 * LetterRow and any other variant calls checkRequirementsRow, each with the composer from the
 * first argument; the second argument is ignored and Unit is returned.
 */
package firstrun;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FirstRunRowLambda implements Function2 {
  public FirstRunState state;

  public boolean visible;

  public FirstRunController controller;

  public Modifier modifier;

  public int changedFlags;

  public final int variant;

  public FirstRunRowLambda(int variant) {
    this.variant = variant;
  }

  @Override public final Object invoke(Object p0, Object p1) {
    switch (this.variant) {
      case 0: {
        // Bit 0 is set on the saved changed flags before updateChangedFlags.
        FirstRunControllerKt.LetterRow(this.state, this.visible, this.controller, this.modifier, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
      }
      default: {
        FirstRunControllerKt.checkRequirementsRow(this.state, this.visible, this.controller, this.modifier, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
