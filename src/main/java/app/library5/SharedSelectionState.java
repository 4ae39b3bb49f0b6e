/*
 * Holds one static snapshot-state set that all code in the process shares.
 */
package app.library5;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

public abstract class SharedSelectionState {
    public static final SnapshotStateSet selection = SnapshotStateKt.mutableStateSetOf();
}
