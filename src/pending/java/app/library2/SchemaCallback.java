package app.library2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.recyclerview.widget.y_2;
import app.shell.util.ComposeUiHelpers;
import app.util2.BaseDatabase;
import app.util2.CommonUtils;
import app.util2.SchemaCheckResult;
import app.work.ColumnSpec;
import app.work.ForeignKeySpec;
import app.work.IndexSpec;
import app.work.TableSchema;
import androidx.sqlite.SQLiteConnection;
import jr.brian.frontend.library.db.LibraryDatabase_Impl;
import jr.brian.home.data.database.AppDatabase_Impl;

/**
 * One callback serves two databases, and databaseKind picks the schema that each override creates,
 * drops, checks and opens. The DDL in a, the drop list in c and the expected tables in v must
 * describe the same schema, or a database created by a fails its own check in v.
 */
public final class SchemaCallback extends y_2 {
    // 0 = library database, 1 = app database
    public final int databaseKind;
    /**
     * s casts this to the concrete database type chosen by databaseKind. Both constructors set the
     * two fields together, and the cast relies on that.
     */
    public final BaseDatabase database;

    public SchemaCallback(AppDatabase_Impl database) {
        // The first string is the identity hash that a writes into room_master_table in the
        // default branch, so the two must be changed together.
        super(6, "37433a254fdfb06318d41e1ac73c6497", "7eba64836b3eb3ea84c7b8531b6bac1a");
        this.databaseKind = 1;
        this.database = database;
    }

    public SchemaCallback(LibraryDatabase_Impl database) {
        // The first string must equal the identity hash that a writes into room_master_table in
        // case 0.
        super(4, "78477d24f86f771554835871ed551896", "9ebe70c7fe7b3ea6837f958cb6e26bae");
        this.databaseKind = 0;
        this.database = database;
    }

    // Creates all tables and indices of the schema
    @Override
    public final void a(SQLiteConnection connection) {
        // Any value other than 0 falls through to the app schema, not only 1.
        switch (databaseKind) {
            case 0:
                // Parent tables come before the tables whose foreign keys name them. systems and
                // sources come before games, games before media, scrape_jobs and play_history, and
                // collections before collection_games. IF NOT EXISTS lets this run without failing
                // on a file where some tables already exist.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `systems` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `folderAliases` TEXT NOT NULL, `extensions` TEXT NOT NULL, `screenScraperSystemId` INTEGER, `retroArchSystemId` TEXT, PRIMARY KEY(`id`))");
                // The unique index on treeUri below allows each tree to be registered as a source
                // only once. sources.systemId carries no foreign key, unlike games.systemId.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `treeUri` TEXT NOT NULL, `displayPath` TEXT NOT NULL, `volumeId` TEXT, `hasPersistedGrant` INTEGER NOT NULL, `lastScannedAt` INTEGER NOT NULL, `systemId` TEXT, `exclusive` INTEGER NOT NULL DEFAULT 0)");
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_sources_treeUri` ON `sources` (`treeUri`)");
                // Deleting a source cascades to its games, and from each game to its media,
                // scrape_jobs and play_history rows. Deleting a systems row is refused while any
                // game still refers to it. Both rules hold only on connections where s has turned
                // foreign keys on.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceId` INTEGER NOT NULL, `systemId` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `absolutePath` TEXT, `displayName` TEXT NOT NULL, `description` TEXT, `rating` REAL, `releaseDate` TEXT, `developer` TEXT, `publisher` TEXT, `genre` TEXT, `players` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isHidden` INTEGER NOT NULL DEFAULT 0, `playCount` INTEGER NOT NULL DEFAULT 0, `playTimeMinutes` INTEGER NOT NULL DEFAULT 0, `lastPlayed` INTEGER, `crc32` TEXT, `md5` TEXT, `fileSizeBytes` INTEGER, `emulatorPackage` TEXT, `launchCommand` TEXT, `emulatorCore` TEXT, FOREIGN KEY(`sourceId`) REFERENCES `sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`systemId`) REFERENCES `systems`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
                // The same relativePath may appear under different sources or systems; only the
                // whole triple must be unique.
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_games_sourceId_systemId_relativePath` ON `games` (`sourceId`, `systemId`, `relativePath`)");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_games_systemId` ON `games` (`systemId`)");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_games_isFavorite` ON `games` (`isFavorite`)");
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `coverPath` TEXT, `marqueePath` TEXT, `fanartPath` TEXT, `screenshotPath` TEXT, `titlescreenPath` TEXT, `miximagePath` TEXT, `physicalMediaPath` TEXT, `videoPath` TEXT, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Because this index is unique, a game has at most one media row.
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_gameId` ON `media` (`gameId`)");
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `scrape_jobs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `backend` TEXT NOT NULL, `state` TEXT NOT NULL, `errorMessage` TEXT, `startedAt` INTEGER, `finishedAt` INTEGER, `mediaKindsWritten` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_scrape_jobs_gameId` ON `scrape_jobs` (`gameId`)");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_scrape_jobs_state` ON `scrape_jobs` (`state`)");
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `play_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `durationSeconds` INTEGER, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_play_history_gameId` ON `play_history` (`gameId`)");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_play_history_startedAt` ON `play_history` (`startedAt`)");
                // The unique index on name uses this NOCASE collation too, so "Arcade" and
                // "arcade" count as the same collection name.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `createdAt` INTEGER NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, `imagePath` TEXT)");
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_collections_name` ON `collections` (`name`)");
                // Entries refer to games by systemId and relativePath, not by games.id, and have
                // no foreign key to games. Deleting a game does not remove its collection entries;
                // only deleting the collection does.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `collection_games` (`collectionId` INTEGER NOT NULL, `systemId` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`collectionId`, `systemId`, `relativePath`), FOREIGN KEY(`collectionId`) REFERENCES `collections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_collection_games_systemId_relativePath` ON `collection_games` (`systemId`, `relativePath`)");
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row, and a rerun
                // overwrites it. The hash must equal the first string passed to super by the
                // library constructor.
                CommonUtils.runStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78477d24f86f771554835871ed551896')");
                return;
            default:
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `custom_icons` (`packageName` TEXT NOT NULL, `customIconPath` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `rss_feeds` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `refreshIntervalMinutes` INTEGER NOT NULL, `lastRefreshedAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                // Items are keyed by id together with feedUrl, so the same item id can appear in
                // several feeds. There is no foreign key to rss_feeds, so the database itself
                // keeps a feed's items when the feed is removed.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `rss_items` (`id` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `description` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `pubDateTimestamp` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, PRIMARY KEY(`id`, `feedUrl`))");
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash must equal the first string passed to super by the app constructor.
                CommonUtils.runStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37433a254fdfb06318d41e1ac73c6497')");
                return;
        }
    }

    // Drops all tables of the schema
    @Override
    public final void c(SQLiteConnection connection) {
        switch (databaseKind) {
            case 0:
                // Each table's indices go away with it. room_master_table is not dropped here, so
                // its identity row stays until a writes it again.
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `systems`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `sources`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `games`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `media`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `scrape_jobs`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `play_history`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `collections`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `collection_games`");
                return;
            default:
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `custom_icons`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `rss_feeds`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `rss_items`");
                return;
        }
    }

    // Nothing to do after creation
    @Override
    public final void r(SQLiteConnection connection) {
    }

    // Called when the database is opened
    @Override
    public final void s(SQLiteConnection connection) {
        switch (databaseKind) {
            case 0:
                CommonUtils.runStatement(connection, "PRAGMA foreign_keys = ON");
                ((LibraryDatabase_Impl) database).onConnectionOpened(connection);
                return;
            default:
                ((AppDatabase_Impl) database).onConnectionOpened(connection);
                return;
        }
    }

    // Nothing to do before a migration
    @Override
    public final void t(SQLiteConnection connection) {
    }

    // Called after a migration
    @Override
    public final void u(SQLiteConnection connection) {
        // Both kinds run the same step after a migration; the switch only keeps the per-kind
        // layout of the other overrides.
        switch (databaseKind) {
            case 0:
                ComposeUiHelpers.dropFtsSyncTriggers(connection);
                return;
            default:
                ComposeUiHelpers.dropFtsSyncTriggers(connection);
                return;
        }
    }

    // Compares the expected schema with the one found in the database
    @Override
    public final SchemaCheckResult v(SQLiteConnection connection) {
        switch (databaseKind) {
            case 0: {
                // Tables are checked one at a time, and the method returns at the first mismatch.
                // A failure therefore names only the first table that differs, and (true, null)
                // comes back only when every table matches.
                LinkedHashMap systemsColumns = new LinkedHashMap();
                // In ColumnSpec the first value is the primary-key position, 0 when the column is
                // outside the key. Next come the name, the declared type, the default as SQL text
                // or null, and the NOT NULL flag; every column here ends with 1. For example,
                // `exclusive INTEGER NOT NULL DEFAULT 0` in a becomes (0, "exclusive", "INTEGER",
                // "0", true, 1).
                ColumnSpec systemsId = new ColumnSpec(1, "id", "TEXT", null, true, 1);
                systemsColumns.put("id", systemsId);
                ColumnSpec systemsDisplayName = new ColumnSpec(0, "displayName", "TEXT", null, true, 1);
                systemsColumns.put("displayName", systemsDisplayName);
                ColumnSpec systemsFolderAliases = new ColumnSpec(0, "folderAliases", "TEXT", null, true, 1);
                systemsColumns.put("folderAliases", systemsFolderAliases);
                ColumnSpec systemsExtensions = new ColumnSpec(0, "extensions", "TEXT", null, true, 1);
                systemsColumns.put("extensions", systemsExtensions);
                ColumnSpec systemsScreenScraperId = new ColumnSpec(0, "screenScraperSystemId", "INTEGER", null, false, 1);
                systemsColumns.put("screenScraperSystemId", systemsScreenScraperId);
                ColumnSpec systemsRetroArchId = new ColumnSpec(0, "retroArchSystemId", "TEXT", null, false, 1);
                systemsColumns.put("retroArchSystemId", systemsRetroArchId);
                LinkedHashSet systemsForeignKeys = new LinkedHashSet();
                LinkedHashSet systemsIndices = new LinkedHashSet();
                // systems declares no foreign keys or indices in a, so both sets stay empty.
                TableSchema systemsExpected = new TableSchema("systems", systemsColumns, systemsForeignKeys, systemsIndices);
                TableSchema systemsFound = CommonUtils.readTableInfo(connection, "systems");
                if(!systemsExpected.equals(systemsFound)) {
                    // The message names the entity class and prints both schemas, which shows
                    // which column, key or index differs.
                    return new SchemaCheckResult(false, "systems(jr.brian.frontend.library.db.SystemEntity).\n Expected:\n" + systemsExpected + "\n Found:\n" + systemsFound);
                }
                LinkedHashMap sourcesColumns = new LinkedHashMap();
                ColumnSpec sourcesId = new ColumnSpec(1, "id", "INTEGER", null, true, 1);
                sourcesColumns.put("id", sourcesId);
                ColumnSpec sourcesTreeUri = new ColumnSpec(0, "treeUri", "TEXT", null, true, 1);
                sourcesColumns.put("treeUri", sourcesTreeUri);
                ColumnSpec sourcesDisplayPath = new ColumnSpec(0, "displayPath", "TEXT", null, true, 1);
                sourcesColumns.put("displayPath", sourcesDisplayPath);
                ColumnSpec sourcesVolumeId = new ColumnSpec(0, "volumeId", "TEXT", null, false, 1);
                sourcesColumns.put("volumeId", sourcesVolumeId);
                ColumnSpec sourcesHasPersistedGrant = new ColumnSpec(0, "hasPersistedGrant", "INTEGER", null, true, 1);
                sourcesColumns.put("hasPersistedGrant", sourcesHasPersistedGrant);
                ColumnSpec sourcesLastScannedAt = new ColumnSpec(0, "lastScannedAt", "INTEGER", null, true, 1);
                sourcesColumns.put("lastScannedAt", sourcesLastScannedAt);
                ColumnSpec sourcesSystemId = new ColumnSpec(0, "systemId", "TEXT", null, false, 1);
                sourcesColumns.put("systemId", sourcesSystemId);
                // "0" is the text of DEFAULT 0 in the DDL. Every column with a default in a
                // carries the same text here, and columns without one carry null.
                ColumnSpec sourcesExclusive = new ColumnSpec(0, "exclusive", "INTEGER", "0", true, 1);
                sourcesColumns.put("exclusive", sourcesExclusive);
                LinkedHashSet sourcesForeignKeys = new LinkedHashSet();
                LinkedHashSet sourcesIndices = new LinkedHashSet();
                // Index name, uniqueness and column list mirror the CREATE INDEX statement in a.
                // Each indexed column gets one "ASC" entry, so the two lists always have the same
                // length.
                IndexSpec sourcesTreeUriIndex = new IndexSpec("index_sources_treeUri", true, CommonUtils.singletonListOf("treeUri"), CommonUtils.singletonListOf("ASC"));
                sourcesIndices.add(sourcesTreeUriIndex);
                TableSchema sourcesExpected = new TableSchema("sources", sourcesColumns, sourcesForeignKeys, sourcesIndices);
                TableSchema sourcesFound = CommonUtils.readTableInfo(connection, "sources");
                if(!sourcesExpected.equals(sourcesFound)) {
                    return new SchemaCheckResult(false, "sources(jr.brian.frontend.library.db.SourceEntity).\n Expected:\n" + sourcesExpected + "\n Found:\n" + sourcesFound);
                }
                LinkedHashMap gamesColumns = new LinkedHashMap();
                ColumnSpec gamesId = new ColumnSpec(1, "id", "INTEGER", null, true, 1);
                gamesColumns.put("id", gamesId);
                ColumnSpec gamesSourceId = new ColumnSpec(0, "sourceId", "INTEGER", null, true, 1);
                gamesColumns.put("sourceId", gamesSourceId);
                ColumnSpec gamesSystemId = new ColumnSpec(0, "systemId", "TEXT", null, true, 1);
                gamesColumns.put("systemId", gamesSystemId);
                ColumnSpec gamesRelativePath = new ColumnSpec(0, "relativePath", "TEXT", null, true, 1);
                gamesColumns.put("relativePath", gamesRelativePath);
                ColumnSpec gamesAbsolutePath = new ColumnSpec(0, "absolutePath", "TEXT", null, false, 1);
                gamesColumns.put("absolutePath", gamesAbsolutePath);
                ColumnSpec gamesDisplayName = new ColumnSpec(0, "displayName", "TEXT", null, true, 1);
                gamesColumns.put("displayName", gamesDisplayName);
                ColumnSpec gamesDescription = new ColumnSpec(0, "description", "TEXT", null, false, 1);
                gamesColumns.put("description", gamesDescription);
                ColumnSpec gamesRating = new ColumnSpec(0, "rating", "REAL", null, false, 1);
                gamesColumns.put("rating", gamesRating);
                ColumnSpec gamesReleaseDate = new ColumnSpec(0, "releaseDate", "TEXT", null, false, 1);
                gamesColumns.put("releaseDate", gamesReleaseDate);
                ColumnSpec gamesDeveloper = new ColumnSpec(0, "developer", "TEXT", null, false, 1);
                gamesColumns.put("developer", gamesDeveloper);
                ColumnSpec gamesPublisher = new ColumnSpec(0, "publisher", "TEXT", null, false, 1);
                gamesColumns.put("publisher", gamesPublisher);
                ColumnSpec gamesGenre = new ColumnSpec(0, "genre", "TEXT", null, false, 1);
                gamesColumns.put("genre", gamesGenre);
                ColumnSpec gamesPlayers = new ColumnSpec(0, "players", "TEXT", null, false, 1);
                gamesColumns.put("players", gamesPlayers);
                ColumnSpec gamesIsFavorite = new ColumnSpec(0, "isFavorite", "INTEGER", "0", true, 1);
                gamesColumns.put("isFavorite", gamesIsFavorite);
                ColumnSpec gamesIsHidden = new ColumnSpec(0, "isHidden", "INTEGER", "0", true, 1);
                gamesColumns.put("isHidden", gamesIsHidden);
                ColumnSpec gamesPlayCount = new ColumnSpec(0, "playCount", "INTEGER", "0", true, 1);
                gamesColumns.put("playCount", gamesPlayCount);
                ColumnSpec gamesPlayTimeMinutes = new ColumnSpec(0, "playTimeMinutes", "INTEGER", "0", true, 1);
                gamesColumns.put("playTimeMinutes", gamesPlayTimeMinutes);
                ColumnSpec gamesLastPlayed = new ColumnSpec(0, "lastPlayed", "INTEGER", null, false, 1);
                gamesColumns.put("lastPlayed", gamesLastPlayed);
                ColumnSpec gamesCrc32 = new ColumnSpec(0, "crc32", "TEXT", null, false, 1);
                gamesColumns.put("crc32", gamesCrc32);
                ColumnSpec gamesMd5 = new ColumnSpec(0, "md5", "TEXT", null, false, 1);
                gamesColumns.put("md5", gamesMd5);
                ColumnSpec gamesFileSizeBytes = new ColumnSpec(0, "fileSizeBytes", "INTEGER", null, false, 1);
                gamesColumns.put("fileSizeBytes", gamesFileSizeBytes);
                ColumnSpec gamesEmulatorPackage = new ColumnSpec(0, "emulatorPackage", "TEXT", null, false, 1);
                gamesColumns.put("emulatorPackage", gamesEmulatorPackage);
                ColumnSpec gamesLaunchCommand = new ColumnSpec(0, "launchCommand", "TEXT", null, false, 1);
                gamesColumns.put("launchCommand", gamesLaunchCommand);
                ColumnSpec gamesEmulatorCore = new ColumnSpec(0, "emulatorCore", "TEXT", null, false, 1);
                gamesColumns.put("emulatorCore", gamesEmulatorCore);
                LinkedHashSet gamesForeignKeys = new LinkedHashSet();
                // ForeignKeySpec takes the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns, then the referenced columns. So ON DELETE CASCADE ON
                // UPDATE NO ACTION toward sources gives ("sources", "CASCADE", "NO ACTION", ...).
                ForeignKeySpec gamesSourceKey = new ForeignKeySpec("sources", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("sourceId"), CommonUtils.singletonListOf("id"));
                gamesForeignKeys.add(gamesSourceKey);
                // RESTRICT matches ON DELETE RESTRICT on systemId in a.
                ForeignKeySpec gamesSystemKey = new ForeignKeySpec("systems", "RESTRICT", "NO ACTION", CommonUtils.singletonListOf("systemId"), CommonUtils.singletonListOf("id"));
                gamesForeignKeys.add(gamesSystemKey);
                LinkedHashSet gamesIndices = new LinkedHashSet();
                // In a composite index the column order counts and must match the CREATE
                // statement: sourceId, then systemId, then relativePath.
                IndexSpec gamesPathIndex = new IndexSpec("index_games_sourceId_systemId_relativePath", true, CommonUtils.listOfArray(new String[]{"sourceId", "systemId", "relativePath"}), CommonUtils.listOfArray(new String[]{"ASC", "ASC", "ASC"}));
                gamesIndices.add(gamesPathIndex);
                IndexSpec gamesSystemIndex = new IndexSpec("index_games_systemId", false, CommonUtils.singletonListOf("systemId"), CommonUtils.singletonListOf("ASC"));
                gamesIndices.add(gamesSystemIndex);
                IndexSpec gamesFavoriteIndex = new IndexSpec("index_games_isFavorite", false, CommonUtils.singletonListOf("isFavorite"), CommonUtils.singletonListOf("ASC"));
                gamesIndices.add(gamesFavoriteIndex);
                TableSchema gamesExpected = new TableSchema("games", gamesColumns, gamesForeignKeys, gamesIndices);
                TableSchema gamesFound = CommonUtils.readTableInfo(connection, "games");
                if(!gamesExpected.equals(gamesFound)) {
                    return new SchemaCheckResult(false, "games(jr.brian.frontend.library.db.GameEntity).\n Expected:\n" + gamesExpected + "\n Found:\n" + gamesFound);
                }
                LinkedHashMap mediaColumns = new LinkedHashMap();
                ColumnSpec mediaId = new ColumnSpec(1, "id", "INTEGER", null, true, 1);
                mediaColumns.put("id", mediaId);
                ColumnSpec mediaGameId = new ColumnSpec(0, "gameId", "INTEGER", null, true, 1);
                mediaColumns.put("gameId", mediaGameId);
                ColumnSpec mediaCoverPath = new ColumnSpec(0, "coverPath", "TEXT", null, false, 1);
                mediaColumns.put("coverPath", mediaCoverPath);
                ColumnSpec mediaMarqueePath = new ColumnSpec(0, "marqueePath", "TEXT", null, false, 1);
                mediaColumns.put("marqueePath", mediaMarqueePath);
                ColumnSpec mediaFanartPath = new ColumnSpec(0, "fanartPath", "TEXT", null, false, 1);
                mediaColumns.put("fanartPath", mediaFanartPath);
                ColumnSpec mediaScreenshotPath = new ColumnSpec(0, "screenshotPath", "TEXT", null, false, 1);
                mediaColumns.put("screenshotPath", mediaScreenshotPath);
                ColumnSpec mediaTitlescreenPath = new ColumnSpec(0, "titlescreenPath", "TEXT", null, false, 1);
                mediaColumns.put("titlescreenPath", mediaTitlescreenPath);
                ColumnSpec mediaMiximagePath = new ColumnSpec(0, "miximagePath", "TEXT", null, false, 1);
                mediaColumns.put("miximagePath", mediaMiximagePath);
                ColumnSpec mediaPhysicalMediaPath = new ColumnSpec(0, "physicalMediaPath", "TEXT", null, false, 1);
                mediaColumns.put("physicalMediaPath", mediaPhysicalMediaPath);
                ColumnSpec mediaVideoPath = new ColumnSpec(0, "videoPath", "TEXT", null, false, 1);
                mediaColumns.put("videoPath", mediaVideoPath);
                LinkedHashSet mediaForeignKeys = new LinkedHashSet();
                ForeignKeySpec mediaGameKey = new ForeignKeySpec("games", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("id"));
                mediaForeignKeys.add(mediaGameKey);
                LinkedHashSet mediaIndices = new LinkedHashSet();
                IndexSpec mediaGameIndex = new IndexSpec("index_media_gameId", true, CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("ASC"));
                mediaIndices.add(mediaGameIndex);
                TableSchema mediaExpected = new TableSchema("media", mediaColumns, mediaForeignKeys, mediaIndices);
                TableSchema mediaFound = CommonUtils.readTableInfo(connection, "media");
                if(!mediaExpected.equals(mediaFound)) {
                    return new SchemaCheckResult(false, "media(jr.brian.frontend.library.db.MediaEntity).\n Expected:\n" + mediaExpected + "\n Found:\n" + mediaFound);
                }
                LinkedHashMap jobsColumns = new LinkedHashMap();
                ColumnSpec jobsId = new ColumnSpec(1, "id", "INTEGER", null, true, 1);
                jobsColumns.put("id", jobsId);
                ColumnSpec jobsGameId = new ColumnSpec(0, "gameId", "INTEGER", null, true, 1);
                jobsColumns.put("gameId", jobsGameId);
                ColumnSpec jobsBackend = new ColumnSpec(0, "backend", "TEXT", null, true, 1);
                jobsColumns.put("backend", jobsBackend);
                ColumnSpec jobsState = new ColumnSpec(0, "state", "TEXT", null, true, 1);
                jobsColumns.put("state", jobsState);
                ColumnSpec jobsErrorMessage = new ColumnSpec(0, "errorMessage", "TEXT", null, false, 1);
                jobsColumns.put("errorMessage", jobsErrorMessage);
                ColumnSpec jobsStartedAt = new ColumnSpec(0, "startedAt", "INTEGER", null, false, 1);
                jobsColumns.put("startedAt", jobsStartedAt);
                ColumnSpec jobsFinishedAt = new ColumnSpec(0, "finishedAt", "INTEGER", null, false, 1);
                jobsColumns.put("finishedAt", jobsFinishedAt);
                ColumnSpec jobsMediaKindsWritten = new ColumnSpec(0, "mediaKindsWritten", "INTEGER", "0", true, 1);
                jobsColumns.put("mediaKindsWritten", jobsMediaKindsWritten);
                LinkedHashSet jobsForeignKeys = new LinkedHashSet();
                ForeignKeySpec jobsGameKey = new ForeignKeySpec("games", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("id"));
                jobsForeignKeys.add(jobsGameKey);
                LinkedHashSet jobsIndices = new LinkedHashSet();
                IndexSpec jobsGameIndex = new IndexSpec("index_scrape_jobs_gameId", false, CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("ASC"));
                jobsIndices.add(jobsGameIndex);
                IndexSpec jobsStateIndex = new IndexSpec("index_scrape_jobs_state", false, CommonUtils.singletonListOf("state"), CommonUtils.singletonListOf("ASC"));
                jobsIndices.add(jobsStateIndex);
                TableSchema jobsExpected = new TableSchema("scrape_jobs", jobsColumns, jobsForeignKeys, jobsIndices);
                TableSchema jobsFound = CommonUtils.readTableInfo(connection, "scrape_jobs");
                if(!jobsExpected.equals(jobsFound)) {
                    return new SchemaCheckResult(false, "scrape_jobs(jr.brian.frontend.library.db.ScrapeJobEntity).\n Expected:\n" + jobsExpected + "\n Found:\n" + jobsFound);
                }
                LinkedHashMap historyColumns = new LinkedHashMap();
                ColumnSpec historyId = new ColumnSpec(1, "id", "INTEGER", null, true, 1);
                historyColumns.put("id", historyId);
                ColumnSpec historyGameId = new ColumnSpec(0, "gameId", "INTEGER", null, true, 1);
                historyColumns.put("gameId", historyGameId);
                ColumnSpec historyStartedAt = new ColumnSpec(0, "startedAt", "INTEGER", null, true, 1);
                historyColumns.put("startedAt", historyStartedAt);
                ColumnSpec historyDurationSeconds = new ColumnSpec(0, "durationSeconds", "INTEGER", null, false, 1);
                historyColumns.put("durationSeconds", historyDurationSeconds);
                LinkedHashSet historyForeignKeys = new LinkedHashSet();
                ForeignKeySpec historyGameKey = new ForeignKeySpec("games", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("id"));
                historyForeignKeys.add(historyGameKey);
                LinkedHashSet historyIndices = new LinkedHashSet();
                IndexSpec historyGameIndex = new IndexSpec("index_play_history_gameId", false, CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("ASC"));
                historyIndices.add(historyGameIndex);
                IndexSpec historyStartedAtIndex = new IndexSpec("index_play_history_startedAt", false, CommonUtils.singletonListOf("startedAt"), CommonUtils.singletonListOf("ASC"));
                historyIndices.add(historyStartedAtIndex);
                TableSchema historyExpected = new TableSchema("play_history", historyColumns, historyForeignKeys, historyIndices);
                TableSchema historyFound = CommonUtils.readTableInfo(connection, "play_history");
                if(!historyExpected.equals(historyFound)) {
                    return new SchemaCheckResult(false, "play_history(jr.brian.frontend.library.db.PlayHistoryEntity).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                }
                LinkedHashMap collectionsColumns = new LinkedHashMap();
                ColumnSpec collectionsId = new ColumnSpec(1, "id", "INTEGER", null, true, 1);
                collectionsColumns.put("id", collectionsId);
                ColumnSpec collectionsName = new ColumnSpec(0, "name", "TEXT", null, true, 1);
                collectionsColumns.put("name", collectionsName);
                ColumnSpec collectionsCreatedAt = new ColumnSpec(0, "createdAt", "INTEGER", null, true, 1);
                collectionsColumns.put("createdAt", collectionsCreatedAt);
                ColumnSpec collectionsPosition = new ColumnSpec(0, "position", "INTEGER", "0", true, 1);
                collectionsColumns.put("position", collectionsPosition);
                ColumnSpec collectionsImagePath = new ColumnSpec(0, "imagePath", "TEXT", null, false, 1);
                collectionsColumns.put("imagePath", collectionsImagePath);
                LinkedHashSet collectionsForeignKeys = new LinkedHashSet();
                LinkedHashSet collectionsIndices = new LinkedHashSet();
                IndexSpec collectionsNameIndex = new IndexSpec("index_collections_name", true, CommonUtils.singletonListOf("name"), CommonUtils.singletonListOf("ASC"));
                collectionsIndices.add(collectionsNameIndex);
                TableSchema collectionsExpected = new TableSchema("collections", collectionsColumns, collectionsForeignKeys, collectionsIndices);
                TableSchema collectionsFound = CommonUtils.readTableInfo(connection, "collections");
                if(!collectionsExpected.equals(collectionsFound)) {
                    return new SchemaCheckResult(false, "collections(jr.brian.frontend.library.db.CollectionEntity).\n Expected:\n" + collectionsExpected + "\n Found:\n" + collectionsFound);
                }
                LinkedHashMap entriesColumns = new LinkedHashMap();
                // Positions 1, 2 and 3 follow the order of PRIMARY KEY(collectionId, systemId,
                // relativePath). Reordering the key in a means renumbering these three specs.
                ColumnSpec entriesCollectionId = new ColumnSpec(1, "collectionId", "INTEGER", null, true, 1);
                entriesColumns.put("collectionId", entriesCollectionId);
                ColumnSpec entriesSystemId = new ColumnSpec(2, "systemId", "TEXT", null, true, 1);
                entriesColumns.put("systemId", entriesSystemId);
                ColumnSpec entriesRelativePath = new ColumnSpec(3, "relativePath", "TEXT", null, true, 1);
                entriesColumns.put("relativePath", entriesRelativePath);
                ColumnSpec entriesAddedAt = new ColumnSpec(0, "addedAt", "INTEGER", null, true, 1);
                entriesColumns.put("addedAt", entriesAddedAt);
                LinkedHashSet entriesForeignKeys = new LinkedHashSet();
                ForeignKeySpec entriesCollectionKey = new ForeignKeySpec("collections", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("collectionId"), CommonUtils.singletonListOf("id"));
                entriesForeignKeys.add(entriesCollectionKey);
                LinkedHashSet entriesIndices = new LinkedHashSet();
                // This index is not unique. One systemId and relativePath pair may sit in many
                // collections, and the primary key alone rules out duplicates within a single
                // collection.
                IndexSpec entriesPathIndex = new IndexSpec("index_collection_games_systemId_relativePath", false, CommonUtils.listOfArray(new String[]{"systemId", "relativePath"}), CommonUtils.listOfArray(new String[]{"ASC", "ASC"}));
                entriesIndices.add(entriesPathIndex);
                TableSchema entriesExpected = new TableSchema("collection_games", entriesColumns, entriesForeignKeys, entriesIndices);
                TableSchema entriesFound = CommonUtils.readTableInfo(connection, "collection_games");
                if(!entriesExpected.equals(entriesFound)) {
                    return new SchemaCheckResult(false, "collection_games(jr.brian.frontend.library.db.CollectionGameEntity).\n Expected:\n" + entriesExpected + "\n Found:\n" + entriesFound);
                }
                return new SchemaCheckResult(true, null);
            }
            default: {
                LinkedHashMap iconsColumns = new LinkedHashMap();
                // None of the app tables declares foreign keys or indices in a, so each check
                // passes two empty sets.
                iconsColumns.put("packageName", new ColumnSpec(1, "packageName", "TEXT", null, true, 1));
                iconsColumns.put("customIconPath", new ColumnSpec(0, "customIconPath", "TEXT", null, true, 1));
                TableSchema iconsExpected = new TableSchema("custom_icons", iconsColumns, new LinkedHashSet(), new LinkedHashSet());
                TableSchema iconsFound = CommonUtils.readTableInfo(connection, "custom_icons");
                if(!iconsExpected.equals(iconsFound)) {
                    return new SchemaCheckResult(false, "custom_icons(jr.brian.home.data.database.CustomIconEntity).\n Expected:\n" + iconsExpected + "\n Found:\n" + iconsFound);
                }
                LinkedHashMap feedsColumns = new LinkedHashMap();
                feedsColumns.put("url", new ColumnSpec(1, "url", "TEXT", null, true, 1));
                feedsColumns.put("title", new ColumnSpec(0, "title", "TEXT", null, true, 1));
                feedsColumns.put("description", new ColumnSpec(0, "description", "TEXT", null, true, 1));
                feedsColumns.put("refreshIntervalMinutes", new ColumnSpec(0, "refreshIntervalMinutes", "INTEGER", null, true, 1));
                feedsColumns.put("lastRefreshedAt", new ColumnSpec(0, "lastRefreshedAt", "INTEGER", null, true, 1));
                feedsColumns.put("sortOrder", new ColumnSpec(0, "sortOrder", "INTEGER", null, true, 1));
                TableSchema feedsExpected = new TableSchema("rss_feeds", feedsColumns, new LinkedHashSet(), new LinkedHashSet());
                TableSchema feedsFound = CommonUtils.readTableInfo(connection, "rss_feeds");
                if(!feedsExpected.equals(feedsFound)) {
                    return new SchemaCheckResult(false, "rss_feeds(jr.brian.home.data.database.RssFeedEntity).\n Expected:\n" + feedsExpected + "\n Found:\n" + feedsFound);
                }
                LinkedHashMap itemsColumns = new LinkedHashMap();
                // id and feedUrl hold key positions 1 and 2, matching PRIMARY KEY(`id`, `feedUrl`)
                // in a.
                itemsColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
                itemsColumns.put("feedUrl", new ColumnSpec(2, "feedUrl", "TEXT", null, true, 1));
                itemsColumns.put("title", new ColumnSpec(0, "title", "TEXT", null, true, 1));
                itemsColumns.put("link", new ColumnSpec(0, "link", "TEXT", null, true, 1));
                itemsColumns.put("description", new ColumnSpec(0, "description", "TEXT", null, true, 1));
                itemsColumns.put("pubDate", new ColumnSpec(0, "pubDate", "TEXT", null, true, 1));
                itemsColumns.put("pubDateTimestamp", new ColumnSpec(0, "pubDateTimestamp", "INTEGER", null, true, 1));
                itemsColumns.put("imageUrl", new ColumnSpec(0, "imageUrl", "TEXT", null, true, 1));
                itemsColumns.put("videoUrl", new ColumnSpec(0, "videoUrl", "TEXT", null, true, 1));
                itemsColumns.put("audioUrl", new ColumnSpec(0, "audioUrl", "TEXT", null, true, 1));
                TableSchema itemsExpected = new TableSchema("rss_items", itemsColumns, new LinkedHashSet(), new LinkedHashSet());
                TableSchema itemsFound = CommonUtils.readTableInfo(connection, "rss_items");
                if(!itemsExpected.equals(itemsFound)) {
                    return new SchemaCheckResult(false, "rss_items(jr.brian.home.data.database.RssItemEntity).\n Expected:\n" + itemsExpected + "\n Found:\n" + itemsFound);
                }
                return new SchemaCheckResult(true, null);
            }
        }
    }
}
