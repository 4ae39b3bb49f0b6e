package app.launcher2;

import lookup.ScreenAssignmentLookup;

/** Which screen of a two-screen device shows the front end. Stored by name. */
public enum ScreenAssignment {
    FRONTEND_ON_TOP,
    FRONTEND_ON_BOTTOM;

    public static final ScreenAssignmentLookup Companion = new ScreenAssignmentLookup();
}
