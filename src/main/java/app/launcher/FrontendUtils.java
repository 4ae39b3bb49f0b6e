package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Helpers for the DAO statement bodies.
 */
public final class FrontendUtils {

    private FrontendUtils() {
    }

    /** The number of rows the connection's last INSERT, UPDATE or DELETE changed (SQLite's changes()). */
    public static int getChangeCount(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT changes()")) {
            statement.step();
            return (int) statement.getLong(0);
        }
    }
}
