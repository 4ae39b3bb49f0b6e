/*
 * Runs one of five fixed SQL statements on the SQLiteConnection passed to invoke; kind picks the
 * statement and the two mutable fields supply its arguments. The caller sets limit and systemId
 * before invoke, and each case copies them to locals at its start, so one run uses the values
 * present at that moment. The three game queries share one row mapping that turns all 24 games
 * columns of each row into a GameEntity. The two feed cases update rss_feeds and return Unit.
 * Every case closes its prepared statement in a finally block.
 */
package app.library2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher.DaoHelpers;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

// Database action chosen by kind: 0 most played games, 1 recently played games,
// 2 games by name, 3 feed sort order update, any other kind feed refresh interval update.
public final class GameQueryAction implements Function1 {
 /**
  * Kind is read only by invoke's switch: kinds 0 to 3 have their own case, and any other value
  * falls to the refresh interval update.
  */
 public final int kind;
 // For the feed updates these hold the new value and the feed url.
 public int limit;
 /**
  * For kinds 0 to 2, rows must equal this value in games.systemId exactly, so only one system's
  * games come back.
  */
 public String systemId;

 public GameQueryAction(int kind) {
  this.kind = kind;
 }

 /**
  * The argument must be a SQLiteConnection, or the cast throws ClassCastException. Kinds 0 to 2
  * return a list of GameEntity, and the two feed updates return Unit.INSTANCE.
  */
 @Override // Function1
 public final Object invoke(Object obj) {
  // This variable is declared once for the whole switch and assigned on both branches of the null
  // test for every row, so no value carries over from the previous row.
  String absolutePath;
  switch (this.kind) {
   // Most played: only rows with playCount above 0 qualify, ordered by playCount, then
   // playTimeMinutes, then name. Two games with playCount 5 and 30 and 45 minutes give the 45
   // minute game first. If those also tie, alpha comes before Beta because NOCASE ignores case,
   // whereas plain binary order would put Beta first.
   case 0: {
    SQLiteConnection connection = (SQLiteConnection) obj;
    final String querySystemId = this.systemId;
    final int queryLimit = this.limit;
    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM games\n        WHERE systemId = ? AND playCount > 0 AND isHidden = 0\n        ORDER BY playCount DESC, playTimeMinutes DESC, displayName COLLATE NOCASE\n        LIMIT ?\n        ");
    // The try covers everything from binding to returning, so the finally below closes the
    // statement on every exit path.
    try {
     statement.bindText(1, querySystemId);
     // LIMIT takes this bound value: 10 gives at most ten rows and 0 gives an empty list. A
     // negative value, which SQLite treats as no upper bound, returns every match.
     statement.bindLong(2, queryLimit);
     // Column positions are looked up by name once, before any row is stepped, so the loop reads
     // by index and does not depend on the column order SELECT * yields.
     int idColumn = DaoHelpers.getColumnIndexOrThrow(statement, "id");
     int sourceIdColumn = DaoHelpers.getColumnIndexOrThrow(statement, "sourceId");
     int systemIdColumn = DaoHelpers.getColumnIndexOrThrow(statement, "systemId");
     int relativePathColumn = DaoHelpers.getColumnIndexOrThrow(statement, "relativePath");
     int absolutePathColumn = DaoHelpers.getColumnIndexOrThrow(statement, "absolutePath");
     int displayNameColumn = DaoHelpers.getColumnIndexOrThrow(statement, "displayName");
     int descriptionColumn = DaoHelpers.getColumnIndexOrThrow(statement, "description");
     int ratingColumn = DaoHelpers.getColumnIndexOrThrow(statement, "rating");
     int releaseDateColumn = DaoHelpers.getColumnIndexOrThrow(statement, "releaseDate");
     int developerColumn = DaoHelpers.getColumnIndexOrThrow(statement, "developer");
     int publisherColumn = DaoHelpers.getColumnIndexOrThrow(statement, "publisher");
     int genreColumn = DaoHelpers.getColumnIndexOrThrow(statement, "genre");
     int playersColumn = DaoHelpers.getColumnIndexOrThrow(statement, "players");
     int isFavoriteColumn = DaoHelpers.getColumnIndexOrThrow(statement, "isFavorite");
     int isHiddenColumn = DaoHelpers.getColumnIndexOrThrow(statement, "isHidden");
     int playCountColumn = DaoHelpers.getColumnIndexOrThrow(statement, "playCount");
     int playTimeMinutesColumn = DaoHelpers.getColumnIndexOrThrow(statement, "playTimeMinutes");
     int lastPlayedColumn = DaoHelpers.getColumnIndexOrThrow(statement, "lastPlayed");
     int crc32Column = DaoHelpers.getColumnIndexOrThrow(statement, "crc32");
     int md5Column = DaoHelpers.getColumnIndexOrThrow(statement, "md5");
     int fileSizeBytesColumn = DaoHelpers.getColumnIndexOrThrow(statement, "fileSizeBytes");
     int emulatorPackageColumn = DaoHelpers.getColumnIndexOrThrow(statement, "emulatorPackage");
     int launchCommandColumn = DaoHelpers.getColumnIndexOrThrow(statement, "launchCommand");
     int emulatorCoreColumn = DaoHelpers.getColumnIndexOrThrow(statement, "emulatorCore");
     // Rows are added in the order SQLite returns them, so the ORDER BY sets the list's order.
     // With no match the loop never runs and an empty list is returned.
     ArrayList games = new ArrayList();
     while (statement.step()) {
      // id, sourceId, systemId, relativePath and displayName are read without an isNull test.
      // Every other optional column below maps SQL NULL to a Java null before reading.
      long id = statement.getLong(idColumn);
      long sourceId = statement.getLong(sourceIdColumn);
      String gameSystemId = statement.getText(systemIdColumn);
      String relativePath = statement.getText(relativePathColumn);
      if (statement.isNull(absolutePathColumn)) {
       absolutePath = null;
      } else {
       absolutePath = statement.getText(absolutePathColumn);
      }
      String displayName = statement.getText(displayNameColumn);
      String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
      // rating is read as a double and narrowed to float, so 4.5 stays 4.5 while 0.1 becomes the
      // nearest float.
      Float rating = statement.isNull(ratingColumn) ? null : Float.valueOf((float) statement.getDouble(ratingColumn));
      String releaseDate = statement.isNull(releaseDateColumn) ? null : statement.getText(releaseDateColumn);
      String developer = statement.isNull(developerColumn) ? null : statement.getText(developerColumn);
      String publisher = statement.isNull(publisherColumn) ? null : statement.getText(publisherColumn);
      String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
      String players = statement.isNull(playersColumn) ? null : statement.getText(playersColumn);
      // Any nonzero stored value counts as true, so 1 and 2 both give true and only 0 gives false.
      boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
      boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
      // The play counters are stored as integers and narrowed from long to int here.
      int playCount = (int) statement.getLong(playCountColumn);
      int playTimeMinutes = (int) statement.getLong(playTimeMinutesColumn);
      Long lastPlayed = statement.isNull(lastPlayedColumn) ? null : Long.valueOf(statement.getLong(lastPlayedColumn));
      String crc32 = statement.isNull(crc32Column) ? null : statement.getText(crc32Column);
      String md5 = statement.isNull(md5Column) ? null : statement.getText(md5Column);
      Long fileSizeBytes = statement.isNull(fileSizeBytesColumn) ? null : Long.valueOf(statement.getLong(fileSizeBytesColumn));
      String emulatorPackage = statement.isNull(emulatorPackageColumn) ? null : statement.getText(emulatorPackageColumn);
      String launchCommand = statement.isNull(launchCommandColumn) ? null : statement.getText(launchCommandColumn);
      String emulatorCore = statement.isNull(emulatorCoreColumn) ? null : statement.getText(emulatorCoreColumn);
      // The arguments follow the games column order, the same order GameMediaUpdateAdapter binds
      // them in.
      GameEntity gameEntity = new GameEntity(id, sourceId, gameSystemId, relativePath, absolutePath, displayName, description, rating, releaseDate, developer, publisher, genre, players, isFavorite, isHidden, playCount, playTimeMinutes, lastPlayed, crc32, md5, fileSizeBytes, emulatorPackage, launchCommand, emulatorCore);
      games.add(gameEntity);
     }
     return games;
    } finally {
     // The close runs after the return value is built, and also when a bind, a lookup or a row
     // read throws, so no prepared statement stays open on the connection.
     statement.close();
    }
   }
   // Recently played: a game qualifies only once lastPlayed is set. A game with playCount 3 but
   // lastPlayed NULL appears in case 0 and not here, while one with lastPlayed set and playCount 0
   // appears here only. The larger lastPlayed comes first, so 200 precedes 150; equal values have
   // no tie-break and come out in whatever order SQLite yields.
   case 1: {
    SQLiteConnection connection = (SQLiteConnection) obj;
    final int queryLimit = this.limit;
    final String querySystemId = this.systemId;
    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM games\n        WHERE systemId = ? AND lastPlayed IS NOT NULL AND isHidden = 0\n        ORDER BY lastPlayed DESC LIMIT ?\n        ");
    try {
     statement.bindText(1, querySystemId);
     // This value is bound at position 2, matching the LIMIT ? after ORDER BY.
     statement.bindLong(2, queryLimit);
     int idColumn = DaoHelpers.getColumnIndexOrThrow(statement, "id");
     int sourceIdColumn = DaoHelpers.getColumnIndexOrThrow(statement, "sourceId");
     int systemIdColumn = DaoHelpers.getColumnIndexOrThrow(statement, "systemId");
     int relativePathColumn = DaoHelpers.getColumnIndexOrThrow(statement, "relativePath");
     int absolutePathColumn = DaoHelpers.getColumnIndexOrThrow(statement, "absolutePath");
     int displayNameColumn = DaoHelpers.getColumnIndexOrThrow(statement, "displayName");
     int descriptionColumn = DaoHelpers.getColumnIndexOrThrow(statement, "description");
     int ratingColumn = DaoHelpers.getColumnIndexOrThrow(statement, "rating");
     int releaseDateColumn = DaoHelpers.getColumnIndexOrThrow(statement, "releaseDate");
     int developerColumn = DaoHelpers.getColumnIndexOrThrow(statement, "developer");
     int publisherColumn = DaoHelpers.getColumnIndexOrThrow(statement, "publisher");
     int genreColumn = DaoHelpers.getColumnIndexOrThrow(statement, "genre");
     int playersColumn = DaoHelpers.getColumnIndexOrThrow(statement, "players");
     int isFavoriteColumn = DaoHelpers.getColumnIndexOrThrow(statement, "isFavorite");
     int isHiddenColumn = DaoHelpers.getColumnIndexOrThrow(statement, "isHidden");
     int playCountColumn = DaoHelpers.getColumnIndexOrThrow(statement, "playCount");
     int playTimeMinutesColumn = DaoHelpers.getColumnIndexOrThrow(statement, "playTimeMinutes");
     int lastPlayedColumn = DaoHelpers.getColumnIndexOrThrow(statement, "lastPlayed");
     int crc32Column = DaoHelpers.getColumnIndexOrThrow(statement, "crc32");
     int md5Column = DaoHelpers.getColumnIndexOrThrow(statement, "md5");
     int fileSizeBytesColumn = DaoHelpers.getColumnIndexOrThrow(statement, "fileSizeBytes");
     int emulatorPackageColumn = DaoHelpers.getColumnIndexOrThrow(statement, "emulatorPackage");
     int launchCommandColumn = DaoHelpers.getColumnIndexOrThrow(statement, "launchCommand");
     int emulatorCoreColumn = DaoHelpers.getColumnIndexOrThrow(statement, "emulatorCore");
     ArrayList games = new ArrayList();
     // The row mapping is identical to case 0, so a change to the games columns must be made in
     // all three game cases.
     while (statement.step()) {
      long id = statement.getLong(idColumn);
      long sourceId = statement.getLong(sourceIdColumn);
      String gameSystemId = statement.getText(systemIdColumn);
      String relativePath = statement.getText(relativePathColumn);
      if (statement.isNull(absolutePathColumn)) {
       absolutePath = null;
      } else {
       absolutePath = statement.getText(absolutePathColumn);
      }
      String displayName = statement.getText(displayNameColumn);
      String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
      Float rating = statement.isNull(ratingColumn) ? null : Float.valueOf((float) statement.getDouble(ratingColumn));
      String releaseDate = statement.isNull(releaseDateColumn) ? null : statement.getText(releaseDateColumn);
      String developer = statement.isNull(developerColumn) ? null : statement.getText(developerColumn);
      String publisher = statement.isNull(publisherColumn) ? null : statement.getText(publisherColumn);
      String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
      String players = statement.isNull(playersColumn) ? null : statement.getText(playersColumn);
      boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
      boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
      int playCount = (int) statement.getLong(playCountColumn);
      int playTimeMinutes = (int) statement.getLong(playTimeMinutesColumn);
      Long lastPlayed = statement.isNull(lastPlayedColumn) ? null : Long.valueOf(statement.getLong(lastPlayedColumn));
      String crc32 = statement.isNull(crc32Column) ? null : statement.getText(crc32Column);
      String md5 = statement.isNull(md5Column) ? null : statement.getText(md5Column);
      Long fileSizeBytes = statement.isNull(fileSizeBytesColumn) ? null : Long.valueOf(statement.getLong(fileSizeBytesColumn));
      String emulatorPackage = statement.isNull(emulatorPackageColumn) ? null : statement.getText(emulatorPackageColumn);
      String launchCommand = statement.isNull(launchCommandColumn) ? null : statement.getText(launchCommandColumn);
      String emulatorCore = statement.isNull(emulatorCoreColumn) ? null : statement.getText(emulatorCoreColumn);
      GameEntity gameEntity = new GameEntity(id, sourceId, gameSystemId, relativePath, absolutePath, displayName, description, rating, releaseDate, developer, publisher, genre, players, isFavorite, isHidden, playCount, playTimeMinutes, lastPlayed, crc32, md5, fileSizeBytes, emulatorPackage, launchCommand, emulatorCore);
      games.add(gameEntity);
     }
     return games;
    } finally {
     statement.close();
    }
   }
   // All visible games of the system, sorted by name with ASCII case ignored, whether or not they
   // have been played. Zelda, apple and Mario come back as apple, Mario, Zelda.
   case 2: {
    SQLiteConnection connection = (SQLiteConnection) obj;
    final String querySystemId = this.systemId;
    final int queryLimit = this.limit;
    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM games\n        WHERE systemId = ? AND isHidden = 0\n        ORDER BY displayName COLLATE NOCASE LIMIT ?\n        ");
    try {
     statement.bindText(1, querySystemId);
     // The explicit cast to long gives the same value the other cases get by implicit widening.
     statement.bindLong(2, (long) queryLimit);
     int idColumn = DaoHelpers.getColumnIndexOrThrow(statement, "id");
     int sourceIdColumn = DaoHelpers.getColumnIndexOrThrow(statement, "sourceId");
     int systemIdColumn = DaoHelpers.getColumnIndexOrThrow(statement, "systemId");
     int relativePathColumn = DaoHelpers.getColumnIndexOrThrow(statement, "relativePath");
     int absolutePathColumn = DaoHelpers.getColumnIndexOrThrow(statement, "absolutePath");
     int displayNameColumn = DaoHelpers.getColumnIndexOrThrow(statement, "displayName");
     int descriptionColumn = DaoHelpers.getColumnIndexOrThrow(statement, "description");
     int ratingColumn = DaoHelpers.getColumnIndexOrThrow(statement, "rating");
     int releaseDateColumn = DaoHelpers.getColumnIndexOrThrow(statement, "releaseDate");
     int developerColumn = DaoHelpers.getColumnIndexOrThrow(statement, "developer");
     int publisherColumn = DaoHelpers.getColumnIndexOrThrow(statement, "publisher");
     int genreColumn = DaoHelpers.getColumnIndexOrThrow(statement, "genre");
     int playersColumn = DaoHelpers.getColumnIndexOrThrow(statement, "players");
     int isFavoriteColumn = DaoHelpers.getColumnIndexOrThrow(statement, "isFavorite");
     int isHiddenColumn = DaoHelpers.getColumnIndexOrThrow(statement, "isHidden");
     int playCountColumn = DaoHelpers.getColumnIndexOrThrow(statement, "playCount");
     int playTimeMinutesColumn = DaoHelpers.getColumnIndexOrThrow(statement, "playTimeMinutes");
     int lastPlayedColumn = DaoHelpers.getColumnIndexOrThrow(statement, "lastPlayed");
     int crc32Column = DaoHelpers.getColumnIndexOrThrow(statement, "crc32");
     int md5Column = DaoHelpers.getColumnIndexOrThrow(statement, "md5");
     int fileSizeBytesColumn = DaoHelpers.getColumnIndexOrThrow(statement, "fileSizeBytes");
     int emulatorPackageColumn = DaoHelpers.getColumnIndexOrThrow(statement, "emulatorPackage");
     int launchCommandColumn = DaoHelpers.getColumnIndexOrThrow(statement, "launchCommand");
     int emulatorCoreColumn = DaoHelpers.getColumnIndexOrThrow(statement, "emulatorCore");
     ArrayList games = new ArrayList();
     // This is the same 24-column mapping as in cases 0 and 1.
     while (statement.step()) {
      long id = statement.getLong(idColumn);
      long sourceId = statement.getLong(sourceIdColumn);
      String gameSystemId = statement.getText(systemIdColumn);
      String relativePath = statement.getText(relativePathColumn);
      if (statement.isNull(absolutePathColumn)) {
       absolutePath = null;
      } else {
       absolutePath = statement.getText(absolutePathColumn);
      }
      String displayName = statement.getText(displayNameColumn);
      String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
      Float rating = statement.isNull(ratingColumn) ? null : Float.valueOf((float) statement.getDouble(ratingColumn));
      String releaseDate = statement.isNull(releaseDateColumn) ? null : statement.getText(releaseDateColumn);
      String developer = statement.isNull(developerColumn) ? null : statement.getText(developerColumn);
      String publisher = statement.isNull(publisherColumn) ? null : statement.getText(publisherColumn);
      String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
      String players = statement.isNull(playersColumn) ? null : statement.getText(playersColumn);
      boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
      boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
      int playCount = (int) statement.getLong(playCountColumn);
      int playTimeMinutes = (int) statement.getLong(playTimeMinutesColumn);
      Long lastPlayed = statement.isNull(lastPlayedColumn) ? null : Long.valueOf(statement.getLong(lastPlayedColumn));
      String crc32 = statement.isNull(crc32Column) ? null : statement.getText(crc32Column);
      String md5 = statement.isNull(md5Column) ? null : statement.getText(md5Column);
      Long fileSizeBytes = statement.isNull(fileSizeBytesColumn) ? null : Long.valueOf(statement.getLong(fileSizeBytesColumn));
      String emulatorPackage = statement.isNull(emulatorPackageColumn) ? null : statement.getText(emulatorPackageColumn);
      String launchCommand = statement.isNull(launchCommandColumn) ? null : statement.getText(launchCommandColumn);
      String emulatorCore = statement.isNull(emulatorCoreColumn) ? null : statement.getText(emulatorCoreColumn);
      GameEntity gameEntity = new GameEntity(id, sourceId, gameSystemId, relativePath, absolutePath, displayName, description, rating, releaseDate, developer, publisher, genre, players, isFavorite, isHidden, playCount, playTimeMinutes, lastPlayed, crc32, md5, fileSizeBytes, emulatorPackage, launchCommand, emulatorCore);
      games.add(gameEntity);
     }
     return games;
    } finally {
     statement.close();
    }
   }
   // Feed sort order: limit carries the new order and systemId the feed url, so limit 2 with a url
   // sets that feed's sortOrder to 2.
   case 3: {
    SQLiteConnection connection = (SQLiteConnection) obj;
    final int value = this.limit;
    final String url = this.systemId;
    SQLiteStatement statement = connection.prepare("UPDATE rss_feeds SET sortOrder = ? WHERE url = ?");
    try {
     statement.bindLong(1, (long) value);
     statement.bindText(2, url);
     // One step runs the UPDATE to completion, and its result is not needed since an UPDATE yields
     // no rows. When no feed has the url, no row changes and no error is raised.
     statement.step();
     return Unit.INSTANCE;
    } finally {
     statement.close();
    }
   }
   // Every kind other than 0 to 3, such as 4 or -1, lands here. It sets refreshIntervalMinutes to
   // limit for the feed whose url equals systemId.
   default: {
    SQLiteConnection connection = (SQLiteConnection) obj;
    final int value = this.limit;
    final String url = this.systemId;
    SQLiteStatement statement = connection.prepare("UPDATE rss_feeds SET refreshIntervalMinutes = ? WHERE url = ?");
    try {
     // The int is widened to long for binding, so 60 is stored as 60.
     statement.bindLong(1, (long) value);
     statement.bindText(2, url);
     statement.step();
     return Unit.INSTANCE;
    } finally {
     statement.close();
    }
   }
  }
 }
}
