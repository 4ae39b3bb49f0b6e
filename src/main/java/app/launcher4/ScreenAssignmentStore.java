/*
 * Restores the saved screen assignment when constructed and keeps it in a state flow with a
 * read-only view. setAssignment publishes the new value, then stores its enum name under
 * "assignment" with an asynchronous apply.
 */
package app.launcher4;

import android.content.Context;
import android.content.SharedPreferences;

import lookup.ScreenAssignmentLookup;
import app.launcher2.ScreenAssignment;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenAssignmentStore {

    public final SharedPreferences prefs;
    public final MutableStateFlow assignmentState;
    public final StateFlow assignmentFlow;

    public ScreenAssignmentStore(Context context) {
        context.getClass();
        // Mode 0 is Context.MODE_PRIVATE, so the "screen_assignment_prefs" file belongs to this
        // app alone.
        this.prefs = context.getSharedPreferences("screen_assignment_prefs", 0);
        ScreenAssignmentLookup lookup = ScreenAssignment.Companion;
        // A missing key yields null, which is handed to fromName as is.
        String saved = this.prefs.getString("assignment", null);
        lookup.getClass();
        MutableStateFlow flow = 
            StateFlowKt.MutableStateFlow(ScreenAssignmentLookup.fromName(saved));
        this.assignmentState = flow;
        this.assignmentFlow = FlowKt.asStateFlow(flow);
    }

    public final ScreenAssignment getAssignment() {
        return (ScreenAssignment) assignmentState.getValue();
    }

    public final void setAssignment(ScreenAssignment assignment) {
        // A null assignment throws here, before the flow or the file changes.
        assignment.getClass();
        
        MutableStateFlow flow = assignmentState;
        flow.getClass();
        flow.setValue(assignment);

        SharedPreferences sharedPrefs = prefs;
        sharedPrefs.getClass();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("assignment", assignment.name());
        editor.apply();
    }
}
