/*
 * Builds a DAO object when invoked, chosen by kind. 0 gives a FeedInserter holding a custom_icons
 * insert adapter; any other value gives an InsertAdapters with the rss_feeds and rss_items
 * adapters. database must be assigned before invoke, since each new DAO copies it.
 */
package app.data.schema;

import java.lang.invoke.VarHandle;

import jr.brian.home.data.database.AppDatabase_Impl;
import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final int kind;

    public AppDatabase_Impl database;

    public DaoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FeedInserter feed = new FeedInserter();
                feed.database = this.database;
                feed.rssFeedInserter = new InsertAdapter(0);
                // The store-store fence makes the field writes above visible before the returned
                // reference can be seen. Another thread that receives the DAO therefore never sees
                // its database or adapter still null.
                VarHandle.storeStoreFence();
                return feed;
            default:
                InsertAdapters draft = new InsertAdapters();
                draft.database = this.database;
                draft.draftInserter = new InsertAdapter(1);
                draft.historyInserter = new InsertAdapter(2);
                VarHandle.storeStoreFence();
                return draft;
        }
    }
}
