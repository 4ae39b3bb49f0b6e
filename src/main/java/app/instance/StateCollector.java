package app.instance;

import android.database.sqlite.SQLiteException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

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

  // Raises an SQLite failure with its result code, such as 21 (misuse) or 25 (range).
  public static void throwError(int code, String message) {
    throw new SQLiteException("Error code: " + code + (message != null ? ", message: " + message : ""));
  }
}
