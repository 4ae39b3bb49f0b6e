/*
 * Runs one database step on an SQLiteConnection passed to invoke, with kind choosing the statement
 * and the text and id fields supplying its two parameters. The constructor sets only kind, so text
 * and id must be assigned before invoke is called. Kinds 0 to 2 each run one statement and return
 * the count from FrontendUtils.getChangeCount, boxed as an Integer. Any other kind runs a select
 * of games for one system and source and returns an ArrayList of GameEntity. Every prepared
 * statement is closed in a finally block, even when binding, stepping or reading throws.
 */
package app.library2;

import java.util.ArrayList;

import app.launcher.CursorHelpers;
import app.launcher.FrontendUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1 whose result type depends on kind, so a caller must know which kind it built
 * before casting the result.
 */
public final class GameTransaction implements Function1 {
    /**
     * Holds the image path for kind 0, a complete SQL string for kind 1, a collection name for
     * kind 2 and a systemId otherwise.
     */
    public String text;
    public long id;
    public final int kind;

    public GameTransaction(int i) {
        this.kind = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Assigned only in the three update branches; the select branch returns from inside its
        // try and never reaches the final return.
        int changeCount;
        switch (this.kind) {
            case 0:
                final String imagePath = this.text;
                final long collectionId = this.id;
                SQLiteConnection database = (SQLiteConnection) obj;
                SQLiteStatement statement = database.prepare("UPDATE collections SET imagePath = ? WHERE id = ?");
                try {
                    // A null image path is bound as SQL NULL, which clears the column; the other
                    // text parameters in this class go straight to bindText without a null branch.
                    if (imagePath == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, imagePath);
                    }
                    statement.bindLong(2, collectionId);
                    statement.step();
                    // Read after step and before the finally block closes the statement, on the
                    // same connection that ran the update.
                    changeCount = FrontendUtils.getChangeCount(database);
                } finally {
                    statement.close();
                }
                break;
            case 1:
                // The caller's SQL is prepared as given, and only parameter 1 is bound, to id, so
                // the statement should have a single placeholder.
                final String sql = this.text;
                final long rowId = this.id;
                SQLiteConnection database2 = (SQLiteConnection) obj;
                SQLiteStatement statement2 = database2.prepare(sql);
                try {
                    statement2.bindLong(1, rowId);
                    statement2.step();
                    changeCount = FrontendUtils.getChangeCount(database2);
                } finally {
                    statement2.close();
                }
                break;
            case 2:
                final String name = this.text;
                final long collectionId2 = this.id;
                SQLiteConnection database3 = (SQLiteConnection) obj;
                SQLiteStatement statement3 = database3.prepare("UPDATE collections SET name = ? WHERE id = ?");
                try {
                    // Unlike case 0 there is no null branch, so name is passed to bindText exactly
                    // as it is stored.
                    statement3.bindText(1, name);
                    statement3.bindLong(2, collectionId2);
                    statement3.step();
                    changeCount = FrontendUtils.getChangeCount(database3);
                } finally {
                    statement3.close();
                }
                break;
            default:
                final String systemId = this.text;
                final long sourceId = this.id;
                SQLiteConnection database4 = (SQLiteConnection) obj;
                // Reached for any kind other than 0, 1 or 2.
                SQLiteStatement query = database4.prepare("SELECT * FROM games WHERE systemId = ? AND sourceId = ?");
                try {
                    query.bindText(1, systemId);
                    query.bindLong(2, sourceId);
                    // All twenty-four column indexes are looked up by name once, before the loop,
                    // so the row reads below do not depend on the column order that SELECT *
                    // produces.
                    final int columnIndexOrThrow = CursorHelpers.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow2 = CursorHelpers.getColumnIndexOrThrow(query, "sourceId");
                    final int columnIndexOrThrow3 = CursorHelpers.getColumnIndexOrThrow(query, "systemId");
                    final int columnIndexOrThrow4 = CursorHelpers.getColumnIndexOrThrow(query, "relativePath");
                    final int columnIndexOrThrow5 = CursorHelpers.getColumnIndexOrThrow(query, "absolutePath");
                    final int columnIndexOrThrow6 = CursorHelpers.getColumnIndexOrThrow(query, "displayName");
                    final int columnIndexOrThrow7 = CursorHelpers.getColumnIndexOrThrow(query, "description");
                    final int columnIndexOrThrow8 = CursorHelpers.getColumnIndexOrThrow(query, "rating");
                    final int columnIndexOrThrow9 = CursorHelpers.getColumnIndexOrThrow(query, "releaseDate");
                    final int columnIndexOrThrow10 = CursorHelpers.getColumnIndexOrThrow(query, "developer");
                    final int columnIndexOrThrow11 = CursorHelpers.getColumnIndexOrThrow(query, "publisher");
                    final int columnIndexOrThrow12 = CursorHelpers.getColumnIndexOrThrow(query, "genre");
                    final int columnIndexOrThrow13 = CursorHelpers.getColumnIndexOrThrow(query, "players");
                    final int columnIndexOrThrow14 = CursorHelpers.getColumnIndexOrThrow(query, "isFavorite");
                    final int columnIndexOrThrow15 = CursorHelpers.getColumnIndexOrThrow(query, "isHidden");
                    final int columnIndexOrThrow16 = CursorHelpers.getColumnIndexOrThrow(query, "playCount");
                    final int columnIndexOrThrow17 = CursorHelpers.getColumnIndexOrThrow(query, "playTimeMinutes");
                    final int columnIndexOrThrow18 = CursorHelpers.getColumnIndexOrThrow(query, "lastPlayed");
                    final int columnIndexOrThrow19 = CursorHelpers.getColumnIndexOrThrow(query, "crc32");
                    final int columnIndexOrThrow20 = CursorHelpers.getColumnIndexOrThrow(query, "md5");
                    final int columnIndexOrThrow21 = CursorHelpers.getColumnIndexOrThrow(query, "fileSizeBytes");
                    final int columnIndexOrThrow22 = CursorHelpers.getColumnIndexOrThrow(query, "emulatorPackage");
                    final int columnIndexOrThrow23 = CursorHelpers.getColumnIndexOrThrow(query, "launchCommand");
                    final int columnIndexOrThrow24 = CursorHelpers.getColumnIndexOrThrow(query, "emulatorCore");
                    ArrayList arrayList = new ArrayList();
                    // Each step moves to the next matching row; with no matches the loop body
                    // never runs and an empty list, not null, is returned.
                    while (query.step()) {
                        // Nullable columns are checked with isNull and mapped to null. rating is
                        // read as a double and narrowed to Float. isFavorite and isHidden become
                        // true for any nonzero value, so 2 gives true. playCount and
                        // playTimeMinutes are cast from long to int, so a stored 4294967297 would
                        // read as 1. id, sourceId, systemId, relativePath and displayName are read
                        // with no null check.
                        arrayList.add(new GameEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getText(columnIndexOrThrow3), query.getText(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getText(columnIndexOrThrow5), query.getText(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getText(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : Float.valueOf((float) query.getDouble(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : query.getText(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getText(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getText(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getText(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getText(columnIndexOrThrow13), ((int) query.getLong(columnIndexOrThrow14)) != 0, ((int) query.getLong(columnIndexOrThrow15)) != 0, (int) query.getLong(columnIndexOrThrow16), (int) query.getLong(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : Long.valueOf(query.getLong(columnIndexOrThrow18)), query.isNull(columnIndexOrThrow19) ? null : query.getText(columnIndexOrThrow19), query.isNull(columnIndexOrThrow20) ? null : query.getText(columnIndexOrThrow20), query.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query.getLong(columnIndexOrThrow21)), query.isNull(columnIndexOrThrow22) ? null : query.getText(columnIndexOrThrow22), query.isNull(columnIndexOrThrow23) ? null : query.getText(columnIndexOrThrow23), query.isNull(columnIndexOrThrow24) ? null : query.getText(columnIndexOrThrow24)));
                    }
                    // Returning here still runs the finally block, so the statement is closed
                    // before the list reaches the caller.
                    return arrayList;
                } finally {
                    query.close();
                }
        }
        return changeCount;
    }
}
