// Some branches use Compose foundation's internal selection-handle API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.library2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.library5.LibraryFeed
import app.library5.LibraryState
import settings.ui.ProgressIndicator

/**
 * Bundles many small callbacks into one Function1, with caseIndex choosing the behavior and the
 * Long capturedId as the only per-call input besides the argument. Branches 0 to 8 take an
 * SQLiteConnection and run one statement each against the games, collection_games, media,
 * play_history or sources tables, mapping rows into entities or returning Unit. The other branches
 * read capturedId as a start time, as two packed 32-bit halves, or as a packed Compose Color, and
 * use it to update progress state, set selection-handle semantics, build an IntOffset or draw into
 * a DrawScope. Callers construct with a caseIndex, set capturedId, then call invoke with the
 * argument type that branch casts to, since a mismatched argument throws ClassCastException.
 */
class DispatchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each branch reads this one value with a different meaning: a collection, game, play_history
     * or source id for the SQL branches, a start value for branch 9, packed x and y halves for 11
     * to 15 and 17, or raw Color bits for the drawing branches. It defaults to 0 and is mutable,
     * so it has to be assigned before invoke or every branch uses 0.
     */
    var capturedId: Long = 0L

    /**
     * Returns whatever the selected branch yields (a list, an entity or null, a Long, an
     * IntOffset, a feed or Unit), so callers must know which type their caseIndex produces.
     * caseIndex is fixed at construction, so one instance always runs the same branch.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // Branch 0 returns every non-hidden game in the collection whose id is capturedId.
            val arg0 = arg as SQLiteConnection
            run {
                // A game belongs to a collection when a collection_games row matches both its
                // systemId and its relativePath. Rows with isHidden = 1 are dropped, and the rest
                // are sorted by displayName without regard to case, so "alpha" sorts before
                // "Beta".
                val _stmt = arg0.prepare("""
        SELECT g.* FROM games g
        JOIN collection_games cg ON cg.systemId = g.systemId AND cg.relativePath = g.relativePath
        WHERE cg.collectionId = ? AND g.isHidden = 0
        ORDER BY g.displayName COLLATE NOCASE
        """)
                try {
                    // Parameter positions start at 1, matching the single ? in the query.
                    _stmt.bindLong(1, capturedId)
                    // All column positions are resolved by name once, before any row is stepped.
                    // If the result lacks one of these columns, this throws before any row is
                    // read, and the finally block still closes the statement.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSourceId = getColumnIndexOrThrow(_stmt, "sourceId")
                    val _columnIndexOfSystemId = getColumnIndexOrThrow(_stmt, "systemId")
                    val _columnIndexOfRelativePath = getColumnIndexOrThrow(_stmt, "relativePath")
                    val _columnIndexOfAbsolutePath = getColumnIndexOrThrow(_stmt, "absolutePath")
                    val _columnIndexOfDisplayName = getColumnIndexOrThrow(_stmt, "displayName")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                    val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "releaseDate")
                    val _columnIndexOfDeveloper = getColumnIndexOrThrow(_stmt, "developer")
                    val _columnIndexOfPublisher = getColumnIndexOrThrow(_stmt, "publisher")
                    val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
                    val _columnIndexOfPlayers = getColumnIndexOrThrow(_stmt, "players")
                    val _columnIndexOfIsFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
                    val _columnIndexOfIsHidden = getColumnIndexOrThrow(_stmt, "isHidden")
                    val _columnIndexOfPlayCount = getColumnIndexOrThrow(_stmt, "playCount")
                    val _columnIndexOfPlayTimeMinutes = getColumnIndexOrThrow(_stmt, "playTimeMinutes")
                    val _columnIndexOfLastPlayed = getColumnIndexOrThrow(_stmt, "lastPlayed")
                    val _columnIndexOfCrc32 = getColumnIndexOrThrow(_stmt, "crc32")
                    val _columnIndexOfMd5 = getColumnIndexOrThrow(_stmt, "md5")
                    val _columnIndexOfFileSizeBytes = getColumnIndexOrThrow(_stmt, "fileSizeBytes")
                    val _columnIndexOfEmulatorPackage = getColumnIndexOrThrow(_stmt, "emulatorPackage")
                    val _columnIndexOfLaunchCommand = getColumnIndexOrThrow(_stmt, "launchCommand")
                    val _columnIndexOfEmulatorCore = getColumnIndexOrThrow(_stmt, "emulatorCore")
                    val _result: MutableList<GameEntity> = mutableListOf<GameEntity>()
                    // step() returns false once rows are exhausted, so a collection with no
                    // visible games yields an empty list rather than null.
                    while (_stmt.step()) {
                        // Columns that may be NULL are checked with isNull before reading, and the
                        // rest are read directly. Integer flags become Boolean by testing for
                        // non-zero, so a stored 2 gives isFavorite = true. rating is read as a
                        // double and narrowed to Float, so 4.5 becomes 4.5f. playCount and
                        // playTimeMinutes are narrowed from Long with toInt.
                        val _item: GameEntity = GameEntity(id = _stmt.getLong(_columnIndexOfId), sourceId = _stmt.getLong(_columnIndexOfSourceId), systemId = _stmt.getText(_columnIndexOfSystemId), relativePath = _stmt.getText(_columnIndexOfRelativePath), absolutePath = if (_stmt.isNull(_columnIndexOfAbsolutePath)) null else _stmt.getText(_columnIndexOfAbsolutePath), displayName = _stmt.getText(_columnIndexOfDisplayName), description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription), rating = if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getDouble(_columnIndexOfRating).toFloat(), releaseDate = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate), developer = if (_stmt.isNull(_columnIndexOfDeveloper)) null else _stmt.getText(_columnIndexOfDeveloper), publisher = if (_stmt.isNull(_columnIndexOfPublisher)) null else _stmt.getText(_columnIndexOfPublisher), genre = if (_stmt.isNull(_columnIndexOfGenre)) null else _stmt.getText(_columnIndexOfGenre), players = if (_stmt.isNull(_columnIndexOfPlayers)) null else _stmt.getText(_columnIndexOfPlayers), isFavorite = (_stmt.getLong(_columnIndexOfIsFavorite)).toInt() != 0, isHidden = (_stmt.getLong(_columnIndexOfIsHidden)).toInt() != 0, playCount = (_stmt.getLong(_columnIndexOfPlayCount)).toInt(), playTimeMinutes = (_stmt.getLong(_columnIndexOfPlayTimeMinutes)).toInt(), lastPlayed = if (_stmt.isNull(_columnIndexOfLastPlayed)) null else _stmt.getLong(_columnIndexOfLastPlayed), crc32 = if (_stmt.isNull(_columnIndexOfCrc32)) null else _stmt.getText(_columnIndexOfCrc32), md5 = if (_stmt.isNull(_columnIndexOfMd5)) null else _stmt.getText(_columnIndexOfMd5), fileSizeBytes = if (_stmt.isNull(_columnIndexOfFileSizeBytes)) null else _stmt.getLong(_columnIndexOfFileSizeBytes), emulatorPackage = if (_stmt.isNull(_columnIndexOfEmulatorPackage)) null else _stmt.getText(_columnIndexOfEmulatorPackage), launchCommand = if (_stmt.isNull(_columnIndexOfLaunchCommand)) null else _stmt.getText(_columnIndexOfLaunchCommand), emulatorCore = if (_stmt.isNull(_columnIndexOfEmulatorCore)) null else _stmt.getText(_columnIndexOfEmulatorCore))
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the prepared statement on every path, including
                    // a throw from binding, column lookup or entity construction.
                    _stmt.close()
                }
            }
        }
        1 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 1 loads the one game whose id equals capturedId, or returns null when no
                // row has that id.
                val _stmt = arg0.prepare("SELECT * FROM games WHERE id = ?")
                try {
                    _stmt.bindLong(1, capturedId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSourceId = getColumnIndexOrThrow(_stmt, "sourceId")
                    val _columnIndexOfSystemId = getColumnIndexOrThrow(_stmt, "systemId")
                    val _columnIndexOfRelativePath = getColumnIndexOrThrow(_stmt, "relativePath")
                    val _columnIndexOfAbsolutePath = getColumnIndexOrThrow(_stmt, "absolutePath")
                    val _columnIndexOfDisplayName = getColumnIndexOrThrow(_stmt, "displayName")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                    val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "releaseDate")
                    val _columnIndexOfDeveloper = getColumnIndexOrThrow(_stmt, "developer")
                    val _columnIndexOfPublisher = getColumnIndexOrThrow(_stmt, "publisher")
                    val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
                    val _columnIndexOfPlayers = getColumnIndexOrThrow(_stmt, "players")
                    val _columnIndexOfIsFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
                    val _columnIndexOfIsHidden = getColumnIndexOrThrow(_stmt, "isHidden")
                    val _columnIndexOfPlayCount = getColumnIndexOrThrow(_stmt, "playCount")
                    val _columnIndexOfPlayTimeMinutes = getColumnIndexOrThrow(_stmt, "playTimeMinutes")
                    val _columnIndexOfLastPlayed = getColumnIndexOrThrow(_stmt, "lastPlayed")
                    val _columnIndexOfCrc32 = getColumnIndexOrThrow(_stmt, "crc32")
                    val _columnIndexOfMd5 = getColumnIndexOrThrow(_stmt, "md5")
                    val _columnIndexOfFileSizeBytes = getColumnIndexOrThrow(_stmt, "fileSizeBytes")
                    val _columnIndexOfEmulatorPackage = getColumnIndexOrThrow(_stmt, "emulatorPackage")
                    val _columnIndexOfLaunchCommand = getColumnIndexOrThrow(_stmt, "launchCommand")
                    val _columnIndexOfEmulatorCore = getColumnIndexOrThrow(_stmt, "emulatorCore")
                    val _result: GameEntity?
                    if (_stmt.step()) {
                        _result = GameEntity(id = _stmt.getLong(_columnIndexOfId), sourceId = _stmt.getLong(_columnIndexOfSourceId), systemId = _stmt.getText(_columnIndexOfSystemId), relativePath = _stmt.getText(_columnIndexOfRelativePath), absolutePath = if (_stmt.isNull(_columnIndexOfAbsolutePath)) null else _stmt.getText(_columnIndexOfAbsolutePath), displayName = _stmt.getText(_columnIndexOfDisplayName), description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription), rating = if (_stmt.isNull(_columnIndexOfRating)) null else _stmt.getDouble(_columnIndexOfRating).toFloat(), releaseDate = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate), developer = if (_stmt.isNull(_columnIndexOfDeveloper)) null else _stmt.getText(_columnIndexOfDeveloper), publisher = if (_stmt.isNull(_columnIndexOfPublisher)) null else _stmt.getText(_columnIndexOfPublisher), genre = if (_stmt.isNull(_columnIndexOfGenre)) null else _stmt.getText(_columnIndexOfGenre), players = if (_stmt.isNull(_columnIndexOfPlayers)) null else _stmt.getText(_columnIndexOfPlayers), isFavorite = (_stmt.getLong(_columnIndexOfIsFavorite)).toInt() != 0, isHidden = (_stmt.getLong(_columnIndexOfIsHidden)).toInt() != 0, playCount = (_stmt.getLong(_columnIndexOfPlayCount)).toInt(), playTimeMinutes = (_stmt.getLong(_columnIndexOfPlayTimeMinutes)).toInt(), lastPlayed = if (_stmt.isNull(_columnIndexOfLastPlayed)) null else _stmt.getLong(_columnIndexOfLastPlayed), crc32 = if (_stmt.isNull(_columnIndexOfCrc32)) null else _stmt.getText(_columnIndexOfCrc32), md5 = if (_stmt.isNull(_columnIndexOfMd5)) null else _stmt.getText(_columnIndexOfMd5), fileSizeBytes = if (_stmt.isNull(_columnIndexOfFileSizeBytes)) null else _stmt.getLong(_columnIndexOfFileSizeBytes), emulatorPackage = if (_stmt.isNull(_columnIndexOfEmulatorPackage)) null else _stmt.getText(_columnIndexOfEmulatorPackage), launchCommand = if (_stmt.isNull(_columnIndexOfLaunchCommand)) null else _stmt.getText(_columnIndexOfLaunchCommand), emulatorCore = if (_stmt.isNull(_columnIndexOfEmulatorCore)) null else _stmt.getText(_columnIndexOfEmulatorCore))
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
        2 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 2 returns the media row for the game whose id is capturedId, or null.
                // When several rows share that gameId, LIMIT 1 without ORDER BY leaves the choice
                // of row to SQLite.
                val _stmt = arg0.prepare("SELECT * FROM media WHERE gameId = ? LIMIT 1")
                try {
                    _stmt.bindLong(1, capturedId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfGameId = getColumnIndexOrThrow(_stmt, "gameId")
                    val _columnIndexOfCoverPath = getColumnIndexOrThrow(_stmt, "coverPath")
                    val _columnIndexOfMarqueePath = getColumnIndexOrThrow(_stmt, "marqueePath")
                    val _columnIndexOfFanartPath = getColumnIndexOrThrow(_stmt, "fanartPath")
                    val _columnIndexOfScreenshotPath = getColumnIndexOrThrow(_stmt, "screenshotPath")
                    val _columnIndexOfTitlescreenPath = getColumnIndexOrThrow(_stmt, "titlescreenPath")
                    val _columnIndexOfMiximagePath = getColumnIndexOrThrow(_stmt, "miximagePath")
                    val _columnIndexOfPhysicalMediaPath = getColumnIndexOrThrow(_stmt, "physicalMediaPath")
                    val _columnIndexOfVideoPath = getColumnIndexOrThrow(_stmt, "videoPath")
                    val _result: MediaEntity?
                    if (_stmt.step()) {
                        _result = MediaEntity(id = _stmt.getLong(_columnIndexOfId), gameId = _stmt.getLong(_columnIndexOfGameId), coverPath = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath), marqueePath = if (_stmt.isNull(_columnIndexOfMarqueePath)) null else _stmt.getText(_columnIndexOfMarqueePath), fanartPath = if (_stmt.isNull(_columnIndexOfFanartPath)) null else _stmt.getText(_columnIndexOfFanartPath), screenshotPath = if (_stmt.isNull(_columnIndexOfScreenshotPath)) null else _stmt.getText(_columnIndexOfScreenshotPath), titlescreenPath = if (_stmt.isNull(_columnIndexOfTitlescreenPath)) null else _stmt.getText(_columnIndexOfTitlescreenPath), miximagePath = if (_stmt.isNull(_columnIndexOfMiximagePath)) null else _stmt.getText(_columnIndexOfMiximagePath), physicalMediaPath = if (_stmt.isNull(_columnIndexOfPhysicalMediaPath)) null else _stmt.getText(_columnIndexOfPhysicalMediaPath), videoPath = if (_stmt.isNull(_columnIndexOfVideoPath)) null else _stmt.getText(_columnIndexOfVideoPath))
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
        3 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 3 runs the same query and mapping as branch 2, so the two return equal
                // results for the same capturedId.
                val _stmt = arg0.prepare("SELECT * FROM media WHERE gameId = ? LIMIT 1")
                try {
                    _stmt.bindLong(1, capturedId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfGameId = getColumnIndexOrThrow(_stmt, "gameId")
                    val _columnIndexOfCoverPath = getColumnIndexOrThrow(_stmt, "coverPath")
                    val _columnIndexOfMarqueePath = getColumnIndexOrThrow(_stmt, "marqueePath")
                    val _columnIndexOfFanartPath = getColumnIndexOrThrow(_stmt, "fanartPath")
                    val _columnIndexOfScreenshotPath = getColumnIndexOrThrow(_stmt, "screenshotPath")
                    val _columnIndexOfTitlescreenPath = getColumnIndexOrThrow(_stmt, "titlescreenPath")
                    val _columnIndexOfMiximagePath = getColumnIndexOrThrow(_stmt, "miximagePath")
                    val _columnIndexOfPhysicalMediaPath = getColumnIndexOrThrow(_stmt, "physicalMediaPath")
                    val _columnIndexOfVideoPath = getColumnIndexOrThrow(_stmt, "videoPath")
                    val _result: MediaEntity?
                    if (_stmt.step()) {
                        _result = MediaEntity(id = _stmt.getLong(_columnIndexOfId), gameId = _stmt.getLong(_columnIndexOfGameId), coverPath = if (_stmt.isNull(_columnIndexOfCoverPath)) null else _stmt.getText(_columnIndexOfCoverPath), marqueePath = if (_stmt.isNull(_columnIndexOfMarqueePath)) null else _stmt.getText(_columnIndexOfMarqueePath), fanartPath = if (_stmt.isNull(_columnIndexOfFanartPath)) null else _stmt.getText(_columnIndexOfFanartPath), screenshotPath = if (_stmt.isNull(_columnIndexOfScreenshotPath)) null else _stmt.getText(_columnIndexOfScreenshotPath), titlescreenPath = if (_stmt.isNull(_columnIndexOfTitlescreenPath)) null else _stmt.getText(_columnIndexOfTitlescreenPath), miximagePath = if (_stmt.isNull(_columnIndexOfMiximagePath)) null else _stmt.getText(_columnIndexOfMiximagePath), physicalMediaPath = if (_stmt.isNull(_columnIndexOfPhysicalMediaPath)) null else _stmt.getText(_columnIndexOfPhysicalMediaPath), videoPath = if (_stmt.isNull(_columnIndexOfVideoPath)) null else _stmt.getText(_columnIndexOfVideoPath))
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
        4 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 4 returns the gameId of the play_history row with id capturedId, but only
                // while that row's durationSeconds is still NULL. A row whose duration has been
                // filled in, or no row at all, yields null.
                val _stmt = arg0.prepare("SELECT gameId FROM play_history WHERE id = ? AND durationSeconds IS NULL")
                try {
                    _stmt.bindLong(1, capturedId)
                    val _result: Long?
                    if (_stmt.step()) {
                        // Only gameId is selected, so it sits at column 0. A NULL gameId also
                        // yields null, so callers cannot tell it apart from a missing row.
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getLong(0)
                        }
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
        5 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 5 deletes the play_history row with id capturedId under the same
                // durationSeconds IS NULL condition as branch 4, so a row with a recorded duration
                // is left in place.
                val _stmt = arg0.prepare("DELETE FROM play_history WHERE id = ? AND durationSeconds IS NULL")
                try {
                    _stmt.bindLong(1, capturedId)
                    // A single step runs the statement. Its Boolean result and the number of rows
                    // deleted are discarded, and the branch returns Unit whether or not a row
                    // matched.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            Unit
        }
        6 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 6 deletes the sources row whose id is capturedId. When no row matches,
                // nothing changes and Unit is still returned.
                val _stmt = arg0.prepare("DELETE FROM sources WHERE id = ?")
                try {
                    _stmt.bindLong(1, capturedId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            Unit
        }
        7 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 7 marks the source with id capturedId as having a persisted grant. The
                // flag is always bound as the literal 1, so this branch can only set it and never
                // clear it.
                val _stmt = arg0.prepare("UPDATE sources SET hasPersistedGrant = ? WHERE id = ?")
                try {
                    // Parameter 1 is the SET value and parameter 2 is the WHERE id, following the
                    // order of the ? marks in the SQL text.
                    _stmt.bindLong(1, 1L)
                    _stmt.bindLong(2, capturedId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            Unit
        }
        8 -> {
            val arg0 = arg as SQLiteConnection
            run {
                // Branch 8 loads the source whose id is capturedId, or returns null when no row
                // has that id.
                val _stmt = arg0.prepare("SELECT * FROM sources WHERE id = ?")
                try {
                    _stmt.bindLong(1, capturedId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTreeUri = getColumnIndexOrThrow(_stmt, "treeUri")
                    val _columnIndexOfDisplayPath = getColumnIndexOrThrow(_stmt, "displayPath")
                    val _columnIndexOfVolumeId = getColumnIndexOrThrow(_stmt, "volumeId")
                    val _columnIndexOfHasPersistedGrant = getColumnIndexOrThrow(_stmt, "hasPersistedGrant")
                    val _columnIndexOfLastScannedAt = getColumnIndexOrThrow(_stmt, "lastScannedAt")
                    val _columnIndexOfSystemId = getColumnIndexOrThrow(_stmt, "systemId")
                    val _columnIndexOfExclusive = getColumnIndexOrThrow(_stmt, "exclusive")
                    val _result: SourceEntity?
                    if (_stmt.step()) {
                        // hasPersistedGrant and exclusive become true for any non-zero value.
                        // volumeId and systemId are the only columns here checked for NULL.
                        // treeUri, displayPath and lastScannedAt are read directly.
                        _result = SourceEntity(id = _stmt.getLong(_columnIndexOfId), treeUri = _stmt.getText(_columnIndexOfTreeUri), displayPath = _stmt.getText(_columnIndexOfDisplayPath), volumeId = if (_stmt.isNull(_columnIndexOfVolumeId)) null else _stmt.getText(_columnIndexOfVolumeId), hasPersistedGrant = (_stmt.getLong(_columnIndexOfHasPersistedGrant)).toInt() != 0, lastScannedAt = _stmt.getLong(_columnIndexOfLastScannedAt), systemId = if (_stmt.isNull(_columnIndexOfSystemId)) null else _stmt.getText(_columnIndexOfSystemId), exclusive = (_stmt.getLong(_columnIndexOfExclusive)).toInt() != 0)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
        9 -> {
            // Branch 9 expects a Long argument and treats capturedId as the value to measure from.
            val argProgress = arg as Long
            run {
                // The state is written only while ProgressIndicator reports active, and Unit is
                // returned either way.
                if (ProgressIndicator.isActive()) {
                    // The difference is capped from above only. With arg 1000 and capturedId 400
                    // the result is 600f. With arg 5000 and capturedId 0 it is capped to 2450f.
                    // With arg below capturedId it goes negative and is kept.
                    val result = (argProgress - capturedId).toFloat().coerceAtMost(2450f)
                    ProgressIndicator.elapsedMillis.floatValue = result
                }
                Unit
            }
        }
        11 -> {
            // Branch 11 sets the selection-handle semantics entry on the receiver, using an
            // internal foundation type.
            val scope = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            run {
                // The upper 32 bits of capturedId hold the raw float bits of the x coordinate and
                // the lower 32 bits hold y. For example, floatToRawIntBits(1.0f) shifted left 32
                // and OR-ed with floatToRawIntBits(2.0f) gives Offset(1.0f, 2.0f). The handle is
                // always a Cursor, anchored Middle, with the last argument fixed to true.
                scope[SelectionHandleInfoKey] = SelectionHandleInfo(Handle.Cursor, Offset(java.lang.Float.intBitsToFloat((capturedId shr 32).toInt()), java.lang.Float.intBitsToFloat(capturedId.toInt())), SelectionHandleAnchor.Middle, true)
            }
        }
        12 -> {
            // The Density argument is cast but not read, so the result depends only on capturedId.
            val scope = arg as Density
            run {
                // Each 32-bit half is reinterpreted as a float and then truncated toward zero. A
                // high half holding 3.7f and a low half holding -2.5f give IntOffset(3, -2).
                val _userPos = androidx.compose.ui.unit.IntOffset(
                    x = java.lang.Float.intBitsToFloat(((capturedId shr 32) and 0xFFFFFFFFL).toInt()).toInt(),
                    y = java.lang.Float.intBitsToFloat((capturedId and 0xFFFFFFFFL).toInt()).toInt()
                )
                _userPos
            }
        }
        13 -> {
            // Branch 13 decodes capturedId exactly as branch 12 does, halves as float bits
            // truncated to Int.
            val scope = arg as Density
            run {
                val _userPos = androidx.compose.ui.unit.IntOffset(
                    x = java.lang.Float.intBitsToFloat(((capturedId shr 32) and 0xFFFFFFFFL).toInt()).toInt(),
                    y = java.lang.Float.intBitsToFloat((capturedId and 0xFFFFFFFFL).toInt()).toInt()
                )
                _userPos
            }
        }
        14 -> {
            // Branches 14 and 15 read the two halves as plain Ints, not float bits.
            val scope = arg as Density
            run {
                // Masking before toInt keeps the sign of the low half: a low half of 0xFFFFFFFF
                // gives y = -1, and capturedId = 5 shl 32 or 7 gives IntOffset(5, 7).
                val _userPos = androidx.compose.ui.unit.IntOffset(
                    x = (capturedId shr 32).toInt(),
                    y = (capturedId and 0xFFFFFFFFL).toInt()
                )
                _userPos
            }
        }
        15 -> {
            // Branch 15 decodes capturedId exactly as branch 14 does.
            val scope = arg as Density
            run {
                val _userPos = androidx.compose.ui.unit.IntOffset(
                    x = (capturedId shr 32).toInt(),
                    y = (capturedId and 0xFFFFFFFFL).toInt()
                )
                _userPos
            }
        }
        16 -> {
            // Branch 16 strokes a two-segment polyline whose color comes from capturedId read as
            // raw Compose Color bits (as from Color.value), not as an ARGB Int.
            val scope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
            run {
                scope.drawPath(
                    path = androidx.compose.ui.graphics.Path().apply {
                        // Points are fractions of the draw size. On a 100 by 100 px area the line
                        // goes from (18, 54) down to (42, 76), then up to (84, 26). The stroke is
                        // 2dp wide with round caps and joins.
                        moveTo(scope.size.width * 0.18f, scope.size.height * 0.54f)
                        lineTo(scope.size.width * 0.42f, scope.size.height * 0.76f)
                        lineTo(scope.size.width * 0.84f, scope.size.height * 0.26f)
                    },
                    color = androidx.compose.ui.graphics.Color(capturedId.toULong()),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = with(scope) { 2.dp.toPx() },
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                        join = androidx.compose.ui.graphics.StrokeJoin.Round
                    )
                )
            }
        }
        17 -> {
            // Branch 17 decodes capturedId like branch 12, float bits per half truncated to Int,
            // with the Density argument unused.
            val scope = arg as androidx.compose.ui.unit.Density
            run {
                val _userPos = androidx.compose.ui.unit.IntOffset(
                    x = java.lang.Float.intBitsToFloat(((capturedId shr 32) and 0xFFFFFFFFL).toInt()).toInt(),
                    y = java.lang.Float.intBitsToFloat((capturedId and 0xFFFFFFFFL).toInt()).toInt()
                )
                _userPos
            }
        }
        18 -> {
            // Branch 18 ignores its argument and returns capturedId boxed as a Long.
            capturedId
        }
        19 -> {
            val state = arg as LibraryState
            // Branch 19 looks up the entry keyed by capturedId in the state's itemsByCollection.
            // When the lookup gives null, a new LibraryFeed is built on each call instead of
            // returning null.
            state.itemsByCollection[capturedId] ?: LibraryFeed<app.library5.KeyedTitle>()
        }
        20 -> {
            val scope = arg as DrawScope
            run {
                // Branch 20 draws a 1dp line along the bottom edge at y = size.height, in the
                // color packed in capturedId. The stroke is centered on that edge, so half its
                // width lies below the drawing bounds.
                scope.drawLine(
                    color = Color(capturedId.toULong()),
                    start = Offset(0f, scope.size.height),
                    end = Offset(scope.size.width, scope.size.height),
                    strokeWidth = with(scope) { 1.dp.toPx() },
                )
            }
        }
        21 -> {
            val scope = arg as DrawScope
            run {
                // Branch 21 draws horizontal rules spaced 22dp apart. The first is at 8dp plus one
                // spacing, minus 1px. At density 1 with a height of 80px the lines fall at 29, 51
                // and 73. At density 2 the first is at 59px, then 103px.
                val gridPx = with(scope) { 22.dp.toPx() }
                val yStart = with(scope) { 8.dp.toPx() } + gridPx - 1f
                var y = yStart
                // Stops as soon as y reaches the height, so no rule is drawn on or below the
                // bottom edge, and a height at or below yStart draws nothing.
                while (y < scope.size.height) {
                    scope.drawLine(Color(capturedId.toULong()), Offset(0f, y), Offset(scope.size.width, y), strokeWidth = with(scope) { 1.dp.toPx() })
                    y += gridPx
                }
            }
        }
        22 -> {
            val scope = arg as DrawScope
            run {
                // Branch 22 draws the same bottom-edge line as branch 20.
                scope.drawLine(
                    color = Color(capturedId.toULong()),
                    start = Offset(0f, scope.size.height),
                    end = Offset(scope.size.width, scope.size.height),
                    strokeWidth = with(scope) { 1.dp.toPx() },
                )
            }
        }
        else -> {
            // Every caseIndex without its own branch lands here and must be given a
            // ContentDrawScope.
            val scope = arg as ContentDrawScope
            run {
                // Content is drawn first and the rectangle, which spans the whole draw size by
                // default, is painted over it. The content stays visible only as far as the Color
                // bits in capturedId carry transparency.
                scope.drawContent()
                val color = Color(capturedId.toULong())
                scope.drawRect(color)
                Unit
            }
        }
    }
}
