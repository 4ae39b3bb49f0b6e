package app.data.schema;

import jr.brian.home.data.database.AppDatabase;

/**
 * DaoFactory sets draftInserter to the rss_feeds adapter and historyInserter to the rss_items
 * adapter.
 */
public final class InsertAdapters {
    public AppDatabase database;

    public InsertAdapter draftInserter;

    public InsertAdapter historyInserter;
}
