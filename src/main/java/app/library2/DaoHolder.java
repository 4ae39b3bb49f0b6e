/*
 * Holds a Room database and an insert adapter as mutable fields.
 */
package app.library2;

import androidx.room.RoomDatabase;

public final class DaoHolder {
    public RoomDatabase database;
    public RoomInsertAdapter insertAdapter;
}
