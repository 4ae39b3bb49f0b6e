/*
 * Fills a KeyBindingTable with the hint actions for a stage screen. Kind 0 binds only Back; any
 * other kind first binds Confirm to the open hint and then binds Back. In both cases Back runs a
 * RouteLambda that captures the stage controller.
 */
package app.game.flow;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.input.ActionType;
import app.input.KeyBindingTable;

import app.route.RouteLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorHintAction implements Function1 {

  public final int kind;

  public JarnStageController viewModel;

  public ColorHintAction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object table) {
    Unit result = Unit.INSTANCE;
    int kind = this.kind;
    JarnStageController controller = viewModel;
    KeyBindingTable keys = (KeyBindingTable) table;
    switch (kind) {
      case 0:
        {
          // RouteLambda kind 7 is used here, while the Confirm-and-Back table uses kind 9, so Back
          // runs a different route in each table.
          RouteLambda onBack = new RouteLambda(7);
          onBack.captured = controller;
          // The fence orders the write of captured before the lambda is handed to bindAction, so
          // no thread can see the lambda without its controller.
          VarHandle.storeStoreFence();
          KeyBindingTable.bindAction(keys, ActionType.Back, Integer.valueOf(R.string.calvivio_hint_back),
              false, null, null, null, null, onBack, 124);
          break;
        }
      default:
        {
          keys.bind(ActionType.Confirm, R.string.calvivio_hint_open);
          RouteLambda onBack = new RouteLambda(9);
          onBack.captured = controller;
          VarHandle.storeStoreFence();
          KeyBindingTable.bindAction(keys, ActionType.Back, Integer.valueOf(R.string.calvivio_hint_back),
              false, null, null, null, null, onBack, 124);
          break;
        }
    }
    return result;
  }
}
