package app.launcher;

import androidx.sqlite.SQLiteStatement;

/**
 * Looks up result columns of a prepared statement by name.
 */
public final class CursorHelpers {

    private CursorHelpers() {
    }

    /**
     * Returns the index of the column called name (or `name`, as SQLite may report a quoted
     * name), and throws IllegalArgumentException naming the columns there are when it is absent.
     */
    public static int getColumnIndexOrThrow(SQLiteStatement cursor, String name) {
        int count = cursor.getColumnCount();
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            String column = cursor.getColumnName(i);
            if (name.equals(column) || quoted.equals(column)) {
                return i;
            }
        }
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                columns.append(", ");
            }
            columns.append(cursor.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + columns + "]");
    }
}
