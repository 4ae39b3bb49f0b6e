/*
 * Reruns GameActionsDeckKt.pickerList when Compose restarts its scope. The fields hold the
 * arguments of the first call, and invoke passes them back in pickerList's parameter order.
 */
package app.game.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorRowLambda implements Function2 {

  public List boxes;

  public JarnStageController viewModel;

  public FocusRequester requester;

  public String title;

  public int index;

  public int flags;

  /**
   * changed and extra are the two mask ints of the first call. Only changed gets the force bit 1,
   * so the rerun is not skipped; extra passes through as it is.
   */
  public int changed;

  public int extra;

  public boolean enabled;

  @Override
  public final Object invoke(Object composer, Object force) {
    Composer composer1 = (Composer) composer;
    GameActionsDeckKt.pickerList(
        flags,
        boxes,
        index,
        enabled,
        viewModel,
        requester,
        title,
        composer1,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
        extra);
    return Unit.INSTANCE;
  }
}
