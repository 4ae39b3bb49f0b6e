/*
 * Closeable database handle exposing its name, write-ahead logging switch and a writable
 * SupportSQLiteDatabase.
 */
package database;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);

    String getDatabaseName();

    androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase();
}
