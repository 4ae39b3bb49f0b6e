package app.launcher4;

import android.content.Context;
import android.content.SharedPreferences;

import lookup.ScreenAssignmentLookup;
import app.launcher2.ScreenAssignment;

public final class ScreenAssignmentStore {

    public final SharedPreferences prefs;
    public final xc.d1_2 assignmentState;
    public final xc.n0_2 assignmentFlow;

    /**
     * Mode 0 is MODE_PRIVATE. The stored assignment is read synchronously on the constructing
     * thread.
     */
    public ScreenAssignmentStore(Context context) {
        context.getClass();
        this.prefs = context.getSharedPreferences("screen_assignment_prefs", 0);
        ScreenAssignmentLookup lookup = ScreenAssignment.Companion;
        // With no stored value, null goes to fromName, so whatever it returns for null becomes the
        // first-run assignment.
        String saved = this.prefs.getString("assignment", null);
        lookup.getClass();
        xc.d1_2 flow = 
            xc.s0_2.c(ScreenAssignmentLookup.fromName(saved));
        this.assignmentState = flow;
        this.assignmentFlow = new xc.n0_2(flow);
    }

    public final ScreenAssignment getAssignment() {
        return (ScreenAssignment) assignmentState.getValue();
    }

    /**
     * The state updates before the write. The value is stored by enum name, so renaming a constant
     * orphans saved values.
     */
    public final void setAssignment(ScreenAssignment assignment) {
        assignment.getClass();
        
        xc.d1_2 flow = assignmentState;
        flow.getClass();
        flow.k(null, assignment);

        SharedPreferences sharedPrefs = prefs;
        sharedPrefs.getClass();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("assignment", assignment.name());
        editor.apply();
    }
}
