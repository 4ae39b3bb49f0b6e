/*
 * Small private function objects that each capture one Int arg and, when invoked with a single
 * untyped value, use arg to query, step, animate, update or test that value. Most cast the input
 * with `as` to the type they expect, so a value of the wrong type throws ClassCastException, while
 * a few ignore the input entirely. Many return a new value built with copy instead of changing the
 * input. The stepping ones clamp the target index to the list bounds. Beyond arg, they share no
 * state, though some read values from imported holders such as the elapsed time and the list of
 * all search stages.
 */
package app.library2

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import app.animation3.FadeEasing
import app.canvas.CanvasGrab
import app.launcher.JarnHelpers
import app.library5.Alphabet
import app.library5.LibraryState
import app.theme5.Grid
import app.theme5.Shelf
import app.theme5.ThemeList
import app.theme5.ThemePrimaryPatch
import app.theme5.ThemeProvider
import app.theme5.ThemeSource
import app.themeeditor.EditorUtils
import app.ui.compose3.RepeatableAction
import app.util2.CommonUtils
import androidx.sqlite.SQLiteConnection
import kotlin.math.abs
import search.SearchStageHolder
import search.SearchStageLookup
import search.SearchStageState
import settings.ui.DeckBackground
import settings.ui.ProgressIndicator

/**
 * Expects a SQLiteConnection and returns up to arg games that have a lastPlayed time and are not
 * hidden, newest first, each row mapped to a GameEntity.
 */
private class RecentlyPlayedGamesQuery(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        val count = arg
        val dbConnection: SQLiteConnection = o1 as SQLiteConnection
        // The limit is bound as a parameter; arg 0 yields an empty list, and in SQLite a negative
        // LIMIT means no upper bound.
        val sql = "SELECT * FROM games WHERE lastPlayed IS NOT NULL " +
                "AND isHidden = 0 ORDER BY lastPlayed DESC LIMIT ?"
        val statement = dbConnection.prepare(sql)
        // The finally block closes the prepared statement even when a column lookup or a row read
        // throws.
        try {
            val _result: MutableList<GameEntity> = ArrayList<GameEntity>()
            statement.bindLong(1, count.toLong())
            // Column indices are resolved once by name before stepping, so rows are read by index
            // and the column order of SELECT * does not matter.
            val _columnIndexOfId: Int = JarnHelpers.getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfSourceId: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "sourceId")
            val _columnIndexOfSystemId: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "systemId")
            val _columnIndexOfRelativePath: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "relativePath")
            val _columnIndexOfAbsolutePath: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "absolutePath")
            val _columnIndexOfDisplayName: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "displayName")
            val _columnIndexOfDescription: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "description")
            val _columnIndexOfRating: Int = JarnHelpers.getColumnIndexOrThrow(statement, "rating")
            val _columnIndexOfReleaseDate: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "releaseDate")
            val _columnIndexOfDeveloper: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "developer")
            val _columnIndexOfPublisher: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "publisher")
            val _columnIndexOfGenre: Int = JarnHelpers.getColumnIndexOrThrow(statement, "genre")
            val _columnIndexOfPlayers: Int = JarnHelpers.getColumnIndexOrThrow(statement, "players")
            val _columnIndexOfIsFavorite: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "isFavorite")
            val _columnIndexOfIsHidden: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "isHidden")
            val _columnIndexOfPlayCount: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "playCount")
            val _columnIndexOfPlayTimeMinutes: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "playTimeMinutes")
            val _columnIndexOfLastPlayed: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "lastPlayed")
            val _columnIndexOfCrc32: Int = JarnHelpers.getColumnIndexOrThrow(statement, "crc32")
            val _columnIndexOfMd5: Int = JarnHelpers.getColumnIndexOrThrow(statement, "md5")
            val _columnIndexOfFileSizeBytes: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "fileSizeBytes")
            val _columnIndexOfEmulatorPackage: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "emulatorPackage")
            val _columnIndexOfLaunchCommand: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "launchCommand")
            val _columnIndexOfEmulatorCore: Int = JarnHelpers.getColumnIndexOrThrow(statement,
                "emulatorCore")
            // step returns true while rows remain; each pass builds exactly one GameEntity.
            while (statement.step()) {
                val _item: GameEntity
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpSourceId: Long
                _tmpSourceId = statement.getLong(_columnIndexOfSourceId)
                val _tmpSystemId: String
                // systemId, relativePath and displayName are read without an isNull check because
                // the matching GameEntity fields are non-null.
                _tmpSystemId = statement.getText(_columnIndexOfSystemId)
                val _tmpRelativePath: String
                _tmpRelativePath = statement.getText(_columnIndexOfRelativePath)
                // Nullable columns are checked with isNull first, so an SQL NULL becomes Kotlin
                // null rather than whatever getText would return.
                val _tmpAbsolutePath: String?
                if (statement.isNull(_columnIndexOfAbsolutePath)) _tmpAbsolutePath = null else _tmpAbsolutePath =
                    statement.getText(_columnIndexOfAbsolutePath)
                val _tmpDisplayName: String
                _tmpDisplayName = statement.getText(_columnIndexOfDisplayName)
                val _tmpDescription: String?
                if (statement.isNull(_columnIndexOfDescription)) _tmpDescription = null else _tmpDescription =
                    statement.getText(_columnIndexOfDescription)
                // The rating is read as a double and narrowed to Float.
                val _tmpRating: Float?
                if (statement.isNull(_columnIndexOfRating)) _tmpRating = null else _tmpRating =
                    statement.getDouble(_columnIndexOfRating).toFloat()
                val _tmpReleaseDate: String?
                if (statement.isNull(_columnIndexOfReleaseDate)) _tmpReleaseDate = null else
                    _tmpReleaseDate = statement.getText(_columnIndexOfReleaseDate)
                val _tmpDeveloper: String?
                if (statement.isNull(_columnIndexOfDeveloper)) _tmpDeveloper = null else
                    _tmpDeveloper = statement.getText(_columnIndexOfDeveloper)
                val _tmpPublisher: String?
                if (statement.isNull(_columnIndexOfPublisher)) _tmpPublisher = null else
                    _tmpPublisher = statement.getText(_columnIndexOfPublisher)
                val _tmpGenre: String?
                if (statement.isNull(_columnIndexOfGenre)) _tmpGenre = null else _tmpGenre =
                    statement.getText(_columnIndexOfGenre)
                val _tmpPlayers: String?
                if (statement.isNull(_columnIndexOfPlayers)) _tmpPlayers = null else _tmpPlayers =
                    statement.getText(_columnIndexOfPlayers)
                val _tmpIsFavorite: Boolean
                // Flags are stored as integers and any nonzero value counts as true, so 1 and 2
                // both give true.
                _tmpIsFavorite = statement.getLong(_columnIndexOfIsFavorite).toInt() != 0
                val _tmpIsHidden: Boolean
                _tmpIsHidden = statement.getLong(_columnIndexOfIsHidden).toInt() != 0
                val _tmpPlayCount: Int
                // toInt keeps only the low 32 bits of the stored long, which matters only for
                // counts above Int.MAX_VALUE.
                _tmpPlayCount = statement.getLong(_columnIndexOfPlayCount).toInt()
                val _tmpPlayTimeMinutes: Int
                _tmpPlayTimeMinutes = statement.getLong(_columnIndexOfPlayTimeMinutes).toInt()
                val _tmpLastPlayed: Long?
                if (statement.isNull(_columnIndexOfLastPlayed)) _tmpLastPlayed = null else _tmpLastPlayed =
                    statement.getLong(_columnIndexOfLastPlayed)
                val _tmpCrc32: String?
                if (statement.isNull(_columnIndexOfCrc32)) _tmpCrc32 = null else _tmpCrc32 =
                    statement.getText(_columnIndexOfCrc32)
                val _tmpMd5: String?
                if (statement.isNull(_columnIndexOfMd5)) _tmpMd5 = null else _tmpMd5 =
                    statement.getText(_columnIndexOfMd5)
                val _tmpFileSizeBytes: Long?
                if (statement.isNull(_columnIndexOfFileSizeBytes)) _tmpFileSizeBytes = null else
                    _tmpFileSizeBytes = statement.getLong(_columnIndexOfFileSizeBytes)
                val _tmpEmulatorPackage: String?
                if (statement.isNull(_columnIndexOfEmulatorPackage)) _tmpEmulatorPackage = null else
                    _tmpEmulatorPackage = statement.getText(_columnIndexOfEmulatorPackage)
                val _tmpLaunchCommand: String?
                if (statement.isNull(_columnIndexOfLaunchCommand)) _tmpLaunchCommand = null else
                    _tmpLaunchCommand = statement.getText(_columnIndexOfLaunchCommand)
                val _tmpEmulatorCore: String?
                if (statement.isNull(_columnIndexOfEmulatorCore)) _tmpEmulatorCore = null else
                    _tmpEmulatorCore = statement.getText(_columnIndexOfEmulatorCore)
                // Arguments are positional and must stay in the same order as the GameEntity
                // constructor parameters.
                _item =
                    GameEntity(_tmpId, _tmpSourceId, _tmpSystemId, _tmpRelativePath,
                        _tmpAbsolutePath, _tmpDisplayName, _tmpDescription, _tmpRating,
                        _tmpReleaseDate, _tmpDeveloper, _tmpPublisher, _tmpGenre, _tmpPlayers,
                        _tmpIsFavorite, _tmpIsHidden, _tmpPlayCount, _tmpPlayTimeMinutes,
                        _tmpLastPlayed, _tmpCrc32, _tmpMd5, _tmpFileSizeBytes, _tmpEmulatorPackage,
                        _tmpLaunchCommand, _tmpEmulatorCore)
                _result.add(_item)
            }
            // With no matching rows, the list is returned empty rather than null.
            return _result
        } finally {
            statement.close()
        }
    }
}

/**
 * Calls perform on a RepeatableAction for consecutive indices starting at arg, and treats a count
 * of -1 as two repetitions. For example, arg 5 with count 3 calls perform(5), perform(6) and
 * perform(7), and count -1 calls perform(5) and perform(6). A count of 0, or any other negative
 * count, gives an empty range and no calls.
 */
private class RepeatFromIndex(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        o1 as RepeatableAction
        Snapshot.withoutReadObservation { }
        val intervals = if (o1.count == -1) 2 else o1.count
        for(i in 0 until intervals) {
            o1.perform(arg + i)
        }
        return Unit
    }
}

/**
 * Returns a copy of the SearchStageState whose stage is replaced by the result of stepping from
 * the current stage by arg. allStages.value is read fresh on every invocation.
 */
private class StepSearchStage(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        return (o1 as SearchStageState).copy(stage = (SearchStageHolder.allStages.value).let { stages ->
            SearchStageLookup.stepFrom(stages, (o1.stage), arg)
        })
    }
}

/**
 * Finds the open system in the state's list, moves arg places from it, and returns the state with
 * that system opened. The target index is clamped with coerceIn to the range given by
 * CommonUtils.indicesOf. If that range is 0..4, index 3 with arg 2 gives 5, which is clamped to 4.
 * The first matching id wins. If no system matches openSystemId, the state comes back unchanged.
 */
private class StepOpenSystem(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        val systems = (o1 as LibraryState).systems.list
        for(i in systems.indices) {
            if(systems[i].id == o1.openSystemId) {
                return o1.withOpenSystem(
                    systems[(i + arg).coerceIn(
                        CommonUtils.indicesOf(systems)
                    )].id
                )
            }
        }
        return o1
    }
}

/**
 * Applies the same step-and-clamp rule to collections, using openCollectionId. If no collection
 * matches, including when the list is empty, the state is returned as is.
 */
private class StepOpenCollection(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        val s = o1 as LibraryState
        val list = s.collections.list
        for(i in list.indices) {
            if(list[i].id == s.openCollectionId) return (o1 as LibraryState).withOpenCollection(
                list[(i + arg).coerceIn(CommonUtils.indicesOf(list))].id)
        }
        return o1
    }
}

/**
 * Entry timing starts 1650 ms after elapsedMillis begins; each unit of arg (kept within 0..11) delays it by
 * another 45 ms, and the ramp spans 300 ms. Example: at 1800 ms with arg 2, the value
 * before coerceIn is (150 - 90) / 300 = 0.2.
 */
private class StaggeredEnterLayer(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        // Progress counts from 1650 ms; before that point the value is negative, and the clamp at
        // the next line holds it at 0.
        val enterShift = ((ProgressIndicator.elapsedMillis.floatValue) - (1650f))
        // Because arg is clamped to 0..11, items past index 11 share the largest delay of 495 ms.
        // With arg 20, the ramp starts at 2145 ms and completes at 2445 ms. Progress is clamped to
        // 0..1 before easing.
        val f = FadeEasing.easing.transform((((enterShift - (45f * (arg.coerceIn(0, 11))))) / (300f)).coerceIn(0f, 1f))
        // As the eased value f goes from 0 to 1, alpha rises, scale grows from 0.96 to 1, and the
        // vertical offset shrinks to 0. At f = 0.5, for example, the scale is 0.98 and the shift
        // is half of enterOffset.
        with(o1 as GraphicsLayerScope) {
            alpha = f
            scaleX = androidx.compose.ui.util.lerp(0.96f, 1f, f)
            scaleY = lerp(0.96f, 1f, f)
            // toPx can be called here because GraphicsLayerScope is a Density.
            translationY = DeckBackground.enterOffset.toPx() * (1f - f)
        }
        return Unit
    }
}

/**
 * Adds arg to the Int input. Int addition wraps on overflow, so Int.MAX_VALUE plus 1 gives
 * Int.MIN_VALUE.
 */
private class AddArg(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (p1 as Int) + arg
    }
}

/**
 * Passes arg as the first argument of shifted and 0 as the second.
 */
private class ShiftCanvasGrab(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        val c = (o1 as CanvasGrab)
        return c.shifted(arg, 0)
    }
}

/**
 * Returns a copy of the patch with primary set to arg; the other fields are kept.
 */
private class SetPrimary(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as ThemePrimaryPatch)
        return d.copy(primary = arg)
    }
}

/**
 * Returns a copy of the Shelf with only width replaced by arg.
 */
private class SetShelfWidth(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as Shelf)
        return d.copy(width = arg)
    }
}

/**
 * Returns a copy of the patch with only hover replaced by arg.
 */
private class SetHover(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as ThemePrimaryPatch)
        return d.copy(hover = arg)
    }
}

/**
 * Returns a copy of the Shelf with only height replaced by arg.
 */
private class SetShelfHeight(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as Shelf)
        return d.copy(height = arg)
    }
}

/**
 * Only a ThemeList gets its selIndex set to arg. Any other ThemeProvider is returned as it was
 * passed in.
 */
private class SetListSelection(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        return when (val ti = o1 as ThemeProvider) {
            is ThemeList -> {
                ti.copy(selIndex = arg)
            }
            else -> ti
        }
    }
}

/**
 * Returns a copy of the Grid with only startIndex replaced by arg.
 */
private class SetGridStartIndex(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as Grid)
        return d.copy(startIndex = arg)
    }
}

/**
 * Returns a copy of the patch with only label replaced by arg.
 */
private class SetLabel(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as ThemePrimaryPatch)
        return d.copy(label = arg)
    }
}

/**
 * Returns a copy of the patch with only background replaced by arg.
 */
private class SetBackground(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        val d = (o1 as ThemePrimaryPatch)
        return d.copy(background = arg)
    }
}

private class CopyThemeSourceWithArg(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        // The source's own id is passed back to copyWithId unchanged, together with arg.
        val t = o1 as ThemeSource; return EditorUtils.copyWithId(t, t.id, arg = arg)
    }
}

/**
 * Ignores its input and always throws, naming arg as the missing index, so it never returns
 * normally.
 */
private class MissingIndexError(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        throw IndexOutOfBoundsException(
            "Collection doesn't contain element at index $arg.")
    }
}

/**
 * Ignores its input and always returns arg.
 */
private class ConstantArg(val arg: Int) : Function1<Any?, Any> {
    override fun invoke(o1: Any?): Any = arg
}

/**
 * Adds arg to the Int input, with the same wrap-around on overflow as plain Int addition.
 */
private class AddArgToIndex(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (p1 as Int) + arg
    }
}

/**
 * Returns true only when the input lies in 0 until arg. With arg 3, inputs 0, 1 and 2 give true,
 * while 3 and -1 give false. If arg is 0 or less, the range is empty and every input gives false.
 */
private class IsIndexBelowArg(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any {
        return (o1 as Int) in 0..<arg
    }
}

private class LetterDistance(val arg: Int) : Function1<Any?, Any?> {
    /** Distance between the given letter's position in the alphabet and [arg]. */
    override fun invoke(p1: Any?): Any {
        // indexOf returns the first occurrence, or -1 for a character that is not in LETTERS. With
        // arg 3, a missing letter therefore gives abs(-1 - 3) = 4.
        return abs(Alphabet.LETTERS.indexOf(p1 as Char) - arg)
    }
}

/**
 * Ignores its input and returns an offset of arg pixels along x and 0 along y.
 */
private class HorizontalOffset(val arg: Int) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): IntOffset {
        return IntOffset(arg, 0)
    }
}
