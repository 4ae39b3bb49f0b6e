/*
 * A single Function1 whose behaviour is picked by the int passed to its constructor, with that int
 * as its only state. Most variants take a SQLiteConnection, prepare one SQL statement against the
 * games, media, collections, collection_games, sources or play_history tables, and step through
 * the result. Each row is mapped into an app.library2 row or entity object, and the rows come back
 * as an ArrayList. One variant deletes rows and returns Unit instead. The remaining variants find
 * the Activity behind a Compose context, release a parent semantics node, read an RSS item's key
 * or rebuild a LazyListState, and every throwable leaves invoke unchecked through
 * rethrowUnchecked.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.material3.internal.ParentSemanticsNode;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui.compose2.RssItem;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;
import app.library2.CollectionEntity;
import app.library2.CollectionGameEntity;
import app.library2.CollectionMemberRow;
import app.library2.GameEntity;
import app.library2.GameInfoRow;
import app.library2.GameKeyRow;
import app.library2.GamePlayRow;
import app.library2.GameSearchRow;
import app.library2.PlayGameKey;
import app.library2.SourceEntity;
import app.library2.SourceGameCount;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

// Runs one of several small functions (database queries and UI helpers), chosen by variant.
public final class QueryDispatcher implements Function1 {

    /**
     * Fixed at construction and read by every invoke call to pick the switch case, so one instance
     * always performs the same operation.
     */
    public final int variant;

    /**
     * Accepts any int without checking it; a value with no matching case only fails later, when
     * invoke throws IllegalArgumentException.
     */
    public QueryDispatcher(int i) {
        this.variant = i;
    }

    /**
     * The type of obj depends on the variant (composition scope, traversable node,
     * SQLiteConnection, RssItem, Integer or List), and passing the wrong type fails with
     * ClassCastException, which the catch below rethrows unchanged.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Wrapping the whole switch lets the SQL, cast and argument errors of every branch leave
        // through the single catch at the bottom.
        try {
            // Stays null unless case 1 finds an Activity, so that case can return null when the
            // context chain holds none.
            Object activity = null;
            switch (this.variant) {
                // Resolves the Activity that hosts the composition by unwrapping the current
                // LocalContext.
                case 1: {
                    // Reads the value the LocalContext composition local holds at this point in
                    // the tree, which is often a wrapper around the Activity rather than the
                    // Activity itself.
                    Context context = ((CompositionLocalAccessorScope) obj).getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                    while (true) {
                        // Activity is itself a ContextWrapper, so this first test only stops on
                        // contexts that cannot be unwrapped any further, and the Activity check
                        // below is still reached for real activities.
                        if (!(context instanceof ContextWrapper)) {
                            break;
                        } else if (context instanceof Activity) {
                            activity = context;
                            break;
                        } else {
                            // Steps one wrapper layer inward; for example a themed wrapper whose
                            // base context is the Activity is matched as an Activity on the next
                            // pass.
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    }
                    // Returns null when the walk ends at a plain Context that is neither a wrapper
                    // nor an Activity.
                    return (Activity) activity;
                }
                // Releases the semantics that a child merged into this parent node, returning a
                // Boolean to the caller.
                case 3: {
                    TraversableNode node = (TraversableNode) obj;
                    // Throws NullPointerException if no node was passed, before the cast below
                    // runs.
                    node.getClass();
                    // Throws ClassCastException for any TraversableNode that is not a
                    // ParentSemanticsNode.
                    ParentSemanticsNode semanticsNode = (ParentSemanticsNode) node;
                    // Clears the parent's consumed flag and invalidates its semantics, so they are
                    // recomputed without the child's (material3's child-parent semantics).
                    semanticsNode.releaseSemantics();
                    // The result is FALSE every time, whatever the node's state was.
                    return Boolean.FALSE;
                }
                // Loads the collection_games rows whose systemId equals the literal bound below.
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The single placeholder is filled by bindText before the first step; stepping
                    // an unbound statement would compare systemId against NULL and match nothing.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM collection_games WHERE systemId = ?");
                    try {
                        // SQLite parameter indexes start at 1, so index 1 is the only placeholder
                        // in this query.
                        cursor.bindText(1, "@app");
                        // Column indexes are resolved by name once, before the loop, so the order
                        // of columns that SELECT * yields does not affect the mapping.
                        int collectionIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "collectionId");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int relativePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "relativePath");
                        int addedAtIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "addedAt");
                        // An empty result still returns an empty list, not null.
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new CollectionGameEntity(cursor.getLong(collectionIdIndex), cursor.getText(systemIdIndex), cursor.getText(relativePathIndex), cursor.getLong(addedAtIndex)));
                        }
                        return list;
                    } finally {
                        // Closing in finally releases the statement even when binding, stepping or
                        // mapping throws; the list is complete before this runs.
                        cursor.close();
                    }
                }
                // Lists collection memberships joined to their games, keeping only games that are
                // not hidden.
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The join must match both systemId and relativePath, since those two columns
                    // together identify a game in collection_games; a membership whose game row is
                    // missing or hidden drops out of the result.
                    SQLiteStatement cursor = connection.prepare("\n        SELECT cg.collectionId AS collectionId, g.systemId AS systemId,\n            g.relativePath AS relativePath, g.absolutePath AS absolutePath\n        FROM collection_games cg\n        JOIN games g ON g.systemId = cg.systemId AND g.relativePath = cg.relativePath\n        WHERE g.isHidden = 0\n        ");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // Columns are read by position, so 0 to 3 must stay in the same order
                            // as the SELECT list; reordering the query without changing these
                            // indexes maps values into the wrong fields.
                            long collectionId = cursor.getLong(0);
                            String systemId = cursor.getText(1);
                            String relativePath = cursor.getText(2);
                            // absolutePath may be NULL, so it is tested first and kept as a Java
                            // null instead of being read as text.
                            String absolutePath = cursor.isNull(3) ? null : cursor.getText(3);
                            // Throws NullPointerException if systemId or relativePath came back
                            // null, so a row missing either key fails the whole query instead of
                            // producing a partial row.
                            systemId.getClass();
                            relativePath.getClass();
                            // The row is built empty and filled through its setters, one per
                            // selected column.
                            CollectionMemberRow row = new CollectionMemberRow();
                            row.setCollectionId(collectionId);
                            row.setSystemId(systemId);
                            row.setRelativePath(relativePath);
                            row.setAbsolutePath(absolutePath);
                            // Orders the setter writes before the store that puts the row into the
                            // list, so code that later reaches the row through the list does not
                            // see those writes out of order.
                            VarHandle.storeStoreFence();
                            list.add(row);
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads every collection_games row with no filter, mapping it the same way as
                // variant 4.
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // No WHERE clause, so memberships of hidden games are included as well.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM collection_games");
                    try {
                        int collectionIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "collectionId");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int relativePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "relativePath");
                        int addedAtIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "addedAt");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new CollectionGameEntity(cursor.getLong(collectionIdIndex), cursor.getText(systemIdIndex), cursor.getText(relativePathIndex), cursor.getLong(addedAtIndex)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads all collections as CollectionEntity objects.
                case 7: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Sorts by position first; only collections that share a position are ordered
                    // by name, ignoring case, so for example "alpha" and "Beta" at the same
                    // position come out in that order.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM collections ORDER BY position, name COLLATE NOCASE");
                    try {
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "name");
                        int createdAtIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "createdAt");
                        int positionIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "position");
                        int imagePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "imagePath");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // position is stored as a 64-bit integer and narrowed to int;
                            // imagePath is the only nullable column and becomes null when unset.
                            list.add(new CollectionEntity(cursor.getLong(idIndex), cursor.getText(nameIndex), cursor.getLong(createdAtIndex), (int) cursor.getLong(positionIndex), cursor.isNull(imagePathIndex) ? null : cursor.getText(imagePathIndex)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Runs the same query and mapping as variant 7 and returns a new list on every
                // call.
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM collections ORDER BY position, name COLLATE NOCASE");
                    try {
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "name");
                        int createdAtIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "createdAt");
                        int positionIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "position");
                        int imagePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "imagePath");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new CollectionEntity(cursor.getLong(idIndex), cursor.getText(nameIndex), cursor.getLong(createdAtIndex), (int) cursor.getLong(positionIndex), cursor.isNull(imagePathIndex) ? null : cursor.getText(imagePathIndex)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Builds one GameInfoRow per visible game, joined with its media paths and sorted
                // by display name, ignoring case.
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The LEFT OUTER JOIN keeps games that have no media row; such a game still
                    // appears, with every m.* column NULL.
                    SQLiteStatement cursor = connection.prepare("\n        SELECT\n            g.id AS gameId,\n            g.systemId AS systemId,\n            g.absolutePath AS absolutePath,\n            g.relativePath AS relativePath,\n            g.displayName AS displayName,\n            g.rating AS rating,\n            g.developer AS developer,\n            g.publisher AS publisher,\n            g.genre AS genre,\n            g.isFavorite AS isFavorite,\n            g.playCount AS playCount,\n            g.playTimeMinutes AS playTimeMinutes,\n            g.lastPlayed AS lastPlayed,\n            g.emulatorPackage AS emulatorPackage,\n            g.launchCommand AS launchCommand,\n            m.coverPath AS coverPath,\n            m.physicalMediaPath AS physicalMediaPath,\n            m.marqueePath AS marqueePath,\n            m.screenshotPath AS screenshotPath,\n            m.fanartPath AS fanartPath,\n            m.titlescreenPath AS titlescreenPath,\n            m.miximagePath AS miximagePath\n        FROM games g\n        LEFT OUTER JOIN media m ON m.gameId = g.id\n        WHERE g.isHidden = 0\n        ORDER BY g.displayName COLLATE NOCASE\n        ");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // Positions 0 to 21 follow the SELECT list. rating is read as a double
                            // and narrowed to Float, isFavorite becomes true for any non-zero
                            // value, and lastPlayed is boxed or null. Positions 15 to 21 are the
                            // media paths, all null for a game with no media row.
                            list.add(new GameInfoRow(cursor.getLong(0), cursor.getText(1), cursor.isNull(2) ? null : cursor.getText(2), cursor.getText(3), cursor.getText(4), cursor.isNull(5) ? null : Float.valueOf((float) cursor.getDouble(5)), cursor.isNull(6) ? null : cursor.getText(6), cursor.isNull(7) ? null : cursor.getText(7), cursor.isNull(8) ? null : cursor.getText(8), ((int) cursor.getLong(9)) != 0, (int) cursor.getLong(10), (int) cursor.getLong(11), cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12)), cursor.isNull(13) ? null : cursor.getText(13), cursor.isNull(14) ? null : cursor.getText(14), cursor.isNull(15) ? null : cursor.getText(15), cursor.isNull(16) ? null : cursor.getText(16), cursor.isNull(17) ? null : cursor.getText(17), cursor.isNull(18) ? null : cursor.getText(18), cursor.isNull(19) ? null : cursor.getText(19), cursor.isNull(20) ? null : cursor.getText(20), cursor.isNull(21) ? null : cursor.getText(21)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads the lightweight search rows (id, system, name and paths) of every visible
                // game, sorted by name, ignoring case.
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement cursor = connection.prepare("\n        SELECT id, systemId, displayName, relativePath, absolutePath FROM games\n        WHERE isHidden = 0 ORDER BY displayName COLLATE NOCASE\n        ");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(0);
                            String systemId = cursor.getText(1);
                            String displayName = cursor.getText(2);
                            String relativePath = cursor.getText(3);
                            // absolutePath is the one nullable column here; the other four are
                            // read directly.
                            String absolutePath = cursor.isNull(4) ? null : cursor.getText(4);
                            // Throws NullPointerException if any of the three required text
                            // columns is null.
                            systemId.getClass();
                            displayName.getClass();
                            relativePath.getClass();
                            // The constructor already receives all five values, and the setters
                            // below write the same values again, so both must be updated together
                            // if a column is added.
                            GameSearchRow row = new GameSearchRow(id, systemId, displayName, relativePath, absolutePath);
                            row.setId(id);
                            row.setSystemId(systemId);
                            row.setDisplayName(displayName);
                            row.setRelativePath(relativePath);
                            row.setAbsolutePath(absolutePath);
                            // Orders the field writes before the row is placed in the list, as in
                            // variant 5.
                            VarHandle.storeStoreFence();
                            list.add(row);
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Counts games per source and system, including hidden games, since there is no
                // isHidden filter.
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Each distinct (sourceId, systemId) pair yields one row; for example, source
                    // 1 holding three games of one system and two of another gives two rows, with
                    // counts 3 and 2.
                    SQLiteStatement cursor = connection.prepare("SELECT sourceId, systemId, COUNT(*) AS gameCount FROM games GROUP BY sourceId, systemId");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // Columns are read by position in SELECT order: 0 is sourceId, 1 is
                            // systemId and 2 is the count.
                            long sourceId = cursor.getLong(0);
                            String systemId = cursor.getText(1);
                            // COUNT(*) is narrowed to int.
                            list.add(new SourceGameCount(sourceId, systemId, (int) cursor.getLong(2)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads the identifying paths of every visible game, in no guaranteed order
                // because the query has no ORDER BY.
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement cursor = connection.prepare("SELECT systemId, absolutePath, relativePath FROM games WHERE isHidden = 0");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            String systemId = cursor.getText(0);
                            // absolutePath may be null; systemId and relativePath are checked for
                            // null just below.
                            String absolutePath = cursor.isNull(1) ? null : cursor.getText(1);
                            String relativePath = cursor.getText(2);
                            systemId.getClass();
                            relativePath.getClass();
                            // The values go in through the constructor and are then written again
                            // by the setters, so both paths need to agree.
                            GameKeyRow row = new GameKeyRow(systemId, absolutePath, relativePath);
                            row.setSystemId(systemId);
                            row.setAbsolutePath(absolutePath);
                            row.setRelativePath(relativePath);
                            // Orders the field writes before the row is published into the list.
                            VarHandle.storeStoreFence();
                            list.add(row);
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Runs the same grouped count as variant 11, hidden games included, and maps it
                // the same way.
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement cursor = connection.prepare("SELECT sourceId, systemId, COUNT(*) AS gameCount FROM games GROUP BY sourceId, systemId");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            long sourceId = cursor.getLong(0);
                            String systemId = cursor.getText(1);
                            list.add(new SourceGameCount(sourceId, systemId, (int) cursor.getLong(2)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Finds every game row whose (systemId, relativePath) pair is shared by more than
                // one row.
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The inner query keeps only pairs with COUNT(*) > 1, and the join then
                    // returns every row of each such pair. For example, two rows with the same
                    // systemId and relativePath but different sourceIds both come back, while a
                    // pair seen once is left out. Hidden rows are included.
                    SQLiteStatement cursor = connection.prepare("\n        SELECT g.* FROM games g\n        JOIN (\n            SELECT systemId, relativePath FROM games\n            GROUP BY systemId, relativePath HAVING COUNT(*) > 1\n        ) d ON g.systemId = d.systemId AND g.relativePath = d.relativePath\n        ");
                    try {
                        // All 24 GameEntity columns are resolved by name once, before any row is
                        // read, so the constructor call below must keep its argument order in step
                        // with this list.
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int sourceIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "sourceId");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int relativePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "relativePath");
                        int absolutePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "absolutePath");
                        int displayNameIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "displayName");
                        int descriptionIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "description");
                        int ratingIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "rating");
                        int releaseDateIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "releaseDate");
                        int developerIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "developer");
                        int publisherIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "publisher");
                        int genreIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "genre");
                        int playersIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "players");
                        int isFavoriteIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "isFavorite");
                        int isHiddenIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "isHidden");
                        int playCountIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "playCount");
                        int playTimeMinutesIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "playTimeMinutes");
                        int lastPlayedIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "lastPlayed");
                        int crc32Index = CursorHelpers.getColumnIndexOrThrow(cursor, "crc32");
                        int md5Index = CursorHelpers.getColumnIndexOrThrow(cursor, "md5");
                        int fileSizeBytesIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                        int emulatorPackageIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "emulatorPackage");
                        int launchCommandIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "launchCommand");
                        int emulatorCoreIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "emulatorCore");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // Nullable columns go through isNull first, while id, sourceId,
                            // systemId, relativePath and displayName are read directly. rating is
                            // narrowed to Float, and isFavorite and isHidden become true for any
                            // non-zero value. playCount and playTimeMinutes are narrowed to int,
                            // and lastPlayed and fileSizeBytes are boxed Longs or null.
                            list.add(new GameEntity(cursor.getLong(idIndex), cursor.getLong(sourceIdIndex), cursor.getText(systemIdIndex), cursor.getText(relativePathIndex), cursor.isNull(absolutePathIndex) ? null : cursor.getText(absolutePathIndex), cursor.getText(displayNameIndex), cursor.isNull(descriptionIndex) ? null : cursor.getText(descriptionIndex), cursor.isNull(ratingIndex) ? null : Float.valueOf((float) cursor.getDouble(ratingIndex)), cursor.isNull(releaseDateIndex) ? null : cursor.getText(releaseDateIndex), cursor.isNull(developerIndex) ? null : cursor.getText(developerIndex), cursor.isNull(publisherIndex) ? null : cursor.getText(publisherIndex), cursor.isNull(genreIndex) ? null : cursor.getText(genreIndex), cursor.isNull(playersIndex) ? null : cursor.getText(playersIndex), ((int) cursor.getLong(isFavoriteIndex)) != 0, ((int) cursor.getLong(isHiddenIndex)) != 0, (int) cursor.getLong(playCountIndex), (int) cursor.getLong(playTimeMinutesIndex), cursor.isNull(lastPlayedIndex) ? null : Long.valueOf(cursor.getLong(lastPlayedIndex)), cursor.isNull(crc32Index) ? null : cursor.getText(crc32Index), cursor.isNull(md5Index) ? null : cursor.getText(md5Index), cursor.isNull(fileSizeBytesIndex) ? null : Long.valueOf(cursor.getLong(fileSizeBytesIndex)), cursor.isNull(emulatorPackageIndex) ? null : cursor.getText(emulatorPackageIndex), cursor.isNull(launchCommandIndex) ? null : cursor.getText(launchCommandIndex), cursor.isNull(emulatorCoreIndex) ? null : cursor.getText(emulatorCoreIndex)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads visible games that show any activity: a last-played time, some play time,
                // or the favorite flag.
                case 15: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // A row passes when any one of the three tests holds; for example, lastPlayed
                    // NULL, playTimeMinutes 0 and isFavorite 1 is included, while NULL, 0 and 0 is
                    // excluded.
                    SQLiteStatement cursor = connection.prepare("\n        SELECT systemId, absolutePath, relativePath, lastPlayed, playTimeMinutes, isFavorite\n        FROM games\n        WHERE isHidden = 0 AND (lastPlayed IS NOT NULL OR playTimeMinutes > 0 OR isFavorite = 1)\n        ");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            String systemId = cursor.getText(0);
                            String absolutePath = cursor.isNull(1) ? null : cursor.getText(1);
                            String relativePath = cursor.getText(2);
                            // lastPlayed is boxed or null; playTimeMinutes is narrowed to int, and
                            // isFavorite is true for any non-zero value.
                            Long lastPlayed = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                            int playTimeMinutes = (int) cursor.getLong(4);
                            boolean isFavorite = ((int) cursor.getLong(5)) != 0;
                            systemId.getClass();
                            relativePath.getClass();
                            // The six values are passed to the constructor and then written again
                            // by the setters, so both must change together.
                            GamePlayRow row = new GamePlayRow(systemId, absolutePath, relativePath, lastPlayed, playTimeMinutes, isFavorite);
                            row.setSystemId(systemId);
                            row.setAbsolutePath(absolutePath);
                            row.setRelativePath(relativePath);
                            row.setLastPlayed(lastPlayed);
                            row.setPlayTimeMinutes(playTimeMinutes);
                            row.setFavorite(isFavorite);
                            // Orders the setter writes before the row becomes reachable through
                            // the list.
                            VarHandle.storeStoreFence();
                            list.add(row);
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads every visible game as a full GameEntity, sorted by display name, ignoring
                // case.
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Hidden games are filtered out in SQL, so every entity built here has
                    // isHidden false, but the column is still read.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM games WHERE isHidden = 0 ORDER BY displayName COLLATE NOCASE");
                    try {
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int sourceIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "sourceId");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int relativePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "relativePath");
                        int absolutePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "absolutePath");
                        int displayNameIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "displayName");
                        int descriptionIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "description");
                        int ratingIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "rating");
                        int releaseDateIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "releaseDate");
                        int developerIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "developer");
                        int publisherIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "publisher");
                        int genreIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "genre");
                        int playersIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "players");
                        int isFavoriteIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "isFavorite");
                        int isHiddenIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "isHidden");
                        int playCountIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "playCount");
                        int playTimeMinutesIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "playTimeMinutes");
                        int lastPlayedIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "lastPlayed");
                        int crc32Index = CursorHelpers.getColumnIndexOrThrow(cursor, "crc32");
                        int md5Index = CursorHelpers.getColumnIndexOrThrow(cursor, "md5");
                        int fileSizeBytesIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                        int emulatorPackageIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "emulatorPackage");
                        int launchCommandIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "launchCommand");
                        int emulatorCoreIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "emulatorCore");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // Maps each row exactly as variant 14 does, using indexes resolved by
                            // name.
                            list.add(new GameEntity(cursor.getLong(idIndex), cursor.getLong(sourceIdIndex), cursor.getText(systemIdIndex), cursor.getText(relativePathIndex), cursor.isNull(absolutePathIndex) ? null : cursor.getText(absolutePathIndex), cursor.getText(displayNameIndex), cursor.isNull(descriptionIndex) ? null : cursor.getText(descriptionIndex), cursor.isNull(ratingIndex) ? null : Float.valueOf((float) cursor.getDouble(ratingIndex)), cursor.isNull(releaseDateIndex) ? null : cursor.getText(releaseDateIndex), cursor.isNull(developerIndex) ? null : cursor.getText(developerIndex), cursor.isNull(publisherIndex) ? null : cursor.getText(publisherIndex), cursor.isNull(genreIndex) ? null : cursor.getText(genreIndex), cursor.isNull(playersIndex) ? null : cursor.getText(playersIndex), ((int) cursor.getLong(isFavoriteIndex)) != 0, ((int) cursor.getLong(isHiddenIndex)) != 0, (int) cursor.getLong(playCountIndex), (int) cursor.getLong(playTimeMinutesIndex), cursor.isNull(lastPlayedIndex) ? null : Long.valueOf(cursor.getLong(lastPlayedIndex)), cursor.isNull(crc32Index) ? null : cursor.getText(crc32Index), cursor.isNull(md5Index) ? null : cursor.getText(md5Index), cursor.isNull(fileSizeBytesIndex) ? null : Long.valueOf(cursor.getLong(fileSizeBytesIndex)), cursor.isNull(emulatorPackageIndex) ? null : cursor.getText(emulatorPackageIndex), cursor.isNull(launchCommandIndex) ? null : cursor.getText(launchCommandIndex), cursor.isNull(emulatorCoreIndex) ? null : cursor.getText(emulatorCoreIndex)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads the visible favorites as full GameEntity objects, sorted by display name,
                // ignoring case.
                case 17: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Both flags are compared as integers, so only rows storing exactly 1 in
                    // isFavorite pass, while isHidden must be exactly 0.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM games WHERE isFavorite = 1 AND isHidden = 0 ORDER BY displayName COLLATE NOCASE");
                    try {
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int sourceIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "sourceId");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int relativePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "relativePath");
                        int absolutePathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "absolutePath");
                        int displayNameIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "displayName");
                        int descriptionIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "description");
                        int ratingIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "rating");
                        int releaseDateIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "releaseDate");
                        int developerIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "developer");
                        int publisherIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "publisher");
                        int genreIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "genre");
                        int playersIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "players");
                        int isFavoriteIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "isFavorite");
                        int isHiddenIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "isHidden");
                        int playCountIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "playCount");
                        int playTimeMinutesIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "playTimeMinutes");
                        int lastPlayedIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "lastPlayed");
                        int crc32Index = CursorHelpers.getColumnIndexOrThrow(cursor, "crc32");
                        int md5Index = CursorHelpers.getColumnIndexOrThrow(cursor, "md5");
                        int fileSizeBytesIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                        int emulatorPackageIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "emulatorPackage");
                        int launchCommandIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "launchCommand");
                        int emulatorCoreIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "emulatorCore");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new GameEntity(cursor.getLong(idIndex), cursor.getLong(sourceIdIndex), cursor.getText(systemIdIndex), cursor.getText(relativePathIndex), cursor.isNull(absolutePathIndex) ? null : cursor.getText(absolutePathIndex), cursor.getText(displayNameIndex), cursor.isNull(descriptionIndex) ? null : cursor.getText(descriptionIndex), cursor.isNull(ratingIndex) ? null : Float.valueOf((float) cursor.getDouble(ratingIndex)), cursor.isNull(releaseDateIndex) ? null : cursor.getText(releaseDateIndex), cursor.isNull(developerIndex) ? null : cursor.getText(developerIndex), cursor.isNull(publisherIndex) ? null : cursor.getText(publisherIndex), cursor.isNull(genreIndex) ? null : cursor.getText(genreIndex), cursor.isNull(playersIndex) ? null : cursor.getText(playersIndex), ((int) cursor.getLong(isFavoriteIndex)) != 0, ((int) cursor.getLong(isHiddenIndex)) != 0, (int) cursor.getLong(playCountIndex), (int) cursor.getLong(playTimeMinutesIndex), cursor.isNull(lastPlayedIndex) ? null : Long.valueOf(cursor.getLong(lastPlayedIndex)), cursor.isNull(crc32Index) ? null : cursor.getText(crc32Index), cursor.isNull(md5Index) ? null : cursor.getText(md5Index), cursor.isNull(fileSizeBytesIndex) ? null : Long.valueOf(cursor.getLong(fileSizeBytesIndex)), cursor.isNull(emulatorPackageIndex) ? null : cursor.getText(emulatorPackageIndex), cursor.isNull(launchCommandIndex) ? null : cursor.getText(launchCommandIndex), cursor.isNull(emulatorCoreIndex) ? null : cursor.getText(emulatorCoreIndex)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Returns the keys of favorite games, hidden ones included.
                case 18: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // DISTINCT collapses rows that share a systemId and relativePath, so a
                    // favorite stored under two sources yields one key.
                    SQLiteStatement cursor = connection.prepare("SELECT DISTINCT systemId, relativePath FROM games WHERE isFavorite = 1");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new PlayGameKey(cursor.getText(0), cursor.getText(1)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Returns the key of every game row, hidden ones included.
                case 19: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Without DISTINCT, a pair stored under two sources appears twice in the list.
                    SQLiteStatement cursor = connection.prepare("SELECT systemId, relativePath FROM games");
                    try {
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new PlayGameKey(cursor.getText(0), cursor.getText(1)));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Deletes the play_history rows whose durationSeconds is NULL.
                case 20: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement cursor = connection.prepare("DELETE FROM play_history WHERE durationSeconds IS NULL");
                    try {
                        // A single step runs the DELETE; there is no result set to read, and the
                        // number of rows removed is not reported.
                        cursor.step();
                        // Returns Kotlin's Unit so this variant still satisfies Function1's object
                        // return.
                        return Unit.INSTANCE;
                    } finally {
                        cursor.close();
                    }
                }
                // Loads every source row as a SourceEntity, sorted by display path, ignoring case.
                case 21: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // With no WHERE clause, all sources are returned, whatever their grant or scan
                    // state.
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM sources ORDER BY displayPath COLLATE NOCASE");
                    try {
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int treeUriIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "treeUri");
                        int displayPathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "displayPath");
                        int volumeIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "volumeId");
                        int hasPersistedGrantIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "hasPersistedGrant");
                        int lastScannedAtIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "lastScannedAt");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int exclusiveIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "exclusive");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            // volumeId and systemId are the nullable columns; hasPersistedGrant
                            // and exclusive become true for any non-zero value, and lastScannedAt
                            // is read as a plain long.
                            list.add(new SourceEntity(cursor.getLong(idIndex), cursor.getText(treeUriIndex), cursor.getText(displayPathIndex), cursor.isNull(volumeIdIndex) ? null : cursor.getText(volumeIdIndex), ((int) cursor.getLong(hasPersistedGrantIndex)) != 0, cursor.getLong(lastScannedAtIndex), cursor.isNull(systemIdIndex) ? null : cursor.getText(systemIdIndex), ((int) cursor.getLong(exclusiveIndex)) != 0));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Runs the same sources query and mapping as variant 21.
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement cursor = connection.prepare("SELECT * FROM sources ORDER BY displayPath COLLATE NOCASE");
                    try {
                        int idIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "id");
                        int treeUriIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "treeUri");
                        int displayPathIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "displayPath");
                        int volumeIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "volumeId");
                        int hasPersistedGrantIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "hasPersistedGrant");
                        int lastScannedAtIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "lastScannedAt");
                        int systemIdIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "systemId");
                        int exclusiveIndex = CursorHelpers.getColumnIndexOrThrow(cursor, "exclusive");
                        ArrayList list = new ArrayList();
                        while (cursor.step()) {
                            list.add(new SourceEntity(cursor.getLong(idIndex), cursor.getText(treeUriIndex), cursor.getText(displayPathIndex), cursor.isNull(volumeIdIndex) ? null : cursor.getText(volumeIdIndex), ((int) cursor.getLong(hasPersistedGrantIndex)) != 0, cursor.getLong(lastScannedAtIndex), cursor.isNull(systemIdIndex) ? null : cursor.getText(systemIdIndex), ((int) cursor.getLong(exclusiveIndex)) != 0));
                        }
                        return list;
                    } finally {
                        cursor.close();
                    }
                }
                // Maps an RSS item to the key that its own uniqueKey method returns.
                case 24: {
                    RssItem rssItem = (RssItem) obj;
                    // Throws NullPointerException for a null item before uniqueKey is called.
                    rssItem.getClass();
                    return rssItem.uniqueKey();
                }
                // Requires a non-null Integer argument but ignores its value.
                case 27:
                    ((Integer) obj).getClass();
                    // Returns null for any non-null Integer; a null argument throws
                    // NullPointerException in the line above instead.
                    return null;
                // Rebuilds a LazyListState from a list whose first element is the first visible
                // item index and whose second is that item's scroll offset.
                case 28: {
                    List list = (List) obj;
                    // Elements are read as Number, so Integer or Long both work; for example, a
                    // list holding 3 and 120 gives a state at item 3, scrolled 120 pixels into it.
                    // A list shorter than two elements throws IndexOutOfBoundsException.
                    return new LazyListState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                }
                // Reached for 0, 2, 23, 25, 26, any value above 28 and any negative value.
                default: {
                    throw new IllegalArgumentException("QueryDispatcher has no variant " + this.variant);
                }
            }
        } catch (Throwable th) {
            // The leading throw tells the compiler this path ends, since rethrowUnchecked itself
            // never returns normally.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, T becomes Throwable at runtime, so the cast performs no check. The
        // caller's inferred T is RuntimeException, which is why no throws clause is needed for
        // checked types.
        throw (T) thrown;
    }
}
