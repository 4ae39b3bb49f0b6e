/*
 * Cursor over one prepared SQL statement: values are bound by index before stepping, rows are
 * walked with moveToNext, and each row's columns are read by index.
 */
package database;

public interface SqlCursor extends AutoCloseable {

    default boolean getBoolean() {
        // Reads only column 0 of the current row, so any non-zero long such as 5 or -1 gives true
        // and 0 gives false.
        return getLong(0) != 0;
    }

    boolean moveToNext();

    /** Releases the statement; like SQLite's statements it throws no checked exception. */
    @Override
    void close();

    void bindLong(int index, long value);

    void bindNull(int index);

    void clearBindings();

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    boolean isNull(int index);

    void bindString(int index, String value);

    void bindDouble(double value);

    void reset();

    String getString(int index);
}
