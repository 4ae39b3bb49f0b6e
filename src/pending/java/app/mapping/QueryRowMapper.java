/*
 * Single Function1 whose behaviour is fixed by the variant given at construction; invoke switches
 * on it and runs one of many unrelated small functions on its one argument. Several variants read
 * SQLite tables (custom icons, RSS feeds, RSS items) into entity lists and close the statement in
 * a finally block. Others test characters, pick a name from a model, rebuild Compose list, grid or
 * pager state from a saved list, or format a preferences entry or a pair as text. Each branch
 * casts the argument to its own type, so a mismatched argument throws ClassCastException.
 */
package app.mapping;

import android.content.Context;

import androidx.compose.ui.graphics.Color;

import app.core.NetworkBridge;
import app.launcher.CursorHelpers;
import app.entity.CustomIconEntity;
import app.entity.RssFeedEntity;
import app.entity.RssItemEntity;
import app.model.CrashLog;
import app.model.GitHubRepoResult;
import app.model2.AppInfo;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.datastore.preferences.core.Preferences;

// Row mappers and small selectors, chosen by variant.
public final class QueryRowMapper implements Function1 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 reaches the default pair formatter.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        Character valueOf;
        switch (this.variant) {
            // Variants 0 and 1 both report whether the character is a colon.
            case 0:
                valueOf = (Character) obj;
                return valueOf.charValue() == ':';
            case 1:
                valueOf = (Character) obj;
                return valueOf.charValue() == ':';
            case 2:
                valueOf = (Character) obj;
                // ':' is the code point right after '9', so this accepts only '0' through '9': '7'
                // gives true, ':' gives false.
                return '0' <= valueOf && valueOf < ':';
            case 3: {
                SQLiteConnection queryResult = (SQLiteConnection) obj;
                // Column indexes are looked up once before stepping, and the finally block closes
                // the statement on every exit, including a throw from a lookup or a read.
                SQLiteStatement cursor = queryResult.prepare("SELECT * FROM custom_icons");
                try {
                    int packageColumnIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "packageName");
                    int iconColumnIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "customIconPath");
                    List records = new ArrayList();
                    while (cursor.step()) {
                        String packageName = cursor.getText(packageColumnIndex);
                        String iconPath = cursor.getText(iconColumnIndex);
                        records.add(new CustomIconEntity(packageName, iconPath));
                    }
                    return records;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                SQLiteConnection dbAccessor = (SQLiteConnection) obj;
                // Feeds come back in ascending sortOrder; the interval and sortOrder are read as
                // long and narrowed to int, so a stored 4294967297 becomes 1.
                SQLiteStatement cursor = dbAccessor.prepare("SELECT * FROM rss_feeds ORDER BY sortOrder ASC");
                try {
                    int urlColumn = CursorHelpers.getColumnIndexOrThrow(cursor, "url");
                    int titleColumn = CursorHelpers.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorHelpers.getColumnIndexOrThrow(cursor, "description");
                    int intervalColumn = CursorHelpers.getColumnIndexOrThrow(cursor, "refreshIntervalMinutes");
                    int lastRefreshColumn = CursorHelpers.getColumnIndexOrThrow(cursor, "lastRefreshedAt");
                    int sortOrderColumn = CursorHelpers.getColumnIndexOrThrow(cursor, "sortOrder");
                    List feeds = new ArrayList();
                    while (cursor.step()) {
                        String url = cursor.getText(urlColumn);
                        String title = cursor.getText(titleColumn);
                        String description = cursor.getText(descriptionColumn);
                        long interval = cursor.getLong(intervalColumn);
                        int intervalMinutes = (int) interval;
                        long lastRefreshedAt = cursor.getLong(lastRefreshColumn);
                        long order = cursor.getLong(sortOrderColumn);
                        int sortOrder = (int) order;
                        feeds.add(new RssFeedEntity(url, title, description, intervalMinutes, lastRefreshedAt, sortOrder));
                    }
                    return feeds;
                } finally {
                    cursor.close();
                }
            }
            case 5: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // Same query and mapping as variant 4, so both return equal lists for the same
                // table contents.
                SQLiteStatement baseCursor2 = database.prepare("SELECT * FROM rss_feeds ORDER BY sortOrder ASC");
                try {
                    int urlColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "url");
                    int titleColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "title");
                    int descriptionColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "description");
                    int intervalColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "refreshIntervalMinutes");
                    int lastRefreshColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "lastRefreshedAt");
                    int sortOrderColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "sortOrder");
                    List list = new ArrayList();
                    while (baseCursor2.step()) {
                        String url = baseCursor2.getText(urlColumn);
                        String title = baseCursor2.getText(titleColumn);
                        String description = baseCursor2.getText(descriptionColumn);
                        int intervalMinutes = (int) baseCursor2.getLong(intervalColumn);
                        long lastRefreshedAt = baseCursor2.getLong(lastRefreshColumn);
                        int sortOrder = (int) baseCursor2.getLong(sortOrderColumn);
                        list.add(new RssFeedEntity(url, title, description, intervalMinutes, lastRefreshedAt, sortOrder));
                    }
                    return list;
                } finally {
                    baseCursor2.close();
                }
            }
            case 6: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // Newest first: ordered by pubDateTimestamp descending, with the pubDate text
                // breaking ties.
                SQLiteStatement baseCursor2 = database.prepare("SELECT * FROM rss_items ORDER BY pubDateTimestamp DESC, pubDate DESC");
                try {
                    int idColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "id");
                    int feedUrlColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "feedUrl");
                    int titleColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "title");
                    int linkColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "link");
                    int descriptionColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "description");
                    int pubDateColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "pubDate");
                    int timestampColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "pubDateTimestamp");
                    int imageColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "imageUrl");
                    int videoColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "videoUrl");
                    int audioColumn = CursorHelpers.getColumnIndexOrThrow(baseCursor2, "audioUrl");
                    List list = new ArrayList();
                    while (baseCursor2.step()) {
                        String id = baseCursor2.getText(idColumn);
                        String feedUrl = baseCursor2.getText(feedUrlColumn);
                        String title = baseCursor2.getText(titleColumn);
                        String link = baseCursor2.getText(linkColumn);
                        String description = baseCursor2.getText(descriptionColumn);
                        String pubDate = baseCursor2.getText(pubDateColumn);
                        long pubDateTimestamp = baseCursor2.getLong(timestampColumn);
                        String imageUrl = baseCursor2.getText(imageColumn);
                        String videoUrl = baseCursor2.getText(videoColumn);
                        String audioUrl = baseCursor2.getText(audioColumn);
                        list.add(new RssItemEntity(id, feedUrl, title, link, description, pubDate, pubDateTimestamp, imageUrl, videoUrl, audioUrl));
                    }
                    return list;
                } finally {
                    baseCursor2.close();
                }
            }
            case 7: {
                CrashLog crashLog = (CrashLog) obj;
                return crashLog.getFileName();
            }
            case 8: {
                List list = (List) obj;
                return g8.r_2.e1(list);
            }
            // The unboxing only enforces that the argument is an Integer; the result is always
            // null.
            case 9:
                ((Integer) obj).intValue();
                return null;
            case 10: {
                // Rebuilds list scroll state from a saved [index, offset] pair of Numbers: [12,
                // 40] gives first visible item 12 scrolled by 40 pixels. A list shorter than two
                // throws.
                List offsets = (List) obj;
                int index = ((Number) offsets.get(0)).intValue();
                int offset = ((Number) offsets.get(1)).intValue();
                return new LazyListState(index, offset);
            }
            case 11: {
                // Only checks the argument's type and returns Unit.
                g0.a1_2 balance = (g0.a1_2) obj;
                return Unit.INSTANCE;
            }
            case 12: {
                File dir = (File) obj;
                try {
                    // The canonical path is computed only to check that it resolves and is then
                    // dropped; an IOException escapes unchecked through sneakyThrow.
                    dir.getCanonicalFile().getAbsolutePath();
                } catch (IOException ioException) {
                    throw sneakyThrow(ioException);
                }
                e2.r0_2 dispatcher = new e2.r0_2();
                dispatcher.a = MutexKt.Mutex(false);
                dispatcher.b = new NetworkBridge(9);
                dispatcher.c = FlowKt.flow(new a8.e_2(2, 4, null));
                // The store-store fence keeps the three field writes above ordered before the
                // object is returned and can be seen by other threads.
                VarHandle.storeStoreFence();
                return dispatcher;
            }
            case 13: {
                SQLiteStatement cursor2 = (SQLiteStatement) obj;
                // Advances one row and reports whether a row was there.
                return cursor2.step();
            }
            case 14: {
                SQLiteStatement cursor2 = (SQLiteStatement) obj;
                // Collects column 0 of each row as an int; duplicates collapse, and no rows gives
                // an empty set.
                SetBuilder packageIndices = new SetBuilder();
                while (cursor2.step()) {
                    packageIndices.add((int) cursor2.getLong(0));
                }
                return SetsKt.build(packageIndices);
            }
            // Variants 15 to 18 each map an AppInfo to its package name.
            case 15:
                AppInfo paragraph = (AppInfo) obj;
                return paragraph.getPackageName();
            case 16:
                paragraph = (AppInfo) obj;
                return paragraph.getPackageName();
            case 17:
                paragraph = (AppInfo) obj;
                return paragraph.getPackageName();
            case 18:
                AppInfo wordId = (AppInfo) obj;
                return wordId.getPackageName();
            case 19:
                GitHubRepoResult repoResult = (GitHubRepoResult) obj;
                return repoResult.getFullName();
            case 20: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Any element that is not an CoroutineDispatcher yields null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 21: {
                // Grid counterpart of variant 10: the same [index, offset] list becomes a
                // LazyGridState.
                List totals = (List) obj;
                int index = ((Number) totals.get(0)).intValue();
                int offset = ((Number) totals.get(1)).intValue();
                return new LazyGridState(index, offset);
            }
            // Checks for an Integer, then always returns the shared empty list.
            case 22:
                ((Integer) obj).intValue();
                return EmptyList.INSTANCE;
            // Returns -1 whatever the integer.
            case 23:
                ((Integer) obj).intValue();
                return -1;
            case 24:
                // The context is not used; the result is always empty.
                Context context = (Context) obj;
                return EmptyList.INSTANCE;
            case 25: {
                // Rebuilds pager state from [page, offset fraction]; the elements must be an
                // Integer and a Float, so [3, 0.25f] works but a Long page throws. The helper
                // keeps the whole list and is passed as PagerState's page-count argument.
                List dimensions = (List) obj;
                int pageIndex = (Integer) dimensions.get(0);
                float pageOffset = (Float) dimensions.get(1);
                a1.a_2 pageCount = new a1.a_2(20);
                pageCount.c = dimensions;
                VarHandle.storeStoreFence();
                return androidx.compose.foundation.pager.PagerStateKt.PagerState(pageIndex, pageOffset, pageCount);
            }
            case 26: {
                // Formats one preferences entry: a byte[] {1, 2} under key "k" gives "  k = 1, 2".
                // Other values go through String.valueOf, so a null value prints "null".
                Map.Entry entry = (Map.Entry) obj;
                Object value = entry.getValue();
                String formatted = value instanceof byte[] ? ArraysKt.joinToString((byte[]) value, ", ", "", "", -1, "...", null)
                        : String.valueOf(entry.getValue());
                return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + formatted;
            }
            case 27: {
                h4.h_2 state = (h4.h_2) obj;
                return ((Number) state.i.getValue()).floatValue();
            }
            case 28: {
                h4.h_2 state = (h4.h_2) obj;
                // Two-color list: boxed black first, then the Color held by the argument.
                return CollectionsKt.listOf(new Color[]{Color.box_impl(Color.Companion.getBlack_0d7_KjU()),
                        (Color) state.g.getValue()});
            }
            default: {
                // Fallback for every other variant: the pair ("Size", "2 MB") gives "• Size — 2
                // MB"; a non-String part fails the cast.
                Pair pair = (Pair) obj;
                return "\u2022 " + (String) pair.getFirst() + " \u2014 " + (String) pair.getSecond();
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it; the cast to T is erased, so the original object
     * is thrown. The RuntimeException return type only lets callers write "throw sneakyThrow(e)",
     * and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public QueryRowMapper(int variant) {
        this.variant = variant;
    }
}
