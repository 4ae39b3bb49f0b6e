/*
 * Packs several small actions into one function object: the integer kind, fixed at construction,
 * picks which branch invoke runs, and the two string fields are the inputs every branch reads.
 * Kinds 1 to 5 and 7 take an open SQLiteConnection and run one prepared statement against the
 * games or collection_games tables, closing it in a finally block. Kind 0 extends a string map,
 * kind 6 renames folders in a list, and any other kind fills in accessibility semantics. Both
 * string fields must be assigned before invoke, and the argument's runtime type must match the
 * kind, or the cast fails.
 */
package app.library

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.launcher4.FolderData
import app.library2.GameEntity

/**
 * kind chooses the branch: 0 adds a map entry, 1 reads collection ids, 2 and 4 read a full game
 * row, 3 marks a favourite, 5 reads a game id, 6 renames a folder, 7 runs a raw statement, and
 * anything else sets semantics.
 */
class GameDbAction(val kind: Int) : (Any?) -> Any? {
  /**
   * Every branch reads this field, and reading it before assignment throws
   * UninitializedPropertyAccessException. It is the systemId in most SQL branches, the statement
   * text for kind 7, the key for kind 0 and the folder id for kind 6.
   */
  lateinit var firstArg: String
  /**
   * Also required before invoke: the relative or absolute path in the SQL branches, the bound
   * value for kind 7, the map value for kind 0 and the new folder name for kind 6.
   */
  lateinit var secondArg: String

  /**
   * The cast at the top of each branch decides what argument must be; a mismatched type throws
   * ClassCastException instead of returning null.
   */
  override fun invoke(argument: Any?): Any? = when (kind) {
    0 -> {
      val map = argument as Map<String, String>
      // An empty map skips copying and yields an immutable one-entry map, e.g. {} with firstArg
      // "a" and secondArg "b" gives {a=b}.
      if (map.isEmpty()) {
        java.util.Collections.singletonMap(this.firstArg, this.secondArg)
      } else {
        // Copying leaves the caller's map unchanged and keeps its insertion order; put then
        // replaces the value if firstArg is already a key, so {a=x, c=y} becomes {a=b, c=y}.
        val result = java.util.LinkedHashMap(map)
        result.put(this.firstArg, this.secondArg)
        result as Map<String, String>
      }
    }
    1 -> {
      val connection = argument as SQLiteConnection
      // Lists every collection holding the game; the result is an empty list when none do, and
      // duplicate table rows show up as repeated ids.
      val sql = "SELECT collectionId FROM collection_games WHERE systemId = ? AND relativePath = ?"
      val stmt = connection.prepare(sql)
      try {
        stmt.bindText(1, this.firstArg)
        stmt.bindText(2, this.secondArg)
        val result = mutableListOf<Long>()
        // Each step advances one row; column 0 is collectionId, the only selected column.
        while (stmt.step()) {
          result.add(stmt.getLong(0))
        }
        result
      } finally {
        stmt.close()
      }
    }
    2 -> {
      val connection = argument as SQLiteConnection
      // Only non-hidden games match, and secondArg is tried as either the absolute or the relative
      // path, so one value finds a game stored under either form.
      val sql = """
        SELECT * FROM games
        WHERE systemId = ? AND isHidden = 0
            AND (absolutePath = ? OR relativePath = ?)
        LIMIT 1
        """
      val stmt = connection.prepare(sql)
      try {
        stmt.bindText(1, this.firstArg)
        stmt.bindText(2, this.secondArg)
        // The third placeholder repeats secondArg for the relativePath comparison.
        stmt.bindText(3, this.secondArg)
        // Column positions come from the prepared statement's result names before any step; a
        // missing column throws here rather than reading a wrong index.
        val idx_id = getColumnIndexOrThrow(stmt, "id")
        val idx_sourceId = getColumnIndexOrThrow(stmt, "sourceId")
        val idx_systemId = getColumnIndexOrThrow(stmt, "systemId")
        val idx_relativePath = getColumnIndexOrThrow(stmt, "relativePath")
        val idx_absolutePath = getColumnIndexOrThrow(stmt, "absolutePath")
        val idx_displayName = getColumnIndexOrThrow(stmt, "displayName")
        val idx_description = getColumnIndexOrThrow(stmt, "description")
        val idx_rating = getColumnIndexOrThrow(stmt, "rating")
        val idx_releaseDate = getColumnIndexOrThrow(stmt, "releaseDate")
        val idx_developer = getColumnIndexOrThrow(stmt, "developer")
        val idx_publisher = getColumnIndexOrThrow(stmt, "publisher")
        val idx_genre = getColumnIndexOrThrow(stmt, "genre")
        val idx_players = getColumnIndexOrThrow(stmt, "players")
        val idx_isFavorite = getColumnIndexOrThrow(stmt, "isFavorite")
        val idx_isHidden = getColumnIndexOrThrow(stmt, "isHidden")
        val idx_playCount = getColumnIndexOrThrow(stmt, "playCount")
        val idx_playTimeMinutes = getColumnIndexOrThrow(stmt, "playTimeMinutes")
        val idx_lastPlayed = getColumnIndexOrThrow(stmt, "lastPlayed")
        val idx_crc32 = getColumnIndexOrThrow(stmt, "crc32")
        val idx_md5 = getColumnIndexOrThrow(stmt, "md5")
        val idx_fileSizeBytes = getColumnIndexOrThrow(stmt, "fileSizeBytes")
        val idx_emulatorPackage = getColumnIndexOrThrow(stmt, "emulatorPackage")
        val idx_launchCommand = getColumnIndexOrThrow(stmt, "launchCommand")
        val idx_emulatorCore = getColumnIndexOrThrow(stmt, "emulatorCore")
        var result: GameEntity? = null
        // LIMIT 1 allows at most one row, and no match leaves result null. Nullable columns are
        // checked with isNull first, integer flags become true for any non-zero value, and rating
        // is read as a double then narrowed to Float.
        if (stmt.step()) {
          result = GameEntity(
            id = stmt.getLong(idx_id),
            sourceId = stmt.getLong(idx_sourceId),
            systemId = stmt.getText(idx_systemId),
            relativePath = stmt.getText(idx_relativePath),
            absolutePath = if (stmt.isNull(idx_absolutePath)) null else stmt.getText(idx_absolutePath),
            displayName = stmt.getText(idx_displayName),
            description = if (stmt.isNull(idx_description)) null else stmt.getText(idx_description),
            rating = if (stmt.isNull(idx_rating)) null else stmt.getDouble(idx_rating).toFloat(),
            releaseDate = if (stmt.isNull(idx_releaseDate)) null else stmt.getText(idx_releaseDate),
            developer = if (stmt.isNull(idx_developer)) null else stmt.getText(idx_developer),
            publisher = if (stmt.isNull(idx_publisher)) null else stmt.getText(idx_publisher),
            genre = if (stmt.isNull(idx_genre)) null else stmt.getText(idx_genre),
            players = if (stmt.isNull(idx_players)) null else stmt.getText(idx_players),
            isFavorite = stmt.getLong(idx_isFavorite).toInt() != 0,
            isHidden = stmt.getLong(idx_isHidden).toInt() != 0,
            playCount = stmt.getLong(idx_playCount).toInt(),
            playTimeMinutes = stmt.getLong(idx_playTimeMinutes).toInt(),
            lastPlayed = if (stmt.isNull(idx_lastPlayed)) null else stmt.getLong(idx_lastPlayed),
            crc32 = if (stmt.isNull(idx_crc32)) null else stmt.getText(idx_crc32),
            md5 = if (stmt.isNull(idx_md5)) null else stmt.getText(idx_md5),
            fileSizeBytes = if (stmt.isNull(idx_fileSizeBytes)) null else stmt.getLong(idx_fileSizeBytes),
            emulatorPackage = if (stmt.isNull(idx_emulatorPackage)) null else stmt.getText(idx_emulatorPackage),
            launchCommand = if (stmt.isNull(idx_launchCommand)) null else stmt.getText(idx_launchCommand),
            emulatorCore = if (stmt.isNull(idx_emulatorCore)) null else stmt.getText(idx_emulatorCore),
          )
        }
        result
      } finally {
        stmt.close()
      }
    }
    3 -> {
      val connection = argument as SQLiteConnection
      // Sets the favourite flag without checking isHidden, so hidden games are marked too.
      val sql = "UPDATE games SET isFavorite = 1 WHERE systemId = ? AND relativePath = ?"
      val stmt = connection.prepare(sql)
      try {
        stmt.bindText(1, this.firstArg)
        stmt.bindText(2, this.secondArg)
        // A single step runs the UPDATE; no rows are read.
        stmt.step()
        // Returns the count of rows the statement changed, read from the connection before the
        // statement closes: 0 when no game matches, and more than 1 if several rows share the
        // system and path.
        getTotalChangedRows(connection)
      } finally {
        stmt.close()
      }
    }
    4 -> {
      val connection = argument as SQLiteConnection
      // Unlike kind 2, this also matches hidden games and compares only relativePath.
      val sql = "SELECT * FROM games WHERE systemId = ? AND relativePath = ? LIMIT 1"
      val stmt = connection.prepare(sql)
      try {
        stmt.bindText(1, this.firstArg)
        stmt.bindText(2, this.secondArg)
        val idx_id = getColumnIndexOrThrow(stmt, "id")
        val idx_sourceId = getColumnIndexOrThrow(stmt, "sourceId")
        val idx_systemId = getColumnIndexOrThrow(stmt, "systemId")
        val idx_relativePath = getColumnIndexOrThrow(stmt, "relativePath")
        val idx_absolutePath = getColumnIndexOrThrow(stmt, "absolutePath")
        val idx_displayName = getColumnIndexOrThrow(stmt, "displayName")
        val idx_description = getColumnIndexOrThrow(stmt, "description")
        val idx_rating = getColumnIndexOrThrow(stmt, "rating")
        val idx_releaseDate = getColumnIndexOrThrow(stmt, "releaseDate")
        val idx_developer = getColumnIndexOrThrow(stmt, "developer")
        val idx_publisher = getColumnIndexOrThrow(stmt, "publisher")
        val idx_genre = getColumnIndexOrThrow(stmt, "genre")
        val idx_players = getColumnIndexOrThrow(stmt, "players")
        val idx_isFavorite = getColumnIndexOrThrow(stmt, "isFavorite")
        val idx_isHidden = getColumnIndexOrThrow(stmt, "isHidden")
        val idx_playCount = getColumnIndexOrThrow(stmt, "playCount")
        val idx_playTimeMinutes = getColumnIndexOrThrow(stmt, "playTimeMinutes")
        val idx_lastPlayed = getColumnIndexOrThrow(stmt, "lastPlayed")
        val idx_crc32 = getColumnIndexOrThrow(stmt, "crc32")
        val idx_md5 = getColumnIndexOrThrow(stmt, "md5")
        val idx_fileSizeBytes = getColumnIndexOrThrow(stmt, "fileSizeBytes")
        val idx_emulatorPackage = getColumnIndexOrThrow(stmt, "emulatorPackage")
        val idx_launchCommand = getColumnIndexOrThrow(stmt, "launchCommand")
        val idx_emulatorCore = getColumnIndexOrThrow(stmt, "emulatorCore")
        var result: GameEntity? = null
        if (stmt.step()) {
          result = GameEntity(
            id = stmt.getLong(idx_id),
            sourceId = stmt.getLong(idx_sourceId),
            systemId = stmt.getText(idx_systemId),
            relativePath = stmt.getText(idx_relativePath),
            absolutePath = if (stmt.isNull(idx_absolutePath)) null else stmt.getText(idx_absolutePath),
            displayName = stmt.getText(idx_displayName),
            description = if (stmt.isNull(idx_description)) null else stmt.getText(idx_description),
            rating = if (stmt.isNull(idx_rating)) null else stmt.getDouble(idx_rating).toFloat(),
            releaseDate = if (stmt.isNull(idx_releaseDate)) null else stmt.getText(idx_releaseDate),
            developer = if (stmt.isNull(idx_developer)) null else stmt.getText(idx_developer),
            publisher = if (stmt.isNull(idx_publisher)) null else stmt.getText(idx_publisher),
            genre = if (stmt.isNull(idx_genre)) null else stmt.getText(idx_genre),
            players = if (stmt.isNull(idx_players)) null else stmt.getText(idx_players),
            isFavorite = stmt.getLong(idx_isFavorite).toInt() != 0,
            isHidden = stmt.getLong(idx_isHidden).toInt() != 0,
            playCount = stmt.getLong(idx_playCount).toInt(),
            playTimeMinutes = stmt.getLong(idx_playTimeMinutes).toInt(),
            lastPlayed = if (stmt.isNull(idx_lastPlayed)) null else stmt.getLong(idx_lastPlayed),
            crc32 = if (stmt.isNull(idx_crc32)) null else stmt.getText(idx_crc32),
            md5 = if (stmt.isNull(idx_md5)) null else stmt.getText(idx_md5),
            fileSizeBytes = if (stmt.isNull(idx_fileSizeBytes)) null else stmt.getLong(idx_fileSizeBytes),
            emulatorPackage = if (stmt.isNull(idx_emulatorPackage)) null else stmt.getText(idx_emulatorPackage),
            launchCommand = if (stmt.isNull(idx_launchCommand)) null else stmt.getText(idx_launchCommand),
            emulatorCore = if (stmt.isNull(idx_emulatorCore)) null else stmt.getText(idx_emulatorCore),
          )
        }
        result
      } finally {
        stmt.close()
      }
    }
    5 -> {
      val connection = argument as SQLiteConnection
      // Reads only the id, hidden games included, using the same absolute-or-relative match as
      // kind 2.
      val sql = "SELECT id FROM games WHERE systemId = ? AND (absolutePath = ? OR relativePath = ?) LIMIT 1"
      val stmt = connection.prepare(sql)
      try {
        stmt.bindText(1, this.firstArg)
        stmt.bindText(2, this.secondArg)
        stmt.bindText(3, this.secondArg)
        // Returns null both when no row matches and when the id column is NULL.
        if (stmt.step() && stmt.isNull(0) == false) stmt.getLong(0) else null
      } finally {
        stmt.close()
      }
    }
    6 -> {
      val items = argument as List<FolderData>
      // Builds a new list in the same order; every folder whose id equals firstArg gets secondArg
      // as its name, and the rest are passed through as the same instances.
      items.map { f -> if (f.id == this.firstArg) f.copy(name = this.secondArg) else f }
    }
    7 -> {
      val connection = argument as SQLiteConnection
      // firstArg holds the SQL, secondArg its single bound value
      val stmt = connection.prepare(this.firstArg)
      try {
        stmt.bindText(1, this.secondArg)
        // step is called only once, so at most the first result row is produced; its outcome is
        // discarded and the branch returns Unit.
        stmt.step()
      } finally {
        stmt.close()
      }
      Unit
    }
    else -> {
      // Any kind not handled above lands here: firstArg becomes the spoken description and
      // secondArg the state description.
      val semantics = argument as SemanticsPropertyReceiver
      semantics.contentDescription = this.firstArg
      semantics.stateDescription = this.secondArg
      Unit
    }
  }
}
