/*
 * Recompose callbacks that call one composable again with captured arguments, the composer
 * received and the stored flags with the force bit added. first and second hold different types
 * per kind and are cast at the call, so each kind must be paired with matching values.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.shell.util.ScreenHelpers;

/** Recomposition lambdas that re-invoke one of four composables, selected by [kind]. */
public final class ScreenContentWrapper implements Function2 {
  public final int kind;
  public int flags;

  /**
   * Kind 0 uses a PanelModel and a Function0, kind 1 a JarnLibraryGame and a Function1, kind 2 a
   * PendingAction and a FocusRequester, and any other kind a SelectionOwner and a FocusRequester.
   */
  public Object first;
  public Object second;

  /**
   * Passed as the enabled argument of whichever composable the kind selects.
   */
  public boolean flag;

  public ScreenContentWrapper(int $kind) { this.kind = $kind; }

  @Override
  public final Object invoke(Object $composer, Object others) {
    int forceFlag;
    int changedFlags;
    boolean enabled;

    switch (this.kind) {
      case 0 -> {
        changedFlags = this.flags;
        enabled = this.flag;
        // 1 is the force bit, which makes the restarted composable run instead of skipping.
        forceFlag = 1;
        StacksMapStripKt.mapOverlay((PanelModel) this.first, (Function0) this.second, enabled, ((Composer) $composer), RecomposeScopeImplKt.updateChangedFlags(changedFlags | forceFlag));
      }

      case 1 -> {
        changedFlags = this.flags;
        enabled = this.flag;
        forceFlag = 1;
        // Here enabled comes second, before the Function1, unlike the other kinds.
        LibraryStageKt.continuePlayingBanner((JarnLibraryGame) this.first, enabled, (Function1) this.second, ((Composer) $composer), RecomposeScopeImplKt.updateChangedFlags(changedFlags | forceFlag));
      }

      case 2 -> {
        changedFlags = this.flags;
        enabled = this.flag;
        forceFlag = 1;
        LibraryTabRevealKt.LibraryRevealTiming((PendingAction) this.first, (FocusRequester) this.second, enabled, ((Composer) $composer), RecomposeScopeImplKt.updateChangedFlags(changedFlags | forceFlag));
      }

      default -> {
        changedFlags = this.flags;
        enabled = this.flag;
        forceFlag = 1;
        ScreenHelpers.nowEntryFocus((SelectionOwner) this.first, (FocusRequester) this.second, enabled, ((Composer) $composer), RecomposeScopeImplKt.updateChangedFlags(changedFlags | forceFlag));
      }
    }
    return Unit.INSTANCE;
  }
}
