/*
 * Holds one process-wide snapshot state map; Compose code that reads it recomposes when its
 * entries change.
 */
package firstrun;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public abstract class RowFadeRegistry {
  public static final SnapshotStateMap states = SnapshotStateKt.mutableStateMapOf();
}
