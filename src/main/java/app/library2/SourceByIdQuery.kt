package app.library2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/** Reads the source stored under [id], or null when none is; SourceDao.getSourceOrNull runs it. */
class SourceByIdQuery(private val id: Long) : (SQLiteConnection) -> SourceEntity? {
    override fun invoke(connection: SQLiteConnection): SourceEntity? =
        connection.prepare("SELECT * FROM sources WHERE id = ?").use { statement ->
            statement.bindLong(1, id)
            if (!statement.step()) return@use null
            val systemIdColumn = getColumnIndexOrThrow(statement, "systemId")
            SourceEntity(
                id = statement.getLong(getColumnIndexOrThrow(statement, "id")),
                treeUri = statement.getText(getColumnIndexOrThrow(statement, "treeUri")),
                displayPath = statement.getText(getColumnIndexOrThrow(statement, "displayPath")),
                volumeId = getColumnIndexOrThrow(statement, "volumeId").let { if (statement.isNull(it)) null else statement.getText(it) },
                hasPersistedGrant = statement.getLong(getColumnIndexOrThrow(statement, "hasPersistedGrant")) != 0L,
                lastScannedAt = statement.getLong(getColumnIndexOrThrow(statement, "lastScannedAt")),
                systemId = if (statement.isNull(systemIdColumn)) null else statement.getText(systemIdColumn),
                exclusive = statement.getLong(getColumnIndexOrThrow(statement, "exclusive")) != 0L,
            )
        }
}
