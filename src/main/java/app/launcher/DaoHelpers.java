package app.launcher;

import database.SqlCursor;

/**
 * Column lookup for the DAO query bodies.
 */
public final class DaoHelpers {

    private DaoHelpers() {
    }

    /** The index of the column called name; see {@link CursorHelpers#getColumnIndexOrThrow}. */
    public static int getColumnIndexOrThrow(SqlCursor cursor, String name) {
        return CursorHelpers.getColumnIndexOrThrow(cursor, name);
    }
}
