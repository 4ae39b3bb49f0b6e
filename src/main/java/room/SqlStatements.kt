package room

import database.DatabaseConnection

/** Runs SQL on a driver connection, as SQLite.execSQL does for the library's connections. */
object SqlStatements {
    /** Prepares sql, steps it once and closes the statement, whether the step returned or threw. */
    @JvmStatic
    fun execute(connection: DatabaseConnection, sql: String) {
        connection.prepare(sql).use { it.moveToNext() }
    }
}
