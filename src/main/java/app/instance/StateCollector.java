package app.instance;

import android.database.sqlite.SQLiteException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import input.DPadKeyEventsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

// Shared helpers for callers that hold their composer themselves.
public final class StateCollector {

  private StateCollector() {
  }

  // Collects the flow as state in the caller's composition; the state starts at the flow's
  // current value and follows it while the caller stays composed.
  public static State collectAsState(StateFlow flow, Composer composer) {
    return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
  }

  // Same for a flow that has no current value: the state holds initial until the flow emits.
  public static State collectAsState(Flow flow, Object initial, Composer composer) {
    return SnapshotStateKt.collectAsState(flow, initial, null, composer, 0, 2);
  }

  // D-pad actions on a focusable item, in the order up, down, left, right and enter (the centre,
  // enter and A keys).
  public static Modifier withFocusActions(Modifier modifier, Function0<Unit> onUp, Function0<Unit> onDown,
      Function0<Unit> onLeft, Function0<Unit> onRight, Function0<Unit> onEnter) {
    return DPadKeyEventsKt.handleDPadKeyEvents(modifier, onUp, onDown, onLeft, onRight, onEnter);
  }

  // Raises an SQLite failure with its result code, such as 21 (misuse) or 25 (range).
  public static void throwError(int code, String message) {
    throw new SQLiteException("Error code: " + code + (message != null ? ", message: " + message : ""));
  }
}
