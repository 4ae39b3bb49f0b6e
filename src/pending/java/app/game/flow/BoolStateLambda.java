/*
 * Reruns JarnCompanionPickerKt.companionSheetHost when Compose restarts its scope. The enabled
 * flag, mode and changed mask are stored in the fields before the lambda is registered, and invoke
 * passes them back unchanged along with the composer it receives.
 */
package app.game.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.input.CompanionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolStateLambda implements Function2 {

  /**
   * Picks a switch branch in invoke; the three branches make the same call with the same
   * arguments, so every value gives the same result.
   */
  public final int kind;

  public boolean enabled;

  public CompanionMode state;

  /**
   * The mask from the first call. invoke ORs in 1, the Compose force bit, so the rerun is not
   * skipped when the enabled flag and mode compare as unchanged.
   */
  public int changed;

  public BoolStateLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object force) {
    switch (kind) {
      case 0:
        {
          boolean present = enabled;
          CompanionMode mode = state;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          // updateChangedFlags turns the stored mask into the form a fresh call expects before
          // companionSheetHost reads it.
          JarnCompanionPickerKt.companionSheetHost(
              present,
              mode,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      case 1:
        {
          boolean present = enabled;
          CompanionMode mode = state;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          JarnCompanionPickerKt.companionSheetHost(
              present,
              mode,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      default:
        {
          boolean present = enabled;
          CompanionMode mode = state;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          JarnCompanionPickerKt.companionSheetHost(
              present,
              mode,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
