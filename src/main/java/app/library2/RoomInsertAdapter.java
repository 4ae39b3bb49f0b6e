/*
 * Supplies Room with the SQL for one insert statement and binds one entity's fields into it, both
 * chosen by kind, so one class serves ten tables. Room takes the text from createQuery, prepares
 * it, and then calls bind for each entity, so the n-th bind index in a case must be the n-th
 * column in that kind's query. Zero ids pass through nullif(?, 0) and reach the table as NULL,
 * while the conflict clause (ABORT, IGNORE, REPLACE or none) decides what a clash does. Kinds 2
 * and 3 share all bindings and differ only in that clause.
 */
package app.library2;

import app.entity.CustomIconEntity;
import app.entity.RssFeedEntity;
import app.entity.RssItemEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class RoomInsertAdapter extends EntityInsertAdapter {
    /**
     * Picks both the SQL and the binding. 0 to 9 each have their own case, and every other value,
     * negatives included, takes the rss_items default. The obj passed to bind must be the entity
     * type of that case, or the cast throws ClassCastException.
     */
    public final int kind;

    public RoomInsertAdapter(int i) {
        this.kind = i;
    }

    /**
     * Binds obj at 1-based positions that follow the column order of createQuery for the same
     * kind. Each case returns after its last column, so no case falls through into the next.
     */
    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        // Scratch value for the exclusive flag of kind 7; it starts at 0 and only turns to 1 for
        // an exclusive source.
        int i = 0;
        switch (this.kind) {
            case 0:
                CollectionEntity entity = (CollectionEntity) obj;
                // An id of 0 goes to nullif(?, 0) and is inserted as NULL; any other id is written
                // as given.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindLong(3, entity.getCreatedAt());
                statement.bindLong(4, entity.getPosition());
                // Optional imagePath: null binds SQL NULL at position 5 rather than text.
                String str = entity.getImagePath();
                if (str == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindText(5, str);
                    return;
                }
            case 1:
                // Four columns and no id; with OR IGNORE a row that clashes with an existing one
                // is skipped without an error.
                CollectionGameEntity entity2 = (CollectionGameEntity) obj;
                statement.bindLong(1, entity2.getCollectionId());
                statement.bindText(2, entity2.getSystemId());
                statement.bindText(3, entity2.getRelativePath());
                statement.bindLong(4, entity2.getAddedAt());
                return;
            case 2:
                GameEntity game = (GameEntity) obj;
                // Position 1 pairs with nullif, so 0 becomes NULL; positions 2 to 24 follow the
                // games column list in createQuery.
                statement.bindLong(1, game.getId());
                statement.bindLong(2, game.getSourceId());
                statement.bindText(3, game.getSystemId());
                statement.bindText(4, game.getRelativePath());
                // Each optional column below is tested for null and bound as SQL NULL when absent,
                // so the next index stays aligned either way.
                String str2 = game.getAbsolutePath();
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str2);
                }
                statement.bindText(6, game.getDisplayName());
                String str3 = game.getDescription();
                if (str3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, str3);
                }
                Float f = game.getRating();
                if (f == null) {
                    statement.bindNull(8);
                } else {
                    // A Float rating widens to double for bindDouble: 4.5f binds exactly 4.5,
                    // while a value like 0.1f carries its float rounding into the column.
                    statement.bindDouble(8, f.floatValue());
                }
                String str4 = game.getReleaseDate();
                if (str4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str4);
                }
                String str5 = game.getDeveloper();
                if (str5 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, str5);
                }
                String str6 = game.getPublisher();
                if (str6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str6);
                }
                String str7 = game.getGenre();
                if (str7 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, str7);
                }
                String str8 = game.getPlayers();
                if (str8 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, str8);
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(14, game.isFavorite() ? 1 : 0);
                statement.bindLong(15, game.isHidden() ? 1 : 0);
                // Counts and minutes bind as plain longs and are never NULL.
                statement.bindLong(16, game.getPlayCount());
                statement.bindLong(17, game.getPlayTimeMinutes());
                Long l = game.getLastPlayed();
                if (l == null) {
                    statement.bindNull(18);
                } else {
                    // The Long lastPlayed is unboxed only after the null test, so an absent value
                    // never reaches bindLong.
                    statement.bindLong(18, l);
                }
                String str9 = game.getCrc32();
                if (str9 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, str9);
                }
                String str10 = game.getMd5();
                if (str10 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, str10);
                }
                Long l2 = game.getFileSizeBytes();
                if (l2 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, l2);
                }
                String str11 = game.getEmulatorPackage();
                if (str11 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, str11);
                }
                String str12 = game.getLaunchCommand();
                if (str12 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, str12);
                }
                // emulatorCore fills position 24, the last games column, and then the case
                // returns.
                String str13 = game.getEmulatorCore();
                if (str13 == null) {
                    statement.bindNull(24);
                    return;
                } else {
                    statement.bindText(24, str13);
                    return;
                }
            case 3:
                // Same 24 bindings as kind 2. Only the conflict clause differs: kind 3 pairs with
                // INSERT OR IGNORE and leaves a clashing game untouched, while kind 2 replaces it.
                GameEntity game2 = (GameEntity) obj;
                statement.bindLong(1, game2.getId());
                statement.bindLong(2, game2.getSourceId());
                statement.bindText(3, game2.getSystemId());
                statement.bindText(4, game2.getRelativePath());
                String str14 = game2.getAbsolutePath();
                if (str14 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str14);
                }
                statement.bindText(6, game2.getDisplayName());
                String str15 = game2.getDescription();
                if (str15 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, str15);
                }
                Float f2 = game2.getRating();
                if (f2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, f2.floatValue());
                }
                String str16 = game2.getReleaseDate();
                if (str16 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str16);
                }
                String str17 = game2.getDeveloper();
                if (str17 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, str17);
                }
                String str18 = game2.getPublisher();
                if (str18 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str18);
                }
                String str19 = game2.getGenre();
                if (str19 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, str19);
                }
                String str20 = game2.getPlayers();
                if (str20 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, str20);
                }
                // The flags again bind as 1 or 0.
                statement.bindLong(14, game2.isFavorite() ? 1 : 0);
                statement.bindLong(15, game2.isHidden() ? 1 : 0);
                statement.bindLong(16, game2.getPlayCount());
                statement.bindLong(17, game2.getPlayTimeMinutes());
                Long l3 = game2.getLastPlayed();
                if (l3 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, l3);
                }
                String str21 = game2.getCrc32();
                if (str21 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, str21);
                }
                String str22 = game2.getMd5();
                if (str22 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, str22);
                }
                Long l4 = game2.getFileSizeBytes();
                if (l4 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, l4);
                }
                String str23 = game2.getEmulatorPackage();
                if (str23 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, str23);
                }
                String str24 = game2.getLaunchCommand();
                if (str24 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, str24);
                }
                String str25 = game2.getEmulatorCore();
                if (str25 == null) {
                    statement.bindNull(24);
                    return;
                } else {
                    statement.bindText(24, str25);
                    return;
                }
            case 4:
                MediaEntity mediaEntity = (MediaEntity) obj;
                // Media row: the id goes through nullif, then the owning gameId, then eight
                // optional paths at positions 3 to 10, each bound as NULL when unset.
                statement.bindLong(1, mediaEntity.getId());
                statement.bindLong(2, mediaEntity.getGameId());
                String str26 = mediaEntity.getCoverPath();
                if (str26 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str26);
                }
                String str27 = mediaEntity.getMarqueePath();
                if (str27 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str27);
                }
                String str28 = mediaEntity.getFanartPath();
                if (str28 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str28);
                }
                String str29 = mediaEntity.getScreenshotPath();
                if (str29 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, str29);
                }
                String str30 = mediaEntity.getTitlescreenPath();
                if (str30 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, str30);
                }
                String str31 = mediaEntity.getMiximagePath();
                if (str31 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, str31);
                }
                String str32 = mediaEntity.getPhysicalMediaPath();
                if (str32 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str32);
                }
                String str33 = mediaEntity.getVideoPath();
                if (str33 == null) {
                    statement.bindNull(10);
                    return;
                } else {
                    statement.bindText(10, str33);
                    return;
                }
            case 5:
                PlayHistoryEntity entity3 = (PlayHistoryEntity) obj;
                // The id is always bound as 0, which nullif turns into NULL, so the stored id is
                // never taken from the entity, which has no id field.
                statement.bindLong(1, 0L);
                statement.bindLong(2, entity3.gameId);
                statement.bindLong(3, entity3.startedAt);
                // durationSeconds is always NULL here, matching the fixed text in
                // PlayHistoryEntity.toString.
                statement.bindNull(4);
                return;
            case 6:
                ScrapeJobEntity scrapeJob = (ScrapeJobEntity) obj;
                // As with play history, the id is always 0 and becomes NULL through nullif.
                statement.bindLong(1, 0L);
                statement.bindLong(2, scrapeJob.getGameId());
                // backend is the fixed text combined for every scrape job; the entity supplies no
                // backend value.
                statement.bindText(3, "combined");
                statement.bindText(4, scrapeJob.getState());
                String str34 = scrapeJob.getErrorMessage();
                if (str34 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str34);
                }
                // Start and finish times are nullable Longs: they bind NULL when unset and are
                // otherwise unboxed for bindLong.
                if (scrapeJob.getStartedAt() == null) statement.bindNull(6); else statement.bindLong(6, scrapeJob.getStartedAt());
                if (scrapeJob.getFinishedAt() == null) statement.bindNull(7); else statement.bindLong(7, scrapeJob.getFinishedAt());
                statement.bindLong(8, scrapeJob.getMediaKindsWritten());
                return;
            case 7:
                SourceEntity entity4 = (SourceEntity) obj;
                // Source row: the id goes through nullif, the tree URI and display path are
                // required text, and volumeId is optional.
                statement.bindLong(1, entity4.getId());
                statement.bindText(2, entity4.getTreeUri());
                statement.bindText(3, entity4.getDisplayPath());
                String str35 = entity4.getVolumeId();
                if (str35 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str35);
                }
                // hasPersistedGrant binds 1 or 0; exclusive does the same through i.
                statement.bindLong(5, entity4.getHasPersistedGrant() ? 1 : 0);
                statement.bindLong(6, entity4.getLastScannedAt());
                String str36 = entity4.getSystemId();
                if (str36 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, str36);
                }
                // Only an exclusive source moves i from 0 to 1, and position 8 then receives that
                // flag.
                if (entity4.getExclusive()) {
                    i = 1;
                }
                statement.bindLong(8, i);
                return;
            case 8:
                CustomIconEntity entity5 = (CustomIconEntity) obj;
                // Two text columns and no generated id; OR REPLACE lets this row take the place of
                // one it clashes with.
                statement.bindText(1, entity5.getPackageName());
                statement.bindText(2, entity5.getCustomIconPath());
                return;
            case 9:
                RssFeedEntity entity6 = (RssFeedEntity) obj;
                // Six columns, with the url written as given; OR IGNORE keeps the stored feed when
                // a new one clashes.
                statement.bindText(1, entity6.getUrl());
                statement.bindText(2, entity6.getTitle());
                statement.bindText(3, entity6.getDescription());
                // The interval and last refresh bind as plain longs and are never NULL.
                statement.bindLong(4, entity6.getRefreshIntervalMinutes());
                statement.bindLong(5, entity6.getLastRefreshedAt());
                statement.bindLong(6, entity6.getSortOrder());
                return;
            default:
                // Every kind above 9, and any negative kind, reaches this branch. The item id is
                // text taken from the entity and written directly, not through nullif.
                RssItemEntity entity7 = (RssItemEntity) obj;
                statement.bindText(1, entity7.getId());
                statement.bindText(2, entity7.getFeedUrl());
                statement.bindText(3, entity7.getTitle());
                statement.bindText(4, entity7.getLink());
                statement.bindText(5, entity7.getDescription());
                statement.bindText(6, entity7.getPubDate());
                // pubDateTimestamp goes in as a long alongside the pubDate text.
                statement.bindLong(7, entity7.getPubDateTimestamp());
                statement.bindText(8, entity7.getImageUrl());
                statement.bindText(9, entity7.getVideoUrl());
                statement.bindText(10, entity7.getAudioUrl());
                return;
        }
    }

    /**
     * Returns the statement that bind fills. Its ? count must match bind's positions for the same
     * kind: 24 for both games kinds, 10 for media and rss_items, and 2 for custom_icons.
     */
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a clash fail the insert with an error; nullif(?, 0) stores a zero
                // id as NULL.
                return "INSERT OR ABORT INTO `collections` (`id`,`name`,`createdAt`,`position`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                // No nullif: collection_games has no id column, so every value is written as
                // bound.
                return "INSERT OR IGNORE INTO `collection_games` (`collectionId`,`systemId`,`relativePath`,`addedAt`) VALUES (?,?,?,?)";
            case 2:
                // OR REPLACE: a clashing games row is deleted and this one is inserted in its
                // place.
                return "INSERT OR REPLACE INTO `games` (`id`,`sourceId`,`systemId`,`relativePath`,`absolutePath`,`displayName`,`description`,`rating`,`releaseDate`,`developer`,`publisher`,`genre`,`players`,`isFavorite`,`isHidden`,`playCount`,`playTimeMinutes`,`lastPlayed`,`crc32`,`md5`,`fileSizeBytes`,`emulatorPackage`,`launchCommand`,`emulatorCore`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // OR IGNORE: a clashing games row stays and this insert is skipped.
                return "INSERT OR IGNORE INTO `games` (`id`,`sourceId`,`systemId`,`relativePath`,`absolutePath`,`displayName`,`description`,`rating`,`releaseDate`,`developer`,`publisher`,`genre`,`players`,`isFavorite`,`isHidden`,`playCount`,`playTimeMinutes`,`lastPlayed`,`crc32`,`md5`,`fileSizeBytes`,`emulatorPackage`,`launchCommand`,`emulatorCore`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // No conflict clause, so SQLite's default ABORT applies and a clash raises an
                // error.
                return "INSERT INTO `media` (`id`,`gameId`,`coverPath`,`marqueePath`,`fanartPath`,`screenshotPath`,`titlescreenPath`,`miximagePath`,`physicalMediaPath`,`videoPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 5:
                // OR REPLACE on play_history: a clash removes the old row before this one goes in.
                return "INSERT OR REPLACE INTO `play_history` (`id`,`gameId`,`startedAt`,`durationSeconds`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `scrape_jobs` (`id`,`gameId`,`backend`,`state`,`errorMessage`,`startedAt`,`finishedAt`,`mediaKindsWritten`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 7:
                // sources uses OR IGNORE, so an existing clashing source is kept.
                return "INSERT OR IGNORE INTO `sources` (`id`,`treeUri`,`displayPath`,`volumeId`,`hasPersistedGrant`,`lastScannedAt`,`systemId`,`exclusive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 8:
                // custom_icons and the two rss tables take their key values from the entity
                // directly, without nullif.
                return "INSERT OR REPLACE INTO `custom_icons` (`packageName`,`customIconPath`) VALUES (?,?)";
            case 9:
                return "INSERT OR IGNORE INTO `rss_feeds` (`url`,`title`,`description`,`refreshIntervalMinutes`,`lastRefreshedAt`,`sortOrder`) VALUES (?,?,?,?,?,?)";
            default:
                // rss_items replaces a clashing item, unlike rss_feeds, which ignores one.
                return "INSERT OR REPLACE INTO `rss_items` (`id`,`feedUrl`,`title`,`link`,`description`,`pubDate`,`pubDateTimestamp`,`imageUrl`,`videoUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
