/*
 * Saves system records to a Room database and exposes them as a Flow that Room re-runs when the
 * systems table changes. The lateinit database and mapper must be set before any call, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package app.library2

import androidx.room.EntityUpsertAdapter
import app.compose.lambdas.SwitchLambda
import androidx.room.coroutines.createFlow
import app.library.SwitchFunction
import app.shell.util.ComposeUiHelpers
import kotlinx.coroutines.flow.Flow
import app.util.AppHelpers
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class SystemRepository {
    lateinit var database: RoomDatabase
    lateinit var mapper: EntityUpsertAdapter<SystemEntity>

    lateinit var dispatcher: AppHelpers

    suspend fun saveSystems(systems: ArrayList<SystemEntity>) {

        // Each system is written in its own transactional call.
        for (system in systems) {
            // The arguments mean writable and inside a transaction, so if one system fails, the
            // systems already saved stay committed and the later ones are never tried.
            performSuspending(database, false, true, SwitchLambda(11).apply {
                first = this@SystemRepository
                second = system
            })
        }
    }

    fun observeSystems(): Flow<List<SystemEntity>> {
        val tables = arrayOf<String>("systems")
        val executor = SwitchFunction(kind = 18).apply {
            captured = this@SystemRepository
        }
        @Suppress("UNCHECKED_CAST")
        return createFlow(
            database,
            false,
            tables,
            executor
        ) as Flow<List<SystemEntity>>
    }
}
