/*
 * Describes the library database's schema to Room through its open-delegate hooks: eight entity
 * tables with their indices and foreign keys are created as DDL, dropped by name, and checked
 * against the live database. Room calls these overrides while it opens the database. The identity
 * hash given to the super constructor is also the value that createAllTables stores in
 * room_master_table. Each connection gets foreign keys enabled in onOpen and is then passed to the
 * database implementation, and onPreMigrate runs one helper before migrations. Every method
 * branches on databaseKind, which the only constructor fixes at 0, and each switch has only a
 * default branch.
 */
package app.library2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import app.shell.util.ComposeUiHelpers;
import app.util2.CommonUtils;
import androidx.sqlite.SQLiteConnection;
import jr.brian.frontend.library.db.LibraryDatabase_Impl;

/**
 * The library database's open delegate: the schema that each override creates, drops, checks and
 * opens. The DDL in createAllTables, the drop list in dropAllTables and the expected tables in
 * onValidateSchema must describe the same schema, or a database created by createAllTables fails its
 * own check in onValidateSchema. (Its app-database kind, made only
 * by the other version's AppDatabase_Impl, is taken out.)
 */
public final class SchemaCallback extends RoomOpenDelegate {
    // 0 = library database
    public final int databaseKind;
    /**
     * onOpen casts this to LibraryDatabase_Impl. The constructor sets the two fields together, and the
     * cast relies on that.
     */
    public final RoomDatabase database;

    /**
     * The parameter is the concrete implementation type rather than RoomDatabase, so the cast in
     * onOpen holds for any instance built here. The super call passes the schema version, the
     * identity hash and a legacy hash, which Room compares with what an existing database file
     * stores.
     */
    public SchemaCallback(LibraryDatabase_Impl database) {
        // The first string must equal the identity hash that createAllTables writes into room_master_table.
        super(4, "78477d24f86f771554835871ed551896", "9e7dd453a27caf46e93b714b9381970f");
        // Every instance gets 0, and each switch below has only a default branch, so the value
        // does not change which statements run.
        this.databaseKind = 0;
        this.database = database;
    }

    // Creates all tables and indices of the schema
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // The default-only switch runs these statements whatever databaseKind holds. Each CREATE
        // uses IF NOT EXISTS, so a table that already exists keeps its columns and rows, and the
        // statement does not fail.
        switch (databaseKind) {
            default:
                // systems is keyed by a caller-supplied TEXT id rather than an autoincrement
                // number, and games.systemId refers to it through a foreign key. The two external
                // id columns may be null.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `systems` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `folderAliases` TEXT NOT NULL, `extensions` TEXT NOT NULL, `screenScraperSystemId` INTEGER, `retroArchSystemId` TEXT, PRIMARY KEY(`id`))");
                // sources.systemId is nullable TEXT with no REFERENCES clause, so unlike
                // games.systemId it can hold a value that has no systems row. exclusive defaults
                // to 0, so an insert that leaves it out stores 0 instead of failing NOT NULL.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `treeUri` TEXT NOT NULL, `displayPath` TEXT NOT NULL, `volumeId` TEXT, `hasPersistedGrant` INTEGER NOT NULL, `lastScannedAt` INTEGER NOT NULL, `systemId` TEXT, `exclusive` INTEGER NOT NULL DEFAULT 0)");
                // The unique index allows one sources row per treeUri. A second insert with the
                // same text fails with a constraint error unless the insert carries a conflict
                // clause.
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_sources_treeUri` ON `sources` (`treeUri`)");
                // Deleting a source cascades to its games, and from each game to its media,
                // scrape_jobs and play_history rows. Deleting a systems row is refused while any
                // game still refers to it. Both rules hold only on connections where onOpen has turned
                // foreign keys on.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceId` INTEGER NOT NULL, `systemId` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `absolutePath` TEXT, `displayName` TEXT NOT NULL, `description` TEXT, `rating` REAL, `releaseDate` TEXT, `developer` TEXT, `publisher` TEXT, `genre` TEXT, `players` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isHidden` INTEGER NOT NULL DEFAULT 0, `playCount` INTEGER NOT NULL DEFAULT 0, `playTimeMinutes` INTEGER NOT NULL DEFAULT 0, `lastPlayed` INTEGER, `crc32` TEXT, `md5` TEXT, `fileSizeBytes` INTEGER, `emulatorPackage` TEXT, `launchCommand` TEXT, `emulatorCore` TEXT, FOREIGN KEY(`sourceId`) REFERENCES `sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`systemId`) REFERENCES `systems`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
                // At most one games row may hold a given sourceId, systemId and relativePath
                // triple, but the same relativePath can repeat under another source or system. For
                // example (1, 'a', 'x.bin') and (2, 'a', 'x.bin') can coexist, but a second (1,
                // 'a', 'x.bin') is rejected.
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_games_sourceId_systemId_relativePath` ON `games` (`sourceId`, `systemId`, `relativePath`)");
                // These two indices are not unique, so many games can share a systemId or an
                // isFavorite value. They exist for lookups and do not constrain the data.
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_games_systemId` ON `games` (`systemId`)");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_games_isFavorite` ON `games` (`isFavorite`)");
                // media keeps one nullable path column per image or video kind. Because
                // index_media_gameId on the next line is unique, all of a game's media sits in a
                // single row.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `coverPath` TEXT, `marqueePath` TEXT, `fanartPath` TEXT, `screenshotPath` TEXT, `titlescreenPath` TEXT, `miximagePath` TEXT, `physicalMediaPath` TEXT, `videoPath` TEXT, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_gameId` ON `media` (`gameId`)");
                // Only mediaKindsWritten has a default. backend and state are required and
                // errorMessage, startedAt and finishedAt may be null. The gameId index below is
                // not unique, so a game can have any number of jobs.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `scrape_jobs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `backend` TEXT NOT NULL, `state` TEXT NOT NULL, `errorMessage` TEXT, `startedAt` INTEGER, `finishedAt` INTEGER, `mediaKindsWritten` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_scrape_jobs_gameId` ON `scrape_jobs` (`gameId`)");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_scrape_jobs_state` ON `scrape_jobs` (`state`)");
                // startedAt is required here, while durationSeconds may be null.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `play_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `durationSeconds` INTEGER, FOREIGN KEY(`gameId`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_play_history_gameId` ON `play_history` (`gameId`)");
                // startedAt gets its own index, apart from gameId, so lookups or ordering by time
                // across all games do not depend on the gameId index.
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_play_history_startedAt` ON `play_history` (`startedAt`)");
                // name is declared COLLATE NOCASE, and the unique index on the next line uses the
                // column's collation. So 'Arcade' and 'arcade' count as the same name and the
                // second insert is rejected.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `createdAt` INTEGER NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, `imagePath` TEXT)");
                CommonUtils.runStatement(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_collections_name` ON `collections` (`name`)");
                // Entries name a game by systemId and relativePath, not by a games id, and no
                // foreign key ties them to games. Deleting or re-creating a games row therefore
                // leaves its collection entries in place, and only deleting the collection
                // cascades to them. The three-column primary key stops one path from being added
                // twice to the same collection.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `collection_games` (`collectionId` INTEGER NOT NULL, `systemId` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`collectionId`, `systemId`, `relativePath`), FOREIGN KEY(`collectionId`) REFERENCES `collections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This index leaves out collectionId. A lookup of every collection holding a given
                // path cannot use the primary key, whose leading column is collectionId.
                CommonUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_collection_games_systemId_relativePath` ON `collection_games` (`systemId`, `relativePath`)");
                // This is Room's own bookkeeping table. It is created after the entity tables, and
                // it is absent from both the drop list and the validation below.
                CommonUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes INSERT OR REPLACE overwrite the one row on each run instead
                // of adding rows, so the table always holds a single identity hash.
                CommonUtils.runStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78477d24f86f771554835871ed551896')");
                return;
        }
    }

    // Drops all tables of the schema
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Same default-only switch as createAllTables. IF EXISTS turns each statement into a no-op
        // for an absent table, so a partly created schema can still be dropped without an error.
        switch (databaseKind) {
            default:
                // Each table's indices go away with it. room_master_table is not dropped here, so
                // its identity row stays until createAllTables writes it again.
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `systems`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `sources`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `games`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `media`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `scrape_jobs`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `play_history`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `collections`");
                CommonUtils.runStatement(connection, "DROP TABLE IF EXISTS `collection_games`");
                // Each entity table created in createAllTables appears once above. A table added
                // there without a matching drop here would survive a drop-and-recreate with its
                // old rows and layout.
                return;
        }
    }

    // Nothing to do after creation
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    // Called when the database is opened
    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Runs once for each connection Room opens, through the same default-only switch.
        switch (databaseKind) {
            default:
                CommonUtils.runStatement(connection, "PRAGMA foreign_keys = ON");
                ((LibraryDatabase_Impl) database).onConnectionOpened(connection);
                return;
        }
    }

    // Nothing to do after a migration
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    // Called before a migration
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Calls dropFtsSyncTriggers on the connection before migrations run. onPostMigrate is
        // empty, so nothing is recreated in this class after a migration.
        switch (databaseKind) {
            default:
                ComposeUiHelpers.dropFtsSyncTriggers(connection);
                return;
        }
    }

    // Compares the expected schema with the one found in the database
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Checks the eight tables in the order createAllTables creates them and returns at the
        // first mismatch, so a failure report names only one table even when several differ. For
        // each table, an expected TableInfo is built by hand and compared with the one
        // TableInfo.Companion.read builds from the live connection.
        switch (databaseKind) {
            default: {
                // The map is keyed by column name, and each key must equal the name inside its
                // Column spec, because the table read from the database is keyed the same way.
                LinkedHashMap systemsColumns = new LinkedHashMap();
                // A TableInfo.Column takes the name, the declared type, the NOT NULL flag, the
                // primary-key position (0 when the column is outside the key) and the default as SQL
                // text or null; every column here ends with 1. For example,
                // `exclusive INTEGER NOT NULL DEFAULT 0` in createAllTables becomes ("exclusive",
                // "INTEGER", true, 0, "0", 1).
                TableInfo.Column systemsId = new TableInfo.Column("id", "TEXT", true, 1, null, 1);
                systemsColumns.put("id", systemsId);
                TableInfo.Column systemsDisplayName = new TableInfo.Column("displayName", "TEXT", true, 0, null, 1);
                systemsColumns.put("displayName", systemsDisplayName);
                TableInfo.Column systemsFolderAliases = new TableInfo.Column("folderAliases", "TEXT", true, 0, null, 1);
                systemsColumns.put("folderAliases", systemsFolderAliases);
                TableInfo.Column systemsExtensions = new TableInfo.Column("extensions", "TEXT", true, 0, null, 1);
                systemsColumns.put("extensions", systemsExtensions);
                TableInfo.Column systemsScreenScraperId = new TableInfo.Column("screenScraperSystemId", "INTEGER", false, 0, null, 1);
                systemsColumns.put("screenScraperSystemId", systemsScreenScraperId);
                TableInfo.Column systemsRetroArchId = new TableInfo.Column("retroArchSystemId", "TEXT", false, 0, null, 1);
                systemsColumns.put("retroArchSystemId", systemsRetroArchId);
                LinkedHashSet systemsForeignKeys = new LinkedHashSet();
                LinkedHashSet systemsIndices = new LinkedHashSet();
                // systems declares no foreign keys or indices in createAllTables, so both sets stay empty.
                TableInfo systemsExpected = new TableInfo("systems", systemsColumns, systemsForeignKeys, systemsIndices);
                // If the table does not exist, the info read back has no columns, so it cannot
                // equal the expected one and a missing table fails here as well.
                TableInfo systemsFound = TableInfo.Companion.read(connection, "systems");
                if(!systemsExpected.equals(systemsFound)) {
                    // The message joins the table name, the entity class name in parentheses and
                    // the printed text of both TableInfo values. Comparing the Expected and Found
                    // blocks shows which column, key or index differs.
                    return new RoomOpenDelegate.ValidationResult(false, "systems(jr.brian.frontend.library.db.SystemEntity).\n Expected:\n" + systemsExpected + "\n Found:\n" + systemsFound);
                }
                // The eight specs for sources follow its CREATE TABLE column list, including
                // nullability. volumeId and systemId get false because the DDL leaves them
                // nullable, and id is key position 1.
                LinkedHashMap sourcesColumns = new LinkedHashMap();
                TableInfo.Column sourcesId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                sourcesColumns.put("id", sourcesId);
                TableInfo.Column sourcesTreeUri = new TableInfo.Column("treeUri", "TEXT", true, 0, null, 1);
                sourcesColumns.put("treeUri", sourcesTreeUri);
                TableInfo.Column sourcesDisplayPath = new TableInfo.Column("displayPath", "TEXT", true, 0, null, 1);
                sourcesColumns.put("displayPath", sourcesDisplayPath);
                TableInfo.Column sourcesVolumeId = new TableInfo.Column("volumeId", "TEXT", false, 0, null, 1);
                sourcesColumns.put("volumeId", sourcesVolumeId);
                TableInfo.Column sourcesHasPersistedGrant = new TableInfo.Column("hasPersistedGrant", "INTEGER", true, 0, null, 1);
                sourcesColumns.put("hasPersistedGrant", sourcesHasPersistedGrant);
                TableInfo.Column sourcesLastScannedAt = new TableInfo.Column("lastScannedAt", "INTEGER", true, 0, null, 1);
                sourcesColumns.put("lastScannedAt", sourcesLastScannedAt);
                TableInfo.Column sourcesSystemId = new TableInfo.Column("systemId", "TEXT", false, 0, null, 1);
                sourcesColumns.put("systemId", sourcesSystemId);
                // "0" is the text of DEFAULT 0 in the DDL. Every column with a default in createAllTables
                // carries the same text here, and columns without one carry null.
                TableInfo.Column sourcesExclusive = new TableInfo.Column("exclusive", "INTEGER", true, 0, "0", 1);
                sourcesColumns.put("exclusive", sourcesExclusive);
                // The foreign-key set stays empty because sources.systemId has no REFERENCES
                // clause. A foreign key found on the live table would make this check fail.
                LinkedHashSet sourcesForeignKeys = new LinkedHashSet();
                LinkedHashSet sourcesIndices = new LinkedHashSet();
                // Index name, uniqueness and column list mirror the CREATE INDEX statement in createAllTables.
                // Each indexed column gets one "ASC" entry, so the two lists always have the same
                // length.
                TableInfo.Index sourcesTreeUriIndex = new TableInfo.Index("index_sources_treeUri", true, CommonUtils.singletonListOf("treeUri"), CommonUtils.singletonListOf("ASC"));
                sourcesIndices.add(sourcesTreeUriIndex);
                TableInfo sourcesExpected = new TableInfo("sources", sourcesColumns, sourcesForeignKeys, sourcesIndices);
                TableInfo sourcesFound = TableInfo.Companion.read(connection, "sources");
                // For example, a file whose sources table lacks exclusive reads back seven columns
                // against the eight expected. This returns false with a sources message, and games
                // and every later table are never read.
                if(!sourcesExpected.equals(sourcesFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "sources(jr.brian.frontend.library.db.SourceEntity).\n Expected:\n" + sourcesExpected + "\n Found:\n" + sourcesFound);
                }
                // games needs 24 column specs, one for each column in its CREATE TABLE. A column
                // added to the DDL without a spec here, or the other way round, makes this
                // comparison fail.
                LinkedHashMap gamesColumns = new LinkedHashMap();
                TableInfo.Column gamesId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                gamesColumns.put("id", gamesId);
                TableInfo.Column gamesSourceId = new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1);
                gamesColumns.put("sourceId", gamesSourceId);
                TableInfo.Column gamesSystemId = new TableInfo.Column("systemId", "TEXT", true, 0, null, 1);
                gamesColumns.put("systemId", gamesSystemId);
                TableInfo.Column gamesRelativePath = new TableInfo.Column("relativePath", "TEXT", true, 0, null, 1);
                gamesColumns.put("relativePath", gamesRelativePath);
                TableInfo.Column gamesAbsolutePath = new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1);
                gamesColumns.put("absolutePath", gamesAbsolutePath);
                TableInfo.Column gamesDisplayName = new TableInfo.Column("displayName", "TEXT", true, 0, null, 1);
                gamesColumns.put("displayName", gamesDisplayName);
                TableInfo.Column gamesDescription = new TableInfo.Column("description", "TEXT", false, 0, null, 1);
                gamesColumns.put("description", gamesDescription);
                // rating is the only REAL column in the schema and is nullable, matching its
                // declaration.
                TableInfo.Column gamesRating = new TableInfo.Column("rating", "REAL", false, 0, null, 1);
                gamesColumns.put("rating", gamesRating);
                TableInfo.Column gamesReleaseDate = new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1);
                gamesColumns.put("releaseDate", gamesReleaseDate);
                TableInfo.Column gamesDeveloper = new TableInfo.Column("developer", "TEXT", false, 0, null, 1);
                gamesColumns.put("developer", gamesDeveloper);
                TableInfo.Column gamesPublisher = new TableInfo.Column("publisher", "TEXT", false, 0, null, 1);
                gamesColumns.put("publisher", gamesPublisher);
                TableInfo.Column gamesGenre = new TableInfo.Column("genre", "TEXT", false, 0, null, 1);
                gamesColumns.put("genre", gamesGenre);
                TableInfo.Column gamesPlayers = new TableInfo.Column("players", "TEXT", false, 0, null, 1);
                gamesColumns.put("players", gamesPlayers);
                TableInfo.Column gamesIsFavorite = new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", 1);
                gamesColumns.put("isFavorite", gamesIsFavorite);
                TableInfo.Column gamesIsHidden = new TableInfo.Column("isHidden", "INTEGER", true, 0, "0", 1);
                gamesColumns.put("isHidden", gamesIsHidden);
                TableInfo.Column gamesPlayCount = new TableInfo.Column("playCount", "INTEGER", true, 0, "0", 1);
                gamesColumns.put("playCount", gamesPlayCount);
                TableInfo.Column gamesPlayTimeMinutes = new TableInfo.Column("playTimeMinutes", "INTEGER", true, 0, "0", 1);
                gamesColumns.put("playTimeMinutes", gamesPlayTimeMinutes);
                TableInfo.Column gamesLastPlayed = new TableInfo.Column("lastPlayed", "INTEGER", false, 0, null, 1);
                gamesColumns.put("lastPlayed", gamesLastPlayed);
                TableInfo.Column gamesCrc32 = new TableInfo.Column("crc32", "TEXT", false, 0, null, 1);
                gamesColumns.put("crc32", gamesCrc32);
                TableInfo.Column gamesMd5 = new TableInfo.Column("md5", "TEXT", false, 0, null, 1);
                gamesColumns.put("md5", gamesMd5);
                TableInfo.Column gamesFileSizeBytes = new TableInfo.Column("fileSizeBytes", "INTEGER", false, 0, null, 1);
                gamesColumns.put("fileSizeBytes", gamesFileSizeBytes);
                TableInfo.Column gamesEmulatorPackage = new TableInfo.Column("emulatorPackage", "TEXT", false, 0, null, 1);
                gamesColumns.put("emulatorPackage", gamesEmulatorPackage);
                TableInfo.Column gamesLaunchCommand = new TableInfo.Column("launchCommand", "TEXT", false, 0, null, 1);
                gamesColumns.put("launchCommand", gamesLaunchCommand);
                TableInfo.Column gamesEmulatorCore = new TableInfo.Column("emulatorCore", "TEXT", false, 0, null, 1);
                gamesColumns.put("emulatorCore", gamesEmulatorCore);
                LinkedHashSet gamesForeignKeys = new LinkedHashSet();
                // TableInfo.ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns, then the referenced columns. So ON DELETE CASCADE ON
                // UPDATE NO ACTION toward sources gives ("sources", "CASCADE", "NO ACTION", ...).
                TableInfo.ForeignKey gamesSourceKey = new TableInfo.ForeignKey("sources", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("sourceId"), CommonUtils.singletonListOf("id"));
                gamesForeignKeys.add(gamesSourceKey);
                // RESTRICT matches ON DELETE RESTRICT on systemId in createAllTables.
                TableInfo.ForeignKey gamesSystemKey = new TableInfo.ForeignKey("systems", "RESTRICT", "NO ACTION", CommonUtils.singletonListOf("systemId"), CommonUtils.singletonListOf("id"));
                gamesForeignKeys.add(gamesSystemKey);
                LinkedHashSet gamesIndices = new LinkedHashSet();
                // Both lists have three entries, in the DDL's column order (sourceId, systemId,
                // relativePath). Listing the columns in another order would not match the index
                // read from the database.
                TableInfo.Index gamesPathIndex = new TableInfo.Index("index_games_sourceId_systemId_relativePath", true, CommonUtils.listOfArray(new String[]{"sourceId", "systemId", "relativePath"}), CommonUtils.listOfArray(new String[]{"ASC", "ASC", "ASC"}));
                gamesIndices.add(gamesPathIndex);
                // The uniqueness flag is false to match the plain CREATE INDEX. Flipping a flag
                // makes the found index compare unequal even when its columns agree.
                TableInfo.Index gamesSystemIndex = new TableInfo.Index("index_games_systemId", false, CommonUtils.singletonListOf("systemId"), CommonUtils.singletonListOf("ASC"));
                gamesIndices.add(gamesSystemIndex);
                TableInfo.Index gamesFavoriteIndex = new TableInfo.Index("index_games_isFavorite", false, CommonUtils.singletonListOf("isFavorite"), CommonUtils.singletonListOf("ASC"));
                gamesIndices.add(gamesFavoriteIndex);
                TableInfo gamesExpected = new TableInfo("games", gamesColumns, gamesForeignKeys, gamesIndices);
                TableInfo gamesFound = TableInfo.Companion.read(connection, "games");
                if(!gamesExpected.equals(gamesFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "games(jr.brian.frontend.library.db.GameEntity).\n Expected:\n" + gamesExpected + "\n Found:\n" + gamesFound);
                }
                // media has id, gameId and eight nullable TEXT path columns. Only id and gameId
                // are required.
                LinkedHashMap mediaColumns = new LinkedHashMap();
                TableInfo.Column mediaId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                mediaColumns.put("id", mediaId);
                TableInfo.Column mediaGameId = new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1);
                mediaColumns.put("gameId", mediaGameId);
                TableInfo.Column mediaCoverPath = new TableInfo.Column("coverPath", "TEXT", false, 0, null, 1);
                mediaColumns.put("coverPath", mediaCoverPath);
                TableInfo.Column mediaMarqueePath = new TableInfo.Column("marqueePath", "TEXT", false, 0, null, 1);
                mediaColumns.put("marqueePath", mediaMarqueePath);
                TableInfo.Column mediaFanartPath = new TableInfo.Column("fanartPath", "TEXT", false, 0, null, 1);
                mediaColumns.put("fanartPath", mediaFanartPath);
                TableInfo.Column mediaScreenshotPath = new TableInfo.Column("screenshotPath", "TEXT", false, 0, null, 1);
                mediaColumns.put("screenshotPath", mediaScreenshotPath);
                TableInfo.Column mediaTitlescreenPath = new TableInfo.Column("titlescreenPath", "TEXT", false, 0, null, 1);
                mediaColumns.put("titlescreenPath", mediaTitlescreenPath);
                TableInfo.Column mediaMiximagePath = new TableInfo.Column("miximagePath", "TEXT", false, 0, null, 1);
                mediaColumns.put("miximagePath", mediaMiximagePath);
                TableInfo.Column mediaPhysicalMediaPath = new TableInfo.Column("physicalMediaPath", "TEXT", false, 0, null, 1);
                mediaColumns.put("physicalMediaPath", mediaPhysicalMediaPath);
                TableInfo.Column mediaVideoPath = new TableInfo.Column("videoPath", "TEXT", false, 0, null, 1);
                mediaColumns.put("videoPath", mediaVideoPath);
                LinkedHashSet mediaForeignKeys = new LinkedHashSet();
                TableInfo.ForeignKey mediaGameKey = new TableInfo.ForeignKey("games", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("id"));
                mediaForeignKeys.add(mediaGameKey);
                LinkedHashSet mediaIndices = new LinkedHashSet();
                // true here matches the UNIQUE in index_media_gameId, the rule that keeps each
                // game to one media row.
                TableInfo.Index mediaGameIndex = new TableInfo.Index("index_media_gameId", true, CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("ASC"));
                mediaIndices.add(mediaGameIndex);
                TableInfo mediaExpected = new TableInfo("media", mediaColumns, mediaForeignKeys, mediaIndices);
                TableInfo mediaFound = TableInfo.Companion.read(connection, "media");
                if(!mediaExpected.equals(mediaFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "media(jr.brian.frontend.library.db.MediaEntity).\n Expected:\n" + mediaExpected + "\n Found:\n" + mediaFound);
                }
                // Of the scrape_jobs columns, only mediaKindsWritten has a default, so it is the
                // one spec here with "0" instead of null. backend and state are required but have
                // no default.
                LinkedHashMap jobsColumns = new LinkedHashMap();
                TableInfo.Column jobsId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                jobsColumns.put("id", jobsId);
                TableInfo.Column jobsGameId = new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1);
                jobsColumns.put("gameId", jobsGameId);
                TableInfo.Column jobsBackend = new TableInfo.Column("backend", "TEXT", true, 0, null, 1);
                jobsColumns.put("backend", jobsBackend);
                TableInfo.Column jobsState = new TableInfo.Column("state", "TEXT", true, 0, null, 1);
                jobsColumns.put("state", jobsState);
                TableInfo.Column jobsErrorMessage = new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1);
                jobsColumns.put("errorMessage", jobsErrorMessage);
                TableInfo.Column jobsStartedAt = new TableInfo.Column("startedAt", "INTEGER", false, 0, null, 1);
                jobsColumns.put("startedAt", jobsStartedAt);
                TableInfo.Column jobsFinishedAt = new TableInfo.Column("finishedAt", "INTEGER", false, 0, null, 1);
                jobsColumns.put("finishedAt", jobsFinishedAt);
                TableInfo.Column jobsMediaKindsWritten = new TableInfo.Column("mediaKindsWritten", "INTEGER", true, 0, "0", 1);
                jobsColumns.put("mediaKindsWritten", jobsMediaKindsWritten);
                LinkedHashSet jobsForeignKeys = new LinkedHashSet();
                TableInfo.ForeignKey jobsGameKey = new TableInfo.ForeignKey("games", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("id"));
                jobsForeignKeys.add(jobsGameKey);
                LinkedHashSet jobsIndices = new LinkedHashSet();
                // Both scrape_jobs indices are non-unique, unlike the gameId index on media, so
                // one game may have several jobs.
                TableInfo.Index jobsGameIndex = new TableInfo.Index("index_scrape_jobs_gameId", false, CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("ASC"));
                jobsIndices.add(jobsGameIndex);
                TableInfo.Index jobsStateIndex = new TableInfo.Index("index_scrape_jobs_state", false, CommonUtils.singletonListOf("state"), CommonUtils.singletonListOf("ASC"));
                jobsIndices.add(jobsStateIndex);
                TableInfo jobsExpected = new TableInfo("scrape_jobs", jobsColumns, jobsForeignKeys, jobsIndices);
                TableInfo jobsFound = TableInfo.Companion.read(connection, "scrape_jobs");
                if(!jobsExpected.equals(jobsFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "scrape_jobs(jr.brian.frontend.library.db.ScrapeJobEntity).\n Expected:\n" + jobsExpected + "\n Found:\n" + jobsFound);
                }
                // play_history has four columns: startedAt is required and durationSeconds is
                // nullable, matching the true and false flags below.
                LinkedHashMap historyColumns = new LinkedHashMap();
                TableInfo.Column historyId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                historyColumns.put("id", historyId);
                TableInfo.Column historyGameId = new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1);
                historyColumns.put("gameId", historyGameId);
                TableInfo.Column historyStartedAt = new TableInfo.Column("startedAt", "INTEGER", true, 0, null, 1);
                historyColumns.put("startedAt", historyStartedAt);
                TableInfo.Column historyDurationSeconds = new TableInfo.Column("durationSeconds", "INTEGER", false, 0, null, 1);
                historyColumns.put("durationSeconds", historyDurationSeconds);
                LinkedHashSet historyForeignKeys = new LinkedHashSet();
                TableInfo.ForeignKey historyGameKey = new TableInfo.ForeignKey("games", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("id"));
                historyForeignKeys.add(historyGameKey);
                LinkedHashSet historyIndices = new LinkedHashSet();
                TableInfo.Index historyGameIndex = new TableInfo.Index("index_play_history_gameId", false, CommonUtils.singletonListOf("gameId"), CommonUtils.singletonListOf("ASC"));
                historyIndices.add(historyGameIndex);
                TableInfo.Index historyStartedAtIndex = new TableInfo.Index("index_play_history_startedAt", false, CommonUtils.singletonListOf("startedAt"), CommonUtils.singletonListOf("ASC"));
                historyIndices.add(historyStartedAtIndex);
                TableInfo historyExpected = new TableInfo("play_history", historyColumns, historyForeignKeys, historyIndices);
                TableInfo historyFound = TableInfo.Companion.read(connection, "play_history");
                if(!historyExpected.equals(historyFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "play_history(jr.brian.frontend.library.db.PlayHistoryEntity).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                }
                // A TableInfo.Column has no field for collation, so this check does not notice
                // whether name keeps COLLATE NOCASE. The unique index on name is still compared by
                // its name, uniqueness and column.
                LinkedHashMap collectionsColumns = new LinkedHashMap();
                TableInfo.Column collectionsId = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                collectionsColumns.put("id", collectionsId);
                TableInfo.Column collectionsName = new TableInfo.Column("name", "TEXT", true, 0, null, 1);
                collectionsColumns.put("name", collectionsName);
                TableInfo.Column collectionsCreatedAt = new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1);
                collectionsColumns.put("createdAt", collectionsCreatedAt);
                TableInfo.Column collectionsPosition = new TableInfo.Column("position", "INTEGER", true, 0, "0", 1);
                collectionsColumns.put("position", collectionsPosition);
                TableInfo.Column collectionsImagePath = new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1);
                collectionsColumns.put("imagePath", collectionsImagePath);
                LinkedHashSet collectionsForeignKeys = new LinkedHashSet();
                LinkedHashSet collectionsIndices = new LinkedHashSet();
                TableInfo.Index collectionsNameIndex = new TableInfo.Index("index_collections_name", true, CommonUtils.singletonListOf("name"), CommonUtils.singletonListOf("ASC"));
                collectionsIndices.add(collectionsNameIndex);
                TableInfo collectionsExpected = new TableInfo("collections", collectionsColumns, collectionsForeignKeys, collectionsIndices);
                TableInfo collectionsFound = TableInfo.Companion.read(connection, "collections");
                if(!collectionsExpected.equals(collectionsFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "collections(jr.brian.frontend.library.db.CollectionEntity).\n Expected:\n" + collectionsExpected + "\n Found:\n" + collectionsFound);
                }
                // collection_games is the only table with a composite primary key and no id
                // column, so its spec has three non-zero key positions.
                LinkedHashMap entriesColumns = new LinkedHashMap();
                // Positions 1, 2 and 3 follow the order of PRIMARY KEY(collectionId, systemId,
                // relativePath). Reordering the key in createAllTables means renumbering these three specs.
                TableInfo.Column entriesCollectionId = new TableInfo.Column("collectionId", "INTEGER", true, 1, null, 1);
                entriesColumns.put("collectionId", entriesCollectionId);
                TableInfo.Column entriesSystemId = new TableInfo.Column("systemId", "TEXT", true, 2, null, 1);
                entriesColumns.put("systemId", entriesSystemId);
                TableInfo.Column entriesRelativePath = new TableInfo.Column("relativePath", "TEXT", true, 3, null, 1);
                entriesColumns.put("relativePath", entriesRelativePath);
                TableInfo.Column entriesAddedAt = new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1);
                entriesColumns.put("addedAt", entriesAddedAt);
                // The only foreign key points at collections, and none points at games, matching
                // the DDL.
                LinkedHashSet entriesForeignKeys = new LinkedHashSet();
                TableInfo.ForeignKey entriesCollectionKey = new TableInfo.ForeignKey("collections", "CASCADE", "NO ACTION", CommonUtils.singletonListOf("collectionId"), CommonUtils.singletonListOf("id"));
                entriesForeignKeys.add(entriesCollectionKey);
                LinkedHashSet entriesIndices = new LinkedHashSet();
                // Non-unique index over two columns, listed in the same order as in the DDL.
                TableInfo.Index entriesPathIndex = new TableInfo.Index("index_collection_games_systemId_relativePath", false, CommonUtils.listOfArray(new String[]{"systemId", "relativePath"}), CommonUtils.listOfArray(new String[]{"ASC", "ASC"}));
                entriesIndices.add(entriesPathIndex);
                TableInfo entriesExpected = new TableInfo("collection_games", entriesColumns, entriesForeignKeys, entriesIndices);
                TableInfo entriesFound = TableInfo.Companion.read(connection, "collection_games");
                if(!entriesExpected.equals(entriesFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, "collection_games(jr.brian.frontend.library.db.CollectionGameEntity).\n Expected:\n" + entriesExpected + "\n Found:\n" + entriesFound);
                }
                // Reached only when all eight tables matched. Every failure above carries a
                // message, and only this success result passes null.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        }
    }
}
