/*
 * Fills Room's update statements for two entity types, chosen once by kind when the adapter is
 * built. createQuery supplies the UPDATE text, and bind writes one entity's values into its
 * numbered placeholders. The numbers in bind follow the column order of the matching SET list,
 * with the entity's own id bound last for the WHERE clause. A column added to one side must
 * therefore be added at the same position on the other.
 */
package app.library2;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GameMediaUpdateAdapter extends EntityDeleteOrUpdateAdapter {
 // 0 updates games, any other kind updates media.
 public final int kind;

 public GameMediaUpdateAdapter(int kind) {
  this.kind = kind;
 }

 @Override // androidx.room.EntityDeleteOrUpdateAdapter
 public final void bind(SQLiteStatement sqlCursor, Object obj) {
  switch (this.kind) {
   case 0:
    GameEntity gameEntity = (GameEntity) obj;
    // The statement is dereferenced first, so a null statement fails with NullPointerException
    // before any entity value is read.
    sqlCursor.getClass();
    // The id is read once and bound twice, at 1 for SET id and at 25 for WHERE id. An entity with
    // id 7 therefore updates row 7 and writes 7 back, so the key never moves.
    long id = gameEntity.getId();
    sqlCursor.bindLong(1, id);
    sqlCursor.bindLong(2, gameEntity.getSourceId());
    sqlCursor.bindText(3, gameEntity.getSystemId());
    sqlCursor.bindText(4, gameEntity.getRelativePath());
    String absolutePath = gameEntity.getAbsolutePath();
    // An absent optional field is written as SQL NULL; every optional column below follows the
    // same pattern.
    if (absolutePath == null) {
     sqlCursor.bindNull(5);
    } else {
     sqlCursor.bindText(5, absolutePath);
    }
    sqlCursor.bindText(6, gameEntity.getDisplayName());
    String description = gameEntity.getDescription();
    if (description == null) {
     sqlCursor.bindNull(7);
    } else {
     sqlCursor.bindText(7, description);
    }
    Float rating = gameEntity.getRating();
    if (rating == null) {
     sqlCursor.bindNull(8);
    } else {
     // The Float rating is widened to double, the binding type for real values, so 3.5f is stored
     // as 3.5.
     sqlCursor.bindDouble(8, rating.floatValue());
    }
    String releaseDate = gameEntity.getReleaseDate();
    if (releaseDate == null) {
     sqlCursor.bindNull(9);
    } else {
     sqlCursor.bindText(9, releaseDate);
    }
    String developer = gameEntity.getDeveloper();
    if (developer == null) {
     sqlCursor.bindNull(10);
    } else {
     sqlCursor.bindText(10, developer);
    }
    String publisher = gameEntity.getPublisher();
    if (publisher == null) {
     sqlCursor.bindNull(11);
    } else {
     sqlCursor.bindText(11, publisher);
    }
    String genre = gameEntity.getGenre();
    if (genre == null) {
     sqlCursor.bindNull(12);
    } else {
     sqlCursor.bindText(12, genre);
    }
    String players = gameEntity.getPlayers();
    if (players == null) {
     sqlCursor.bindNull(13);
    } else {
     sqlCursor.bindText(13, players);
    }
    // Booleans are stored as integers, 1 for true and 0 for false, which GameQueryAction reads
    // back with a != 0 test.
    sqlCursor.bindLong(14, gameEntity.isFavorite() ? 1 : 0);
    sqlCursor.bindLong(15, gameEntity.isHidden() ? 1 : 0);
    sqlCursor.bindLong(16, gameEntity.getPlayCount());
    sqlCursor.bindLong(17, gameEntity.getPlayTimeMinutes());
    Long lastPlayed = gameEntity.getLastPlayed();
    if (lastPlayed == null) {
     sqlCursor.bindNull(18);
    } else {
     sqlCursor.bindLong(18, lastPlayed.longValue());
    }
    String crc32 = gameEntity.getCrc32();
    if (crc32 == null) {
     sqlCursor.bindNull(19);
    } else {
     sqlCursor.bindText(19, crc32);
    }
    String md5 = gameEntity.getMd5();
    if (md5 == null) {
     sqlCursor.bindNull(20);
    } else {
     sqlCursor.bindText(20, md5);
    }
    Long fileSizeBytes = gameEntity.getFileSizeBytes();
    if (fileSizeBytes == null) {
     sqlCursor.bindNull(21);
    } else {
     sqlCursor.bindLong(21, fileSizeBytes.longValue());
    }
    String emulatorPackage = gameEntity.getEmulatorPackage();
    if (emulatorPackage == null) {
     sqlCursor.bindNull(22);
    } else {
     sqlCursor.bindText(22, emulatorPackage);
    }
    String launchCommand = gameEntity.getLaunchCommand();
    if (launchCommand == null) {
     sqlCursor.bindNull(23);
    } else {
     sqlCursor.bindText(23, launchCommand);
    }
    String emulatorCore = gameEntity.getEmulatorCore();
    if (emulatorCore == null) {
     sqlCursor.bindNull(24);
    } else {
     sqlCursor.bindText(24, emulatorCore);
    }
    // Position 25 is the WHERE id placeholder, the last one in the games query.
    sqlCursor.bindLong(25, id);
    return;
   default:
    MediaEntity mediaEntity = (MediaEntity) obj;
    sqlCursor.getClass();
    // The media id is bound twice, like the games id, at 1 for SET and at 11 for WHERE.
    long mediaId = mediaEntity.getId();
    sqlCursor.bindLong(1, mediaId);
    sqlCursor.bindLong(2, mediaEntity.getGameId());
    String coverPath = mediaEntity.getCoverPath();
    if (coverPath == null) {
     sqlCursor.bindNull(3);
    } else {
     sqlCursor.bindText(3, coverPath);
    }
    String marqueePath = mediaEntity.getMarqueePath();
    if (marqueePath == null) {
     sqlCursor.bindNull(4);
    } else {
     sqlCursor.bindText(4, marqueePath);
    }
    String fanartPath = mediaEntity.getFanartPath();
    if (fanartPath == null) {
     sqlCursor.bindNull(5);
    } else {
     sqlCursor.bindText(5, fanartPath);
    }
    String screenshotPath = mediaEntity.getScreenshotPath();
    if (screenshotPath == null) {
     sqlCursor.bindNull(6);
    } else {
     sqlCursor.bindText(6, screenshotPath);
    }
    String titlescreenPath = mediaEntity.getTitlescreenPath();
    if (titlescreenPath == null) {
     sqlCursor.bindNull(7);
    } else {
     sqlCursor.bindText(7, titlescreenPath);
    }
    String miximagePath = mediaEntity.getMiximagePath();
    if (miximagePath == null) {
     sqlCursor.bindNull(8);
    } else {
     sqlCursor.bindText(8, miximagePath);
    }
    String physicalMediaPath = mediaEntity.getPhysicalMediaPath();
    if (physicalMediaPath == null) {
     sqlCursor.bindNull(9);
    } else {
     sqlCursor.bindText(9, physicalMediaPath);
    }
    String videoPath = mediaEntity.getVideoPath();
    if (videoPath == null) {
     sqlCursor.bindNull(10);
    } else {
     sqlCursor.bindText(10, videoPath);
    }
    sqlCursor.bindLong(11, mediaId);
    return;
  }
 }

 @Override // androidx.room.EntityDeleteOrUpdateAdapter
 public final String createQuery() {
  switch (this.kind) {
   case 0:
    // UPDATE OR ABORT has the same effect as the plain UPDATE below, which uses SQLite's default
    // ABORT resolution. On a constraint conflict, either one undoes only the current statement's
    // changes and keeps earlier changes in the transaction.
    return "UPDATE OR ABORT `games` SET `id` = ?,`sourceId` = ?,`systemId` = ?,`relativePath` = ?,`absolutePath` = ?,`displayName` = ?,`description` = ?,`rating` = ?,`releaseDate` = ?,`developer` = ?,`publisher` = ?,`genre` = ?,`players` = ?,`isFavorite` = ?,`isHidden` = ?,`playCount` = ?,`playTimeMinutes` = ?,`lastPlayed` = ?,`crc32` = ?,`md5` = ?,`fileSizeBytes` = ?,`emulatorPackage` = ?,`launchCommand` = ?,`emulatorCore` = ? WHERE `id` = ?";
   default:
    // There are eleven placeholders, ten SET columns and then WHERE id, matching bind positions 1
    // to 11.
    return "UPDATE `media` SET `id` = ?,`gameId` = ?,`coverPath` = ?,`marqueePath` = ?,`fanartPath` = ?,`screenshotPath` = ?,`titlescreenPath` = ?,`miximagePath` = ?,`physicalMediaPath` = ?,`videoPath` = ? WHERE `id` = ?";
  }
 }
}
