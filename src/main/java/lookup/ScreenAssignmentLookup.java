package lookup;

import app.launcher2.ScreenAssignment;

/** Finds a ScreenAssignment by its stored name. */
public final class ScreenAssignmentLookup {

    /** The constant with exactly this name; a null or unknown name gives FRONTEND_ON_TOP. */
    public static ScreenAssignment fromName(String name) {
        for (ScreenAssignment assignment : ScreenAssignment.values()) {
            if (assignment.name().equals(name)) {
                return assignment;
            }
        }
        return ScreenAssignment.FRONTEND_ON_TOP;
    }
}
