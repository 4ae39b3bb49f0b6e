/*
 * Runs one of several database jobs, or a list update, chosen by kind when invoked, using the sql
 * and params properties, which must be assigned first. For the database kinds the argument is a
 * SQLiteConnection. The code prepares sql, binds params in order from position 1, and use closes
 * the statement when the job ends, even if it throws. Kinds 0 and 4 step once for a write, kind 1
 * returns the first column of each row as strings, kind 2 maps rows to GameEntity, and kinds 3 and
 * 5 map rows to MediaEntity. Any other kind takes a list of FolderData instead, reading sql as a
 * folder id and params as that folder's new package names.
 */
package app.library2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.launcher4.FolderData

/**
 * Both properties are lateinit, so invoking before either one is assigned throws.
 */
internal class QueryTask(private val kind: Int) : (Any?) -> Any? {
    /**
     * The statement text for the database kinds. In the folder kind it is the id to match: with
     * folders x [p] and y [q], sql y and params [], the result is just x, because y is left empty
     * and dropped. A folder that already had no packages is dropped too, matched or not, and the
     * order of the rest is kept.
     */
    lateinit var sql: String
    /**
     * The values to bind, in order. Every kind except 1 binds Numbers, kind 1 binds Strings, and
     * the folder kind reads this as the new package names.
     */
    lateinit var params: List<Any?>

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val connection = input as SQLiteConnection
            connection.prepare(sql).use { stmt ->
                params.forEachIndexed { index, param ->
                    val value = param
                    // Each param must be a Number. Int and Long both fit, so params [5, 12L] bind
                    // position 1 to 5 and position 2 to 12.
                    val longParam = value as Number
                    stmt.bindLong(index + 1, longParam.toLong())
                }
                // One step executes the statement, its result is discarded, and the branch yields
                // Unit.
                stmt.step()
            }
            Unit
        }

        1 -> {
            val connection = input as SQLiteConnection
            connection.prepare(sql).use { stmt ->
                params.forEachIndexed { index, param ->
                    val value = param as String
                    stmt.bindText(index + 1, value)
                }
                // Collects column 0 of every row in order, so a query with no rows gives an empty
                // list.
                buildList {
                    while (stmt.step()) {
                        add(stmt.getText(0))
                    }
                }
            }
        }

        2 -> {
            val connection = input as SQLiteConnection
            connection.prepare(sql).use { stmt ->
                params.forEachIndexed { index, param ->
                    val value = param
                    val longParam = value as Number
                    stmt.bindLong(index + 1, longParam.toLong())
                }
                // Column positions are resolved by name once, before the loop, and throw if the
                // result lacks a column. Rows are then read by index.
                val columnIndex = getColumnIndexOrThrow(stmt, "id")
                val columnIndex2 = getColumnIndexOrThrow(stmt, "sourceId")
                val columnIndex3 = getColumnIndexOrThrow(stmt, "systemId")
                val columnIndex4 = getColumnIndexOrThrow(stmt, "relativePath")
                val columnIndex5 = getColumnIndexOrThrow(stmt, "absolutePath")
                val columnIndex6 = getColumnIndexOrThrow(stmt, "displayName")
                val columnIndex7 = getColumnIndexOrThrow(stmt, "description")
                val columnIndex8 = getColumnIndexOrThrow(stmt, "rating")
                val columnIndex9 = getColumnIndexOrThrow(stmt, "releaseDate")
                val columnIndex10 = getColumnIndexOrThrow(stmt, "developer")
                val columnIndex11 = getColumnIndexOrThrow(stmt, "publisher")
                val columnIndex12 = getColumnIndexOrThrow(stmt, "genre")
                val columnIndex13 = getColumnIndexOrThrow(stmt, "players")
                val columnIndex14 = getColumnIndexOrThrow(stmt, "isFavorite")
                val columnIndex15 = getColumnIndexOrThrow(stmt, "isHidden")
                val columnIndex16 = getColumnIndexOrThrow(stmt, "playCount")
                val columnIndex17 = getColumnIndexOrThrow(stmt, "playTimeMinutes")
                val columnIndex18 = getColumnIndexOrThrow(stmt, "lastPlayed")
                val columnIndex19 = getColumnIndexOrThrow(stmt, "crc32")
                val columnIndex20 = getColumnIndexOrThrow(stmt, "md5")
                val columnIndex21 = getColumnIndexOrThrow(stmt, "fileSizeBytes")
                val columnIndex22 = getColumnIndexOrThrow(stmt, "emulatorPackage")
                val columnIndex23 = getColumnIndexOrThrow(stmt, "launchCommand")
                val columnIndex24 = getColumnIndexOrThrow(stmt, "emulatorCore")
                // Builds one GameEntity per row, in the order the query returns them.
                buildList {
                    while (stmt.step()) {
                        val value = stmt.getLong(columnIndex)
                        val value2 = stmt.getLong(columnIndex2)
                        val value3 = stmt.getText(columnIndex3)
                        val value4 = stmt.getText(columnIndex4)
                        // Nullable columns are tested with isNull first, so SQL NULL becomes
                        // Kotlin null rather than a default value.
                        val value5 = if (stmt.isNull(columnIndex5)) null else stmt.getText(columnIndex5)
                        val value6 = stmt.getText(columnIndex6)
                        val value7 = if (stmt.isNull(columnIndex7)) null else stmt.getText(columnIndex7)
                        // rating is read as a double and narrowed to Float.
                        val value8 = if (stmt.isNull(columnIndex8)) null else stmt.getDouble(columnIndex8).toFloat()
                        val value9 = if (stmt.isNull(columnIndex9)) null else stmt.getText(columnIndex9)
                        val value10 = if (stmt.isNull(columnIndex10)) null else stmt.getText(columnIndex10)
                        val value11 = if (stmt.isNull(columnIndex11)) null else stmt.getText(columnIndex11)
                        val value12 = if (stmt.isNull(columnIndex12)) null else stmt.getText(columnIndex12)
                        val value13 = if (stmt.isNull(columnIndex13)) null else stmt.getText(columnIndex13)
                        // isFavorite and isHidden become true for any nonzero stored value.
                        val value14 = stmt.getLong(columnIndex14).toInt() != 0
                        val value15 = stmt.getLong(columnIndex15).toInt() != 0
                        // playCount and playTimeMinutes are read as Long and narrowed to Int.
                        val value16 = stmt.getLong(columnIndex16).toInt()
                        val value17 = stmt.getLong(columnIndex17).toInt()
                        val value18 = if (stmt.isNull(columnIndex18)) null else stmt.getLong(columnIndex18)
                        val value19 = if (stmt.isNull(columnIndex19)) null else stmt.getText(columnIndex19)
                        val value20 = if (stmt.isNull(columnIndex20)) null else stmt.getText(columnIndex20)
                        val value21 = if (stmt.isNull(columnIndex21)) null else stmt.getLong(columnIndex21)
                        val value22 = if (stmt.isNull(columnIndex22)) null else stmt.getText(columnIndex22)
                        val value23 = if (stmt.isNull(columnIndex23)) null else stmt.getText(columnIndex23)
                        val value24 = if (stmt.isNull(columnIndex24)) null else stmt.getText(columnIndex24)
                        // The arguments are positional and follow the same order as the columns
                        // resolved above.
                        add(GameEntity(value, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23, value24))
                    }
                }
            }
        }

        // Maps each row to a MediaEntity, where id and gameId are required and every path column
        // may be null.
        3 -> {
            val connection = input as SQLiteConnection
            connection.prepare(sql).use { stmt ->
                params.forEachIndexed { index, param ->
                    val value = param
                    val longParam = value as Number
                    stmt.bindLong(index + 1, longParam.toLong())
                }
                val columnIndex = getColumnIndexOrThrow(stmt, "id")
                val columnIndex2 = getColumnIndexOrThrow(stmt, "gameId")
                val columnIndex3 = getColumnIndexOrThrow(stmt, "coverPath")
                val columnIndex4 = getColumnIndexOrThrow(stmt, "marqueePath")
                val columnIndex5 = getColumnIndexOrThrow(stmt, "fanartPath")
                val columnIndex6 = getColumnIndexOrThrow(stmt, "screenshotPath")
                val columnIndex7 = getColumnIndexOrThrow(stmt, "titlescreenPath")
                val columnIndex8 = getColumnIndexOrThrow(stmt, "miximagePath")
                val columnIndex9 = getColumnIndexOrThrow(stmt, "physicalMediaPath")
                val columnIndex10 = getColumnIndexOrThrow(stmt, "videoPath")
                buildList {
                    while (stmt.step()) {
                        val value = stmt.getLong(columnIndex)
                        val value2 = stmt.getLong(columnIndex2)
                        val value3 = if (stmt.isNull(columnIndex3)) null else stmt.getText(columnIndex3)
                        val value4 = if (stmt.isNull(columnIndex4)) null else stmt.getText(columnIndex4)
                        val value5 = if (stmt.isNull(columnIndex5)) null else stmt.getText(columnIndex5)
                        val value6 = if (stmt.isNull(columnIndex6)) null else stmt.getText(columnIndex6)
                        val value7 = if (stmt.isNull(columnIndex7)) null else stmt.getText(columnIndex7)
                        val value8 = if (stmt.isNull(columnIndex8)) null else stmt.getText(columnIndex8)
                        val value9 = if (stmt.isNull(columnIndex9)) null else stmt.getText(columnIndex9)
                        val value10 = if (stmt.isNull(columnIndex10)) null else stmt.getText(columnIndex10)
                        // The arguments are positional and follow the order of the columns
                        // resolved above.
                        add(MediaEntity(value, value2, value3, value4, value5, value6, value7, value8, value9, value10))
                    }
                }
            }
        }

        // Uses the same Number binding and single step as kind 0, and yields Unit.
        4 -> {
            val connection = input as SQLiteConnection
            connection.prepare(sql).use { stmt ->
                params.forEachIndexed { index, param ->
                    val value = param
                    val longParam = value as Number
                    stmt.bindLong(index + 1, longParam.toLong())
                }
                stmt.step()
            }
            Unit
        }

        // Reads rows the same way as kind 3 and returns every row as a MediaEntity, or an empty
        // list when there are none.
        5 -> {
            val connection = input as SQLiteConnection
            connection.prepare(sql).use { stmt ->
                params.forEachIndexed { index, param ->
                    val value = param
                    val longParam = value as Number
                    stmt.bindLong(index + 1, longParam.toLong())
                }
                val columnIndex = getColumnIndexOrThrow(stmt, "id")
                val columnIndex2 = getColumnIndexOrThrow(stmt, "gameId")
                val columnIndex3 = getColumnIndexOrThrow(stmt, "coverPath")
                val columnIndex4 = getColumnIndexOrThrow(stmt, "marqueePath")
                val columnIndex5 = getColumnIndexOrThrow(stmt, "fanartPath")
                val columnIndex6 = getColumnIndexOrThrow(stmt, "screenshotPath")
                val columnIndex7 = getColumnIndexOrThrow(stmt, "titlescreenPath")
                val columnIndex8 = getColumnIndexOrThrow(stmt, "miximagePath")
                val columnIndex9 = getColumnIndexOrThrow(stmt, "physicalMediaPath")
                val columnIndex10 = getColumnIndexOrThrow(stmt, "videoPath")
                buildList {
                    while (stmt.step()) {
                        val value = stmt.getLong(columnIndex)
                        val value2 = stmt.getLong(columnIndex2)
                        val value3 = if (stmt.isNull(columnIndex3)) null else stmt.getText(columnIndex3)
                        val value4 = if (stmt.isNull(columnIndex4)) null else stmt.getText(columnIndex4)
                        val value5 = if (stmt.isNull(columnIndex5)) null else stmt.getText(columnIndex5)
                        val value6 = if (stmt.isNull(columnIndex6)) null else stmt.getText(columnIndex6)
                        val value7 = if (stmt.isNull(columnIndex7)) null else stmt.getText(columnIndex7)
                        val value8 = if (stmt.isNull(columnIndex8)) null else stmt.getText(columnIndex8)
                        val value9 = if (stmt.isNull(columnIndex9)) null else stmt.getText(columnIndex9)
                        val value10 = if (stmt.isNull(columnIndex10)) null else stmt.getText(columnIndex10)
                        add(MediaEntity(value, value2, value3, value4, value5, value6, value7, value8, value9, value10))
                    }
                }
            }
        }

        else -> {
            // Gives the folder with the matching id the new package list, then drops folders left without packages.
            val parentId = sql
            (input as List<FolderData>)
                .map { folder ->
                    if (folder.id == parentId) folder.copy(appPackageNames = params as List<String>) else folder
                }
                .filter { it.appPackageNames.isNotEmpty() }
        }
    }

}
