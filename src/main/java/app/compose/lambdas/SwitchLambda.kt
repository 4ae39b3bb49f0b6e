/*
 * Packs many small function bodies into one callable type that picks its body by the index it was
 * built with. Callers build an instance with an index, set the two captured values in `first` and
 * `second`, and then call it; the call argument `p1` supplies the value known only at call time,
 * such as a `DrawScope`, a `SQLiteConnection`, a list position, a slider float, a `SettingsState`
 * or a `Bundle`. The bodies draw an outline, write rows through Room DAOs, update Compose state
 * for tabs and volume, transform settings, or decode saved state. Each body casts its inputs to
 * the types it expects, so a mismatched index, capture or argument fails with a
 * `ClassCastException` during the call.
 */
package app.compose.lambdas

import android.database.SQLException
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.library2.CollectionEntity
import app.library2.CollectionGameEntity
import app.library2.CollectionRepository
import app.library2.DaoHolder
import app.library2.GameDao
import app.library2.GameMediaDeleter
import app.library2.MediaEntity
import app.library2.PlayHistoryEntity
import app.library2.PlaySessionStore
import app.library2.ScrapeJobEntity
import app.library2.SourceDao
import app.library2.SourceEntity
import app.library2.SystemEntity
import app.library2.SystemRepository
import app.ui2.ColorProducerDelegate
import brirevan.helpers.HomeUtils
import androidx.savedstate.serialization.SavedStateConfiguration
import search.SearchState
import search.ComposeItemData
import kotlinx.serialization.KSerializer
import app.settings3.SettingsState
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import app.launcher.FrontendUtils

/**
 * Shared lambda body: [caseIndex] selects the behaviour, [first] and [second] hold the captured values.
 */
public class SwitchLambda(@JvmField public val caseIndex: Int) : (Any?) -> Any? {
    /**
     * First captured value, read by every body except the one for index 27, which reads it only as
     * its serializer. Its expected type depends on `caseIndex`. It must be set before `invoke`
     * runs, or the cast in the chosen body fails.
     */
    @JvmField
    public var first: Any? = null

    /**
     * Second captured value, usually the entity, list or state that the chosen body acts on. Index
     * 6 accepts null here, and that case then writes nothing.
     */
    @JvmField
    public var second: Any? = null

    /**
     * Chooses a body by `caseIndex` and returns that body's result. That result is `Unit`, a DAO
     * insert result, a list of ids, a new `SettingsState` or a decoded object.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Draws the captured outline on the receiving draw scope. The colour is read from
                // the delegate on each call, not when the lambda is built.
                val shape = first as Outline
                val shadowColor = second as ColorProducerDelegate
                (p1 as DrawScope).drawOutline(shape, shadowColor.invoke())
                Unit
            }
            1 -> {
                val repository = first as CollectionRepository
                val entity = second as CollectionGameEntity
                val connection = p1 as SQLiteConnection
                // Returns whatever the member DAO's insert returns, so the caller gets that value
                // through `invoke`.
                repository.memberDao.insert(connection, entity)
            }
            2 -> {
                val repository = first as CollectionRepository
                val collection = second as CollectionEntity
                val connection = p1 as SQLiteConnection
                repository.collectionDao.insert(connection, collection)
            }
            3 -> {
                val sql = first as String
                val ids = second as ArrayList<*>
                val connection = p1 as SQLiteConnection
                // Runs a prepared query whose `?` parameters are filled in order from `ids`. For
                // example, ids `[7, 9]` bind 7 to parameter 1 and 9 to parameter 2. Column 0 of
                // every result row is collected as a `Long`.
                val statement = connection.prepare(sql)
                val result: ArrayList<Long>
                try {
                    var index = 1
                    for (id in ids) {
                        // Each id may be any `Number`. An `Int` or a `Long` is widened or kept
                        // with `toLong()`, and a non-number throws.
                        statement.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    result = ArrayList()
                    while (statement.step()) {
                        result.add(statement.getLong(0))
                    }
                } finally {
                    // Closing in `finally` frees the statement even when a bind or step throws. In
                    // that case `result` is never returned.
                    statement.close()
                }
                result
            }
            4 -> {
                val dao = first as GameDao
                val games = second as ArrayList<*>
                val connection = p1 as SQLiteConnection
                val adapter = dao.updateAdapter
                // Reuses one prepared `UPDATE` for the whole list. Each game is bound, stepped and
                // then reset, so the same statement can run again for the next row.
                connection.prepare("UPDATE OR ABORT `games` SET `id` = ?,`sourceId` = ?,`systemId` = ?,`relativePath` = ?,`absolutePath` = ?,`displayName` = ?,`description` = ?,`rating` = ?,`releaseDate` = ?,`developer` = ?,`publisher` = ?,`genre` = ?,`players` = ?,`isFavorite` = ?,`isHidden` = ?,`playCount` = ?,`playTimeMinutes` = ?,`lastPlayed` = ?,`crc32` = ?,`md5` = ?,`fileSizeBytes` = ?,`emulatorPackage` = ?,`launchCommand` = ?,`emulatorCore` = ? WHERE `id` = ?").use { statement ->
                    for (game in games) {
                        // Null list entries are skipped and cause no update.
                        if (game != null) {
                            adapter.bind(statement, game)
                            statement.step()
                            statement.reset()
                            getTotalChangedRows(connection)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val dao = first as GameDao
                val games = second as List<*>
                val connection = p1 as SQLiteConnection
                val adapter = dao.insertionAdapter
                buildList<Long> {
                    // The `nullif(?, 0)` on `id` turns an id of 0 into NULL, so SQLite assigns a
                    // new rowid. Any other id is inserted as given, unless the row conflicts,
                    // because `INSERT OR IGNORE` skips conflicting rows.
                    connection.prepare("INSERT OR IGNORE INTO `games` (`id`,`sourceId`,`systemId`,`relativePath`,`absolutePath`,`displayName`,`description`,`rating`,`releaseDate`,`developer`,`publisher`,`genre`,`players`,`isFavorite`,`isHidden`,`playCount`,`playTimeMinutes`,`lastPlayed`,`crc32`,`md5`,`fileSizeBytes`,`emulatorPackage`,`launchCommand`,`emulatorCore`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { statement ->
                        for (game in games) {
                            if (game != null) {
                                adapter.bind(statement, game)
                                statement.step()
                                statement.reset()
                                // The row id read after each step is added to the list that
                                // `invoke` returns.
                                add(getLastInsertedRowId(connection))
                                continue
                            }
                            // A null game adds -1 in its place, so the returned list stays aligned
                            // index for index with the input. For example, `[g, null]` yields
                            // `[rowId, -1]`.
                            add(-1L)
                        }
                    }
                }
            }
            6 -> {
                val deleter = first as GameMediaDeleter
                val items = second as List<*>?
                val connection = p1 as SQLiteConnection
                val adapter = deleter.mediaDao
                if (items != null) {
                    for (item in items) {
                        // Room's upsert: an insert that fails on a unique constraint falls back to
                        // an update. A null list does nothing.
                        adapter.upsert(connection, item as MediaEntity)
                    }
                }
                Unit
            }
            7 -> {
                val deleter = first as GameMediaDeleter
                val media = second as MediaEntity
                val connection = p1 as SQLiteConnection
                val adapter = deleter.mediaDao
                adapter.upsert(connection, media)
                Unit
            }
            8 -> {
                val store = first as PlaySessionStore
                val session = second as PlayHistoryEntity
                val connection = p1 as SQLiteConnection
                // The `!!` throws a `NullPointerException` if the store has no helper when this
                // runs.
                store.helper!!.insert(connection, session)
            }
            9 -> {
                val holder = first as DaoHolder
                val job = second as ScrapeJobEntity
                val connection = p1 as SQLiteConnection
                // Returns the result of the scrape-job insert adapter unchanged.
                holder.insertAdapter.insert(connection, job)
            }
            10 -> {
                val dao = first as SourceDao
                val source = second as SourceEntity
                val connection = p1 as SQLiteConnection
                // Returns the result of the source insert adapter unchanged.
                dao.insertAdapterOfSourceEntity.insert(connection, source)
            }
            11 -> {
                val repository = first as SystemRepository
                val system = second as SystemEntity
                val connection = p1 as SQLiteConnection
                val adapter = repository.mapper
                // Insert first; Room's upsert updates only when the insert hits a unique
                // constraint.
                adapter.upsert(connection, system)
                Unit
            }
            17 -> {
                val search = first as SearchState
                // Treats `p1` as an index into the captured tab list and makes that entry the
                // selected tab. An index outside the list throws before any state changes.
                val tab = (second as List<*>)[p1 as Int] as ComposeItemData
                search.selectedTab.value = tab
                Unit
            }
            21 -> {
                val audioManager = first as AudioManager
                val volume = second as MutableFloatState
                val value = p1 as Float
                // Updates the slider state first, so the UI shows the new value even if the system
                // call below fails.
                volume.floatValue = value
                // `toInt()` truncates toward zero, so a slider value of 7.8 sets level 7.
                val level = value.toInt()
                try {
                    audioManager.setStreamVolume(3, level, 1)
                } catch (e: Exception) {
                    // A failure from `setStreamVolume` is logged and swallowed, so the slider
                    // keeps the value it was given.
                    Log.e("DualVolumeControls", "Failed to set primary volume", e)
                }
                Unit
            }
            22 -> {
                val onChange = first as (Any?) -> Any?
                val volume = second as MutableFloatState
                val value = p1 as Float
                volume.floatValue = value
                // The shared state is set before the callback runs, so the callback sees the
                // updated value if it reads that state.
                onChange(value)
                Unit
            }
            23 -> {
                val dragging = first as MutableState<Boolean>
                val volume = second as MutableFloatState
                val value = p1 as Float
                // Marks a drag as in progress and records the value. Nothing here clears the flag.
                dragging.value = true
                volume.floatValue = value
                Unit
            }
            25 -> {
                val transform = first as (SettingsState, List<*>) -> SettingsState
                val mappings = second as List<*>
                // Returns the settings produced by the captured transform from the current state
                // and the captured mappings. The state passed in is not written back here.
                transform(p1 as SettingsState, mappings)
            }
            // Decodes the `Bundle` in `p1` with the serializer in `first` and the configuration in
            // `second`, and returns the decoded object.
            27 -> decodeFromSavedState(first as KSerializer<Any>, p1 as Bundle, second as SavedStateConfiguration)
            else -> throw IllegalArgumentException("SwitchLambda has no kind $caseIndex")
        }
    }
}
