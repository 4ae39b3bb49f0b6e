/*
 * Implements the feed and item data access over the database. Writes run through
 * DBUtil.performSuspending as read-write transactions, and the feed list read runs read-only
 * outside a transaction. getFeeds and getItems return flows from FlowUtil.createFlow that watch
 * one table each and query again after that table changes. Feed rows are inserted with
 * insert-or-ignore and item rows with insert-or-replace, through the two adapters built with the
 * DAO.
 */
package app.data.schema;

import jr.brian.home.data.database.AppDatabase;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import app.entity.FeedDao;
import app.entity.RssFeedEntity;
import config.SwitchSelector;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class InsertAdapters implements FeedDao {
    public AppDatabase database;

    /**
     * Leaves database and both adapters null; whoever uses this constructor must assign them
     * before any method is called.
     */
    public InsertAdapters() {
    }

    /** The RSS DAO of AppDatabase_Impl, over its database, with the two tables' insert adapters. */
    public InsertAdapters(AppDatabase database) {
        this.database = database;
        // Kind 1 writes rss_feeds with OR IGNORE; kind 2 writes rss_items with OR REPLACE.
        this.draftInserter = new InsertAdapter(1);
        this.historyInserter = new InsertAdapter(2);
    }

    public InsertAdapter draftInserter;

    public InsertAdapter historyInserter;

    @Override
    public Object insertFeed(RssFeedEntity feed, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            // If a feed with this URL already exists, nothing changes.
            draftInserter.insert(connection, feed);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getAllFeeds(Continuation<? super List<RssFeedEntity>> continuation) {
        return DBUtil.performSuspending(database, true, false, new SwitchSelector(11), continuation);
    }

    @Override
    public Object updateFeed(FeedQueryRunner query, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    @Override
    public Object replaceItems(List<?> items, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            // Rows in the list overwrite matching items, and items not in the list stay in the
            // table; deleteItemsForFeed is a separate call.
            historyInserter.insert(connection, items);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteItemsForFeed(String url, Continuation<? super Unit> continuation) {
        return delete("DELETE FROM rss_items WHERE feedUrl = ?", url, continuation);
    }

    @Override
    public Object deleteFeed(String url, Continuation<? super Unit> continuation) {
        // Only the feed row is deleted. rss_items has no foreign key to rss_feeds, so the feed's
        // items remain until deleteItemsForFeed removes them.
        return delete("DELETE FROM rss_feeds WHERE url = ?", url, continuation);
    }

    @Override
    public Object saveUrl(int index, String url, Continuation<? super Unit> continuation) {
        // Kind 1 updates sortOrder, so this call stores index as the feed's sort order.
        FeedUpdater update = new FeedUpdater(1);
        update.value = index;
        update.url = url;
        return DBUtil.performSuspending(database, false, true, update, continuation);
    }

    @Override
    public Flow getFeeds() {
        // The table-name array tells the invalidation tracker which changes make the flow query
        // again.
        return FlowUtil.createFlow(database, false, new String[]{"rss_feeds"}, new SwitchSelector(12));
    }

    @Override
    public Flow getItems() {
        return FlowUtil.createFlow(database, false, new String[]{"rss_items"}, new SwitchSelector(13));
    }

    /**
     * Binds the URL to the single placeholder and runs the delete in a write transaction. If no
     * row matches, nothing is deleted and the call still completes.
     */
    private Object delete(String sql, String url, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, url);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
