package app.launcher;

import androidx.sqlite.SQLiteStatement;

/**
 * Column lookup for the DAO query bodies.
 */
public final class DaoHelpers {

    private DaoHelpers() {
    }

    /** The index of the column called name; see {@link CursorHelpers#getColumnIndexOrThrow}. */
    public static int getColumnIndexOrThrow(SQLiteStatement cursor, String name) {
        return CursorHelpers.getColumnIndexOrThrow(cursor, name);
    }
}
