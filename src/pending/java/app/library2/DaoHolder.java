package app.library2;

import app.util2.RemoteService;

/**
 * Pairs a database handle with the insert adapter used against it.
 */
public final class DaoHolder {
    public RemoteService database;
    public RoomInsertAdapter insertAdapter;
}
