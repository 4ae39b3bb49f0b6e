/*
 * Declares the Room open delegate for a version 6 database of three tables: custom icons keyed by
 * package name, RSS feeds keyed by URL, and RSS items keyed by item id plus feed URL. Room calls
 * createAllTables on a fresh file and onValidateSchema to compare the live tables with the
 * expected shape. It calls onPreMigrate and onPostMigrate around migrations, and onOpen after each
 * open, which hands the connection to the owning database object. The identity hash passed to the
 * constructor and the one written into room_master_table are the same string, so they must change
 * together whenever the tables change.
 */
package app.data.schema;

import androidx.sqlite.SQLite;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;


import androidx.room.RoomOpenDelegate;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import jr.brian.home.data.database.AppDatabase_Impl;
import java.util.List;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.text.StringsKt;

public final class AppDatabaseOpenHelper extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenHelper(AppDatabase_Impl database) {
        // Version 6, then the identity hash, then the legacy hash. Room compares the stored
        // identity hash with the first string, so a schema edit that leaves this string unchanged
        // would skip migration and fail validation instead.
        super(6, "37433a254fdfb06318d41e1ac73c6497", "7ef2d9112aa7cfca8620fa216b4d2c3d");
        this.database = database;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS makes a repeated call harmless. rss_items uses a two-column key, so the
        // same item id may be stored once under each feed URL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_icons` (`packageName` TEXT NOT NULL, `customIconPath` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rss_feeds` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `refreshIntervalMinutes` INTEGER NOT NULL, `lastRefreshedAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rss_items` (`id` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `description` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `pubDateTimestamp` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, PRIMARY KEY(`id`, `feedUrl`))");
        // room_master_table holds a single row under id 42. INSERT OR REPLACE overwrites that row
        // rather than adding a second one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37433a254fdfb06318d41e1ac73c6497')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the three entity tables are dropped; room_master_table is left in place for
        // createAllTables to refill.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_icons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rss_feeds`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rss_items`");
    }

    /**
     * Nothing is seeded on first creation; the tables start empty.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection connection) {
        // The invalidation tracker's own set-up of the connection (Room's, which the first commit
        // held inlined here).
        this.database.onConnectionOpened(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection connection) {
        // Trigger names are collected into a list first, and triggers are dropped only after the
        // query statement is closed, so sqlite_master is never changed while it is being read.
        List triggerNames = CollectionsKt.createListBuilder();
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        for (Object item : CollectionsKt.build(triggerNames)) {
            String str = (String) item;
            // The prefix match is case-sensitive, so only triggers whose names begin exactly with
            // room_fts_content_sync_ are dropped; other triggers survive the migration.
            if (StringsKt.startsWith(str, "room_fts_content_sync_", false)) {
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each table is checked in turn: an expected TableInfo is built, the live one is read from
        // the connection, and at the first table that differs the method returns failure with both
        // descriptions. The fourth Column argument is the 1-based position in the primary key,
        // with 0 meaning not a key column; every column is NOT NULL with no default.
        Map map = new LinkedHashMap();
        map.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        map.put("customIconPath", new TableInfo.Column("customIconPath", "TEXT", true, 0, null, 1));
        // Empty sets mean no foreign keys and no indices are expected on custom_icons.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("custom_icons", map, linkedHashSet, linkedHashSet2);
        TableInfo tableInfoB = TableInfo.Companion.read(connection, "custom_icons");
        if (!tableInfo.equals(tableInfoB)) {
            return new RoomOpenDelegate.ValidationResult(false, "custom_icons(jr.brian.home.data.database.CustomIconEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoB);
        }
        Map map2 = new LinkedHashMap();
        map2.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        map2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map2.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        map2.put("refreshIntervalMinutes", new TableInfo.Column("refreshIntervalMinutes", "INTEGER", true, 0, null, 1));
        map2.put("lastRefreshedAt", new TableInfo.Column("lastRefreshedAt", "INTEGER", true, 0, null, 1));
        map2.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        TableInfo tableInfo2 = new TableInfo("rss_feeds", map2, linkedHashSet3, linkedHashSet4);
        TableInfo tableInfoB2 = TableInfo.Companion.read(connection, "rss_feeds");
        if (!tableInfo2.equals(tableInfoB2)) {
            return new RoomOpenDelegate.ValidationResult(false, "rss_feeds(jr.brian.home.data.database.RssFeedEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoB2);
        }
        Map map3 = new LinkedHashMap();
        map3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Key positions 1 and 2 encode the composite key order: id first, then feedUrl.
        map3.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", true, 2, null, 1));
        map3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map3.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        map3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        map3.put("pubDate", new TableInfo.Column("pubDate", "TEXT", true, 0, null, 1));
        map3.put("pubDateTimestamp", new TableInfo.Column("pubDateTimestamp", "INTEGER", true, 0, null, 1));
        map3.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        map3.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
        map3.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        TableInfo tableInfo3 = new TableInfo("rss_items", map3, linkedHashSet5, linkedHashSet6);
        TableInfo tableInfoB3 = TableInfo.Companion.read(connection, "rss_items");
        if (!tableInfo3.equals(tableInfoB3)) {
            return new RoomOpenDelegate.ValidationResult(false, "rss_items(jr.brian.home.data.database.RssItemEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoB3);
        }
        // Reached only when all three tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
