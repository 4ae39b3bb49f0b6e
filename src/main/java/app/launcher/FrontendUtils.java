package app.launcher;

import database.DatabaseConnection;
import database.SqlCursor;

/**
 * Helpers for the DAO statement bodies.
 */
public final class FrontendUtils {

    private FrontendUtils() {
    }

    /** The number of rows the connection's last INSERT, UPDATE or DELETE changed (SQLite's changes()). */
    public static int getChangeCount(DatabaseConnection connection) {
        try (SqlCursor statement = connection.prepare("SELECT changes()")) {
            statement.moveToNext();
            return (int) statement.getLong(0);
        }
    }
}
