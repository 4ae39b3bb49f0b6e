/*
 * Callback through which a tracker reports each new constraint state for a work spec.
 */
package app.network;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintListener {
    void onConstraintChanged(WorkSpec workSpec, ConstraintState constraintState);
}
