/*
 * Applies one game change for an id, through the owner's repository game DAO, when invoked as a
 * suspend function.
 */
package app.library5

import kotlinx.coroutines.CoroutineScope

internal class GameEntryUpdate(
    private val kind: Int,
    private val id: Long,
    private val owner: DataSheetData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.repository.database().gameDao()
        // Only kind 0 adds; any other value, such as 1, removes.
        if (kind == 0) {
            dao.add(id)
        } else {
            dao.remove(id)
        }
    }
}
