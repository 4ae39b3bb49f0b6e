/*
 * Lets one Function1 object stand in for many small callbacks: the constructor fixes an integer
 * kind, the caller assigns text, and invoke then runs the branch for that kind on whatever input
 * it gets. The branches fall into a few groups. Some write accessibility semantics onto a
 * SemanticsPropertyReceiver. Some run SQL on a SQLiteConnection and map rows to GameEntity,
 * SourceEntity or BackedUpPlayStat. The rest build strings, publish text into shared observable
 * state, choose between a library object's field and text, or filter a list of sources. Text must
 * be set before invoke, because most branches apply !! to it and throw NullPointerException when
 * it is still null.
 */
package app.ui2

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.esde2.AppUtils
import app.overlay.OverlayState
import app.library2.GameEntity
import app.library2.SourceEntity
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibrarySystem
import app.tallara.BackedUpPlayStat
import app.settings2.DisposeEffect
import app.settings2.WallpaperEffectDisposer
import wallpaper.StateHolder

/**
 * One-argument callback whose behaviour is selected by [kind]; most branches work with [text].
 */
class ActionDispatcher (val kind: Int) : Function1<Any?, Any?> {
        /**
         * Starts null and is assigned after construction. Every branch reads it when invoke runs,
         * not when it is built. Kinds 13, 14, 15 to 18, 22 and 23 accept null here. Every other
         * kind fails with NullPointerException when it is null.
         */
        var text: String? = null
        /**
         * The expected type of input depends on kind, and a mismatch throws ClassCastException at
         * the cast. Semantics and update branches return Unit, and the rest return a value the
         * caller must cast back.
         */
        override fun invoke(input: Any?): Any? {
          // Branch order does not matter, because each kind matches at most one arm. Any value not
          // listed, including negative numbers, falls through to the final arm, which sets
          // stateDescription.
          when (kind) {
            // Kinds 0, 20, 21, 24, 25, 26 and 28 all do exactly this: the text becomes the node's
            // contentDescription, replacing any earlier value set on the same receiver.
            0 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            // Marks the node as a pane whose title is the text, with no other semantics added.
            1 -> { val c = text; (input as SemanticsPropertyReceiver).paneTitle = c!!; return Unit }
            25 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            26 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            // Also sets Role.Image, so accessibility services announce the node as an image along
            // with its description.
            2 -> { val c = text; val r = input as SemanticsPropertyReceiver
                            r.contentDescription = c!!
                            r.role = Role.Image; return Unit }
            // Besides the pane title, traversalIndex is set to 0f. That value orders this node
            // among its siblings for traversal, with lower values visited first.
            3 -> { val c = text; val r = input as SemanticsPropertyReceiver
                            r.paneTitle = c!!
                            r.traversalIndex = 0f; return Unit }
            // An assertive live region makes accessibility services announce changes to this node
            // right away, interrupting other speech. Both properties are set on the same receiver
            // before returning.
            4 -> { val c = text; val r = input as SemanticsPropertyReceiver
                            r.liveRegion = LiveRegionMode.Assertive
                            r.paneTitle = c!!; return Unit }
            // Records the text as the node's error message, so the node is reported as being in an
            // error state.
            5 -> { val c = text; (input as SemanticsPropertyReceiver).error(c!!); return Unit }
            // Here the text is the whole SQL statement, so nothing is bound. The result is the
            // first column of the first row as an Int. If no row comes back, the result is 0.
            6 -> { val c = text; val connection = input as SQLiteConnection
                val statement = connection.prepare(c!!)
                // Only one row is read, and the statement is closed in finally even when step
                // throws. toInt keeps the low 32 bits, so 4294967297 comes back as 1.
                return try { if (statement.step()) statement.getLong(0).toInt() else 0 } finally { statement.close() } }
            24 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            // Joins the text and the integer input with a hyphen. For example, text "row" with
            // input 3 gives "row-3", and a null text gives "null-3". A non-Int input throws
            // ClassCastException.
            23 -> return "${text}-${input as Int}"
            // Lists every game whose systemId equals the text, hidden games included. With no
            // ORDER BY, row order is whatever SQLite produces, and no match yields an empty list.
            7 -> { val c = text; val connection = input as SQLiteConnection
                val query = "SELECT * FROM games WHERE systemId = ?"
                val stmt = connection.prepare(query)
                return try {
                        val result = mutableListOf<GameEntity>()
                        // Bind positions are 1-based and must be set before the first step. A null
                        // text throws here, inside try, so the statement is still closed.
                        stmt.bindText(1, c!!)
                        // Every column index is looked up by name once, before any row is read. A
                        // column missing from the games table therefore throws at this point,
                        // before any row is mapped.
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
                        // Each step moves to the next row and returns false after the last one,
                        // which ends the loop.
                        while (stmt.step()) {
                            val _tmpId: Long
                            _tmpId = stmt.getLong(idx_id)
                            val _tmpSourceId: Long
                            _tmpSourceId = stmt.getLong(idx_sourceId)
                            // Columns treated as non-null are read straight with getText. Each
                            // nullable column is first checked with isNull, so a SQL NULL becomes
                            // Kotlin null and not an empty string or zero.
                            val _tmpSystemId: String
                            _tmpSystemId = stmt.getText(idx_systemId)
                            val _tmpRelativePath: String
                            _tmpRelativePath = stmt.getText(idx_relativePath)
                            val _tmpAbsolutePath: String?
                            if (stmt.isNull(idx_absolutePath)) {
                                _tmpAbsolutePath = null
                            } else {
                                _tmpAbsolutePath = stmt.getText(idx_absolutePath)
                            }
                            val _tmpDisplayName: String
                            _tmpDisplayName = stmt.getText(idx_displayName)
                            val _tmpDescription: String?
                            if (stmt.isNull(idx_description)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = stmt.getText(idx_description)
                            }
                            val _tmpRating: Float?
                            if (stmt.isNull(idx_rating)) {
                                _tmpRating = null
                            } else {
                                // The rating is read as a double and narrowed to Float, so a
                                // stored 0.1 becomes the nearest float value, not exactly 0.1.
                                _tmpRating = stmt.getDouble(idx_rating).toFloat()
                            }
                            val _tmpReleaseDate: String?
                            if (stmt.isNull(idx_releaseDate)) {
                                _tmpReleaseDate = null
                            } else {
                                _tmpReleaseDate = stmt.getText(idx_releaseDate)
                            }
                            val _tmpDeveloper: String?
                            if (stmt.isNull(idx_developer)) {
                                _tmpDeveloper = null
                            } else {
                                _tmpDeveloper = stmt.getText(idx_developer)
                            }
                            val _tmpPublisher: String?
                            if (stmt.isNull(idx_publisher)) {
                                _tmpPublisher = null
                            } else {
                                _tmpPublisher = stmt.getText(idx_publisher)
                            }
                            val _tmpGenre: String?
                            if (stmt.isNull(idx_genre)) {
                                _tmpGenre = null
                            } else {
                                _tmpGenre = stmt.getText(idx_genre)
                            }
                            val _tmpPlayers: String?
                            if (stmt.isNull(idx_players)) {
                                _tmpPlayers = null
                            } else {
                                _tmpPlayers = stmt.getText(idx_players)
                            }
                            // Booleans are stored as integers. Any non-zero value, such as 2, maps
                            // to true, and only 0 maps to false.
                            val _tmpIsFavorite: Boolean
                            val _tmp: Int
                            _tmp = stmt.getLong(idx_isFavorite).toInt()
                            _tmpIsFavorite = _tmp != 0
                            val _tmpIsHidden: Boolean
                            val _tmp_1: Int
                            _tmp_1 = stmt.getLong(idx_isHidden).toInt()
                            _tmpIsHidden = _tmp_1 != 0
                            val _tmpPlayCount: Int
                            // Play count and play time are read as Long and narrowed with toInt,
                            // keeping only the low 32 bits.
                            _tmpPlayCount = stmt.getLong(idx_playCount).toInt()
                            val _tmpPlayTimeMinutes: Int
                            _tmpPlayTimeMinutes = stmt.getLong(idx_playTimeMinutes).toInt()
                            val _tmpLastPlayed: Long?
                            if (stmt.isNull(idx_lastPlayed)) {
                                _tmpLastPlayed = null
                            } else {
                                _tmpLastPlayed = stmt.getLong(idx_lastPlayed)
                            }
                            val _tmpCrc32: String?
                            if (stmt.isNull(idx_crc32)) {
                                _tmpCrc32 = null
                            } else {
                                _tmpCrc32 = stmt.getText(idx_crc32)
                            }
                            val _tmpMd5: String?
                            if (stmt.isNull(idx_md5)) {
                                _tmpMd5 = null
                            } else {
                                _tmpMd5 = stmt.getText(idx_md5)
                            }
                            val _tmpFileSizeBytes: Long?
                            if (stmt.isNull(idx_fileSizeBytes)) {
                                _tmpFileSizeBytes = null
                            } else {
                                _tmpFileSizeBytes = stmt.getLong(idx_fileSizeBytes)
                            }
                            val _tmpEmulatorPackage: String?
                            if (stmt.isNull(idx_emulatorPackage)) {
                                _tmpEmulatorPackage = null
                            } else {
                                _tmpEmulatorPackage = stmt.getText(idx_emulatorPackage)
                            }
                            val _tmpLaunchCommand: String?
                            if (stmt.isNull(idx_launchCommand)) {
                                _tmpLaunchCommand = null
                            } else {
                                _tmpLaunchCommand = stmt.getText(idx_launchCommand)
                            }
                            val _tmpEmulatorCore: String?
                            if (stmt.isNull(idx_emulatorCore)) {
                                _tmpEmulatorCore = null
                            } else {
                                _tmpEmulatorCore = stmt.getText(idx_emulatorCore)
                            }
                            // The arguments are positional and must follow GameEntity's parameter
                            // order. Swapping two fields of the same type, such as the two Longs
                            // or any of the nullable Strings, would compile and quietly store
                            // values in the wrong fields.
                            result.add(GameEntity(_tmpId,_tmpSourceId,_tmpSystemId,_tmpRelativePath,_tmpAbsolutePath,_tmpDisplayName,_tmpDescription,_tmpRating,_tmpReleaseDate,_tmpDeveloper,_tmpPublisher,_tmpGenre,_tmpPlayers,_tmpIsFavorite,_tmpIsHidden,_tmpPlayCount,_tmpPlayTimeMinutes,_tmpLastPlayed,_tmpCrc32,_tmpMd5,_tmpFileSizeBytes,_tmpEmulatorPackage,_tmpLaunchCommand,_tmpEmulatorCore))
                        }
                        // This list is the value of the try expression. The finally block closes
                        // the statement before the list is returned.
                        result
                    } finally { stmt.close() } }
            // Builds on text. A non-blank input is appended, while a blank input (empty or
            // whitespace only) replaces the text only when it is at least as long. For example,
            // text "ab" with input "cd" gives "abcd", with "   " gives "   ", and with " " stays
            // "ab". The text field itself is never changed.
            27 -> { var acc = text!!; val s = input as String; if (s.isBlank()) { if (s.length >= acc.length) acc = s } else { acc += s }; return acc }
            // Same mapping as kind 7, but rows with a non-zero isHidden are left out. Results are
            // sorted by displayName with NOCASE, which in SQLite folds only ASCII letters, so
            // "alpha", "Beta", "gamma" sort in that order.
            8 -> { val c = text; val connection = input as SQLiteConnection
                val query = "SELECT * FROM games WHERE systemId = ? AND isHidden = 0 ORDER BY displayName COLLATE NOCASE"
                val stmt = connection.prepare(query)
                return try {
                        val result = mutableListOf<GameEntity>()
                        // Binding and column lookup match kind 7, so a schema change to games must
                        // be made in both branches.
                        stmt.bindText(1, c!!)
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
                        // One GameEntity is built per visible row, in the order the ORDER BY
                        // clause fixes.
                        while (stmt.step()) {
                            val _tmpId: Long
                            _tmpId = stmt.getLong(idx_id)
                            val _tmpSourceId: Long
                            _tmpSourceId = stmt.getLong(idx_sourceId)
                            val _tmpSystemId: String
                            _tmpSystemId = stmt.getText(idx_systemId)
                            val _tmpRelativePath: String
                            _tmpRelativePath = stmt.getText(idx_relativePath)
                            val _tmpAbsolutePath: String?
                            if (stmt.isNull(idx_absolutePath)) {
                                _tmpAbsolutePath = null
                            } else {
                                _tmpAbsolutePath = stmt.getText(idx_absolutePath)
                            }
                            val _tmpDisplayName: String
                            _tmpDisplayName = stmt.getText(idx_displayName)
                            val _tmpDescription: String?
                            if (stmt.isNull(idx_description)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = stmt.getText(idx_description)
                            }
                            val _tmpRating: Float?
                            if (stmt.isNull(idx_rating)) {
                                _tmpRating = null
                            } else {
                                // Rating narrowing, null checks and integer-to-boolean rules are
                                // the same as in kind 7.
                                _tmpRating = stmt.getDouble(idx_rating).toFloat()
                            }
                            val _tmpReleaseDate: String?
                            if (stmt.isNull(idx_releaseDate)) {
                                _tmpReleaseDate = null
                            } else {
                                _tmpReleaseDate = stmt.getText(idx_releaseDate)
                            }
                            val _tmpDeveloper: String?
                            if (stmt.isNull(idx_developer)) {
                                _tmpDeveloper = null
                            } else {
                                _tmpDeveloper = stmt.getText(idx_developer)
                            }
                            val _tmpPublisher: String?
                            if (stmt.isNull(idx_publisher)) {
                                _tmpPublisher = null
                            } else {
                                _tmpPublisher = stmt.getText(idx_publisher)
                            }
                            val _tmpGenre: String?
                            if (stmt.isNull(idx_genre)) {
                                _tmpGenre = null
                            } else {
                                _tmpGenre = stmt.getText(idx_genre)
                            }
                            val _tmpPlayers: String?
                            if (stmt.isNull(idx_players)) {
                                _tmpPlayers = null
                            } else {
                                _tmpPlayers = stmt.getText(idx_players)
                            }
                            val _tmpIsFavorite: Boolean
                            val _tmp: Int
                            _tmp = stmt.getLong(idx_isFavorite).toInt()
                            // The WHERE clause already skips rows with a non-zero isHidden, so
                            // every entity here should have isHidden false.
                            _tmpIsFavorite = _tmp != 0
                            val _tmpIsHidden: Boolean
                            val _tmp_1: Int
                            _tmp_1 = stmt.getLong(idx_isHidden).toInt()
                            _tmpIsHidden = _tmp_1 != 0
                            val _tmpPlayCount: Int
                            _tmpPlayCount = stmt.getLong(idx_playCount).toInt()
                            val _tmpPlayTimeMinutes: Int
                            _tmpPlayTimeMinutes = stmt.getLong(idx_playTimeMinutes).toInt()
                            val _tmpLastPlayed: Long?
                            if (stmt.isNull(idx_lastPlayed)) {
                                _tmpLastPlayed = null
                            } else {
                                _tmpLastPlayed = stmt.getLong(idx_lastPlayed)
                            }
                            val _tmpCrc32: String?
                            if (stmt.isNull(idx_crc32)) {
                                _tmpCrc32 = null
                            } else {
                                _tmpCrc32 = stmt.getText(idx_crc32)
                            }
                            val _tmpMd5: String?
                            if (stmt.isNull(idx_md5)) {
                                _tmpMd5 = null
                            } else {
                                _tmpMd5 = stmt.getText(idx_md5)
                            }
                            val _tmpFileSizeBytes: Long?
                            if (stmt.isNull(idx_fileSizeBytes)) {
                                _tmpFileSizeBytes = null
                            } else {
                                _tmpFileSizeBytes = stmt.getLong(idx_fileSizeBytes)
                            }
                            val _tmpEmulatorPackage: String?
                            if (stmt.isNull(idx_emulatorPackage)) {
                                _tmpEmulatorPackage = null
                            } else {
                                _tmpEmulatorPackage = stmt.getText(idx_emulatorPackage)
                            }
                            val _tmpLaunchCommand: String?
                            if (stmt.isNull(idx_launchCommand)) {
                                _tmpLaunchCommand = null
                            } else {
                                _tmpLaunchCommand = stmt.getText(idx_launchCommand)
                            }
                            val _tmpEmulatorCore: String?
                            if (stmt.isNull(idx_emulatorCore)) {
                                _tmpEmulatorCore = null
                            } else {
                                _tmpEmulatorCore = stmt.getText(idx_emulatorCore)
                            }
                            // The positional argument order must again match GameEntity exactly,
                            // as in kind 7.
                            result.add(GameEntity(_tmpId,_tmpSourceId,_tmpSystemId,_tmpRelativePath,_tmpAbsolutePath,_tmpDisplayName,_tmpDescription,_tmpRating,_tmpReleaseDate,_tmpDeveloper,_tmpPublisher,_tmpGenre,_tmpPlayers,_tmpIsFavorite,_tmpIsHidden,_tmpPlayCount,_tmpPlayTimeMinutes,_tmpLastPlayed,_tmpCrc32,_tmpMd5,_tmpFileSizeBytes,_tmpEmulatorPackage,_tmpLaunchCommand,_tmpEmulatorCore))
                        }
                        // An empty list is returned when the system has no visible games.
                        result
                    } finally { stmt.close() } }
            // Finds the one game whose absolutePath equals the text, or returns null when none
            // matches. A bound text never equals SQL NULL, so rows with no absolutePath are never
            // found here.
            9 -> { val c = text; val connection = input as SQLiteConnection
                val query = "SELECT * FROM games WHERE absolutePath = ? LIMIT 1"
                val stmt = connection.prepare(query)
                return try {
                            // The bind happens inside try, so a NullPointerException from a null
                            // text still lets finally close the statement.
                            stmt.bindText(1, c!!)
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
                            // A single if instead of a loop reads at most one row, which agrees
                            // with LIMIT 1 in the query.
                            if (stmt.step()) {
                                val _tmpId: Long
                                _tmpId = stmt.getLong(idx_id)
                                val _tmpSourceId: Long
                                _tmpSourceId = stmt.getLong(idx_sourceId)
                                val _tmpSystemId: String
                                _tmpSystemId = stmt.getText(idx_systemId)
                                val _tmpRelativePath: String
                                _tmpRelativePath = stmt.getText(idx_relativePath)
                                val _tmpAbsolutePath: String?
                                if (stmt.isNull(idx_absolutePath)) {
                                    _tmpAbsolutePath = null
                                } else {
                                    _tmpAbsolutePath = stmt.getText(idx_absolutePath)
                                }
                                val _tmpDisplayName: String
                                _tmpDisplayName = stmt.getText(idx_displayName)
                                val _tmpDescription: String?
                                if (stmt.isNull(idx_description)) {
                                    _tmpDescription = null
                                } else {
                                    _tmpDescription = stmt.getText(idx_description)
                                }
                                val _tmpRating: Float?
                                if (stmt.isNull(idx_rating)) {
                                    _tmpRating = null
                                } else {
                                    _tmpRating = stmt.getDouble(idx_rating).toFloat()
                                }
                                val _tmpReleaseDate: String?
                                if (stmt.isNull(idx_releaseDate)) {
                                    _tmpReleaseDate = null
                                } else {
                                    _tmpReleaseDate = stmt.getText(idx_releaseDate)
                                }
                                val _tmpDeveloper: String?
                                if (stmt.isNull(idx_developer)) {
                                    _tmpDeveloper = null
                                } else {
                                    _tmpDeveloper = stmt.getText(idx_developer)
                                }
                                val _tmpPublisher: String?
                                if (stmt.isNull(idx_publisher)) {
                                    _tmpPublisher = null
                                } else {
                                    _tmpPublisher = stmt.getText(idx_publisher)
                                }
                                val _tmpGenre: String?
                                if (stmt.isNull(idx_genre)) {
                                    _tmpGenre = null
                                } else {
                                    _tmpGenre = stmt.getText(idx_genre)
                                }
                                val _tmpPlayers: String?
                                if (stmt.isNull(idx_players)) {
                                    _tmpPlayers = null
                                } else {
                                    _tmpPlayers = stmt.getText(idx_players)
                                }
                                val _tmpIsFavorite: Boolean
                                val _tmp: Int
                                _tmp = stmt.getLong(idx_isFavorite).toInt()
                                _tmpIsFavorite = _tmp != 0
                                val _tmpIsHidden: Boolean
                                val _tmp_1: Int
                                _tmp_1 = stmt.getLong(idx_isHidden).toInt()
                                // Field reading follows the same rules as kind 7: isNull guards
                                // for nullable columns, non-zero means true, and counts are
                                // narrowed to Int.
                                _tmpIsHidden = _tmp_1 != 0
                                val _tmpPlayCount: Int
                                _tmpPlayCount = stmt.getLong(idx_playCount).toInt()
                                val _tmpPlayTimeMinutes: Int
                                _tmpPlayTimeMinutes = stmt.getLong(idx_playTimeMinutes).toInt()
                                val _tmpLastPlayed: Long?
                                if (stmt.isNull(idx_lastPlayed)) {
                                    _tmpLastPlayed = null
                                } else {
                                    _tmpLastPlayed = stmt.getLong(idx_lastPlayed)
                                }
                                val _tmpCrc32: String?
                                if (stmt.isNull(idx_crc32)) {
                                    _tmpCrc32 = null
                                } else {
                                    _tmpCrc32 = stmt.getText(idx_crc32)
                                }
                                val _tmpMd5: String?
                                if (stmt.isNull(idx_md5)) {
                                    _tmpMd5 = null
                                } else {
                                    _tmpMd5 = stmt.getText(idx_md5)
                                }
                                val _tmpFileSizeBytes: Long?
                                if (stmt.isNull(idx_fileSizeBytes)) {
                                    _tmpFileSizeBytes = null
                                } else {
                                    _tmpFileSizeBytes = stmt.getLong(idx_fileSizeBytes)
                                }
                                val _tmpEmulatorPackage: String?
                                if (stmt.isNull(idx_emulatorPackage)) {
                                    _tmpEmulatorPackage = null
                                } else {
                                    _tmpEmulatorPackage = stmt.getText(idx_emulatorPackage)
                                }
                                val _tmpLaunchCommand: String?
                                if (stmt.isNull(idx_launchCommand)) {
                                    _tmpLaunchCommand = null
                                } else {
                                    _tmpLaunchCommand = stmt.getText(idx_launchCommand)
                                }
                                val _tmpEmulatorCore: String?
                                if (stmt.isNull(idx_emulatorCore)) {
                                    _tmpEmulatorCore = null
                                } else {
                                    _tmpEmulatorCore = stmt.getText(idx_emulatorCore)
                                }
                                // This entity is the value of the if, and therefore of the try, so
                                // it is what the branch returns.
                                GameEntity(_tmpId,_tmpSourceId,_tmpSystemId,_tmpRelativePath,_tmpAbsolutePath,_tmpDisplayName,_tmpDescription,_tmpRating,_tmpReleaseDate,_tmpDeveloper,_tmpPublisher,_tmpGenre,_tmpPlayers,_tmpIsFavorite,_tmpIsHidden,_tmpPlayCount,_tmpPlayTimeMinutes,_tmpLastPlayed,_tmpCrc32,_tmpMd5,_tmpFileSizeBytes,_tmpEmulatorPackage,_tmpLaunchCommand,_tmpEmulatorCore)
                            } else {
                                null
                            }
                    } finally { stmt.close() } }
            // Text is the full query and columns are read by position. Columns 0 and 1 must be
            // text, and 2 and 3 integers, because BackedUpPlayStat receives them in the order 0,
            // 1, 2, 3. Reordering the SELECT list silently swaps fields or fails on type. Each
            // integer is narrowed with toInt, and no rows gives an empty list.
            10 -> { val c = text; val connection = input as SQLiteConnection
                val statement = connection.prepare(c!!)
                return try { ArrayList<BackedUpPlayStat>().apply { while (statement.step()) add(BackedUpPlayStat(statement.getText(0), statement.getText(1), statement.getLong(2).toInt(), statement.getLong(3).toInt())) } } finally { statement.close() } }
            // Sets exclusive to 0 on every source row whose systemId equals the text, and returns
            // Unit. The column name is in backticks because EXCLUSIVE is an SQLite keyword.
            11 -> { val c = text; val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE sources SET `exclusive` = 0 WHERE systemId = ?")
                // A single step runs the update. Its Boolean result is discarded, and the
                // statement is closed whether or not step throws.
                try { statement.bindText(1, c!!); statement.step() } finally { statement.close() }; return Unit }
            // Looks up a source by its exact treeUri. With no LIMIT, several matching rows are
            // possible, but only the first one read is returned, and its order is not fixed. No
            // match returns null.
            12 -> { val c = text; val connection = input as SQLiteConnection
                val query = "SELECT * FROM sources WHERE treeUri = ?"
                val stmt = connection.prepare(query)
                return try {
                            stmt.bindText(1, c!!)
                        val idx_id = getColumnIndexOrThrow(stmt, "id")
                        val idx_treeUri = getColumnIndexOrThrow(stmt, "treeUri")
                        val idx_displayPath = getColumnIndexOrThrow(stmt, "displayPath")
                        // As in the game queries, a missing column throws during this lookup,
                        // before any row is read.
                        val idx_volumeId = getColumnIndexOrThrow(stmt, "volumeId")
                        val idx_hasPersistedGrant = getColumnIndexOrThrow(stmt, "hasPersistedGrant")
                        val idx_lastScannedAt = getColumnIndexOrThrow(stmt, "lastScannedAt")
                        val idx_systemId = getColumnIndexOrThrow(stmt, "systemId")
                        val idx_exclusive = getColumnIndexOrThrow(stmt, "exclusive")
                            if (stmt.step()) {
                                val _tmpId: Long
                                _tmpId = stmt.getLong(idx_id)
                                val _tmpTreeUri: String
                                _tmpTreeUri = stmt.getText(idx_treeUri)
                                val _tmpDisplayPath: String
                                _tmpDisplayPath = stmt.getText(idx_displayPath)
                                val _tmpVolumeId: String?
                                if (stmt.isNull(idx_volumeId)) {
                                    _tmpVolumeId = null
                                } else {
                                    _tmpVolumeId = stmt.getText(idx_volumeId)
                                }
                                // hasPersistedGrant and exclusive are stored as integers, and any
                                // non-zero value maps to true.
                                val _tmpHasPersistedGrant: Boolean
                                val _tmp: Int
                                _tmp = stmt.getLong(idx_hasPersistedGrant).toInt()
                                _tmpHasPersistedGrant = _tmp != 0
                                // lastScannedAt and id are read without a null check, so these
                                // columns are expected to be non-null.
                                val _tmpLastScannedAt: Long
                                _tmpLastScannedAt = stmt.getLong(idx_lastScannedAt)
                                val _tmpSystemId: String?
                                if (stmt.isNull(idx_systemId)) {
                                    _tmpSystemId = null
                                } else {
                                    _tmpSystemId = stmt.getText(idx_systemId)
                                }
                                val _tmpExclusive: Boolean
                                val _tmp_1: Int
                                _tmp_1 = stmt.getLong(idx_exclusive).toInt()
                                _tmpExclusive = _tmp_1 != 0
                                // The arguments are positional in SourceEntity's order, and
                                // swapping the two nullable Strings, volumeId and systemId, would
                                // still compile.
                                SourceEntity(_tmpId,_tmpTreeUri,_tmpDisplayPath,_tmpVolumeId,_tmpHasPersistedGrant,_tmpLastScannedAt,_tmpSystemId,_tmpExclusive)
                            } else {
                                null
                            }
                    } finally { stmt.close() } }
            // The text is published to OverlayState.current before the DisposeEffect of kind 0,
            // carrying the same text, is returned. Both receive the same value, which may be null.
            13 -> { val c = text; OverlayState.current.value = c
                // The returned object carries the same text that was just published, so the caller
                // gets both the state change and the value it set.
                val result = DisposeEffect(0)
                result.text = c
                return result }
            // StateHolder.currentState receives the text, which may be null, before the
            // WallpaperEffectDisposer of kind 0, carrying the same text, is returned.
            14 -> { val c = text; StateHolder.currentState.value = c; return WallpaperEffectDisposer(0).also { it.target = c } }
            // Returns the game's title when both the game and its title are non-null, and falls
            // back to text otherwise. For example, text "Unknown" with a game whose title is null
            // gives "Unknown". A null input also gives text, which may itself be null.
            15 -> { var best = text; val game = input as LibraryGame?; if (game != null) { best = game.title?.let { it } ?: best }; return best }
            // Same fallback rule as kind 15, but reading the system's id. A null input or a null
            // id returns text unchanged.
            16 -> { var best = text; val system = input as LibrarySystem?; if (system != null) { best = system.id?.let { it } ?: best }; return best }
            // Behaves exactly like kind 16.
            17 -> { var best = text; val system = input as LibrarySystem?; if (system != null) { best = system.id?.let { it } ?: best }; return best }
            // Behaves exactly like kind 15.
            18 -> { var best = text; val game = input as LibraryGame?; if (game != null) { best = game.title?.let { it } ?: best }; return best }
            // Match sources by resolved file path when the URI resolves to one, otherwise by the raw tree URI.
            19 -> { val c = text; val key = AppUtils.uriToFilePath(c!!); val result = mutableListOf<SourceEntity>()
                            // The list cast is unchecked at run time, so a wrong element type
                            // surfaces only when an item is read. Each source's treeUri is
                            // converted again on every call, and a source that converts to null
                            // can never equal the non-null key.
                            if (key != null) for (item in (input as List<SourceEntity>)) { if (AppUtils.uriToFilePath(item.treeUri) == key) result.add(item) }
                            else for (item in (input as List<SourceEntity>)) { if (item.treeUri == c) result.add(item) }
                            // Matches keep the input order and duplicates. An empty list is
                            // returned when nothing matches.
                            return result }
            // Same as kind 0: sets contentDescription from text.
            20 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            21 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            // Identical to kind 23. For example, text "tile" with input 0 gives "tile-0".
            22 -> return "${text}-${input as Int}"
            // Same as kind 0: sets contentDescription from text.
            28 -> { val c = text; (input as SemanticsPropertyReceiver).contentDescription = c!!; return Unit }
            else -> { val c = text; (input as SemanticsPropertyReceiver).stateDescription = c!!; return Unit }
          }
        }
      }
