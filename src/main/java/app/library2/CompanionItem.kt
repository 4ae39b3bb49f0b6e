/*
 * Runs one of three jobs, chosen by kind, when invoked, and reads its inputs from the mutable
 * fields number, first and second, which must be set before the call. Kind 0 runs a statement
 * whose SQL text is in first, binding number and then each numeric element of second. Kind 1 looks
 * up one row of the games table and maps it to a GameEntity. Any other kind paints an outline on a
 * DrawScope. The invoke argument is the SQLiteConnection for the database kinds and the DrawScope
 * for drawing, and each prepared statement is closed before invoke returns.
 */
package app.library2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Any kind other than 0 or 1 is treated as drawing, so obj and the three fields must carry the
 * types that kind casts them to, or a cast fails.
 */
class CompanionItem(private val kind: Int) : (Any?) -> Any? {
    /**
     * For kind 0, the value bound at position 1. For kind 1, the sourceId. For drawing, the packed
     * bits rebuilt into a Color.
     */
    @JvmField
    var number: Long = 0

    /**
     * For kind 0, the SQL text. For kind 1, the systemId. For drawing, the Outline.
     */
    @JvmField
    var first: Any? = null

    /**
     * For kind 0, an ArrayList of Numbers bound from position 2 on. For kind 1, the relativePath.
     * For drawing, the Stroke.
     */
    @JvmField
    var second: Any? = null

    /**
     * Gives the GameEntity or null for kind 1, and Unit for the other kinds.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val sqCurrent = (second as ArrayList<*>).size
                val sqlStatement = first
                obj as SQLiteConnection?
                val statement = obj!!.prepare(sqlStatement as String)
                try {
                    statement.bindLong(1, number)
                    // Positions are 1-based and position 1 holds number, so the list starts at 2:
                    // with number 3 and second [7, 9], the bindings are 1=3, 2=7 and 3=9.
                    var sqBindIndex = 2
                    var sqItem = 0
                    while (sqItem < sqCurrent) {
                        val sqValue = (second as ArrayList<*>)[sqItem]
                        sqItem++
                        statement.bindLong(sqBindIndex++, (sqValue as Number).toLong())
                    }
                    // A single step executes the statement, and no row it might produce is read.
                    statement.step()
                } finally {
                    // The finally block closes the statement even when a bind or the step throws.
                    statement.close()
                }
            }

            1 -> {
                val id = number
                val sql = first as String
                val sqlToEnd = second as String
                obj as SQLiteConnection?
                val statement = obj!!.prepare("\n        SELECT * FROM games\n        WHERE sourceId = ? AND systemId = ? AND relativePath = ?\n        ")
                try {
                    statement.bindLong(1, id)
                    statement.bindText(2, sql)
                    statement.bindText(3, sqlToEnd)
                    // Each column index is resolved by name once and throws if the result lacks
                    // that column, so the mapping below does not rely on the table's column order.
                    val sqId = getColumnIndexOrThrow(statement, "id")
                    val sourceId = getColumnIndexOrThrow(statement, "sourceId")
                    val systemId = getColumnIndexOrThrow(statement, "systemId")
                    val relativePath = getColumnIndexOrThrow(statement, "relativePath")
                    val absolutePath = getColumnIndexOrThrow(statement, "absolutePath")
                    val sqCursorColumn = getColumnIndexOrThrow(statement, "displayName")
                    val sqColumn = getColumnIndexOrThrow(statement, "description")
                    val rating = getColumnIndexOrThrow(statement, "rating")
                    val columnIndex = getColumnIndexOrThrow(statement, "releaseDate")
                    val sqColumn2 = getColumnIndexOrThrow(statement, "developer")
                    val sqColumn3 = getColumnIndexOrThrow(statement, "publisher")
                    val sqColumn4 = getColumnIndexOrThrow(statement, "genre")
                    val players = getColumnIndexOrThrow(statement, "players")
                    val sqColumn5 = getColumnIndexOrThrow(statement, "isFavorite")
                    val columnIndex2 = getColumnIndexOrThrow(statement, "isHidden")
                    val playCount = getColumnIndexOrThrow(statement, "playCount")
                    val columnIndex3 = getColumnIndexOrThrow(statement, "playTimeMinutes")
                    val lastPlayed = getColumnIndexOrThrow(statement, "lastPlayed")
                    val crc32 = getColumnIndexOrThrow(statement, "crc32")
                    val md5 = getColumnIndexOrThrow(statement, "md5")
                    val fileSize = getColumnIndexOrThrow(statement, "fileSizeBytes")
                    val emulatorPackage = getColumnIndexOrThrow(statement, "emulatorPackage")
                    val launchCommand = getColumnIndexOrThrow(statement, "launchCommand")
                    val emulatorCore = getColumnIndexOrThrow(statement, "emulatorCore")
                    // Only the first matching row is mapped and later matches are ignored. No
                    // match gives null.
                    return if (statement.step()) {
                        // Nullable columns are tested with isNull before reading. isFavorite and
                        // isHidden are true for any nonzero value, rating is read as a double and
                        // narrowed to Float, and the count columns are narrowed from Long to Int.
                        GameEntity(
                            statement.getLong(sqId),
                            statement.getLong(sourceId),
                            statement.getText(systemId),
                            statement.getText(relativePath),
                            if (statement.isNull(absolutePath)) null else statement.getText(absolutePath),
                            statement.getText(sqCursorColumn),
                            if (statement.isNull(sqColumn)) null else statement.getText(sqColumn),
                            if (statement.isNull(rating)) null else statement.getDouble(rating).toFloat(),
                            if (statement.isNull(columnIndex)) null else statement.getText(columnIndex),
                            if (statement.isNull(sqColumn2)) null else statement.getText(sqColumn2),
                            if (statement.isNull(sqColumn3)) null else statement.getText(sqColumn3),
                            if (statement.isNull(sqColumn4)) null else statement.getText(sqColumn4),
                            if (statement.isNull(players)) null else statement.getText(players),
                            statement.getLong(sqColumn5).toInt() != 0,
                            statement.getLong(columnIndex2).toInt() != 0,
                            statement.getLong(playCount).toInt(),
                            statement.getLong(columnIndex3).toInt(),
                            if (statement.isNull(lastPlayed)) null else statement.getLong(lastPlayed),
                            if (statement.isNull(crc32)) null else statement.getText(crc32),
                            if (statement.isNull(md5)) null else statement.getText(md5),
                            if (statement.isNull(fileSize)) null else statement.getLong(fileSize),
                            if (statement.isNull(emulatorPackage)) null else statement.getText(emulatorPackage),
                            if (statement.isNull(launchCommand)) null else statement.getText(launchCommand),
                            if (statement.isNull(emulatorCore)) null else statement.getText(emulatorCore)
                        )
                    } else {
                        null
                    }
                } finally {
                    // This block runs after the entity is built, so the statement is already
                    // closed when the caller receives the result.
                    statement.close()
                }
            }

            else -> {
                // A translucent fill of the outline, then its stroke in the full color.
                val drawScope = obj as DrawScope?
                drawScope!!.drawOutline((first as Outline?)!!, Color(number.toULong()).copy(0.14f))
                drawScope.drawOutline((first as Outline?)!!, Color(number.toULong()), style = (second as Stroke?)!!)
            }
        }

        // Reached by kind 0 and by drawing, since kind 1 has already returned from inside its try.
        return Unit
    }

    
}
