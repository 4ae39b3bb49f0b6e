/*
 * Loads the device's process list into a Compose state, either directly or, for any kind other
 * than 0, after a background step on the IO dispatcher.
 */
package app.faq

import app.actions.DeviceStats
import app.tasks.BackgroundTask
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListStateLoader(
    private val repository: DeviceStats,
    private val target: MutableState<List<Process>>,
    private val kind:       Int,
) {
    suspend fun load() {
        when (kind) {
            0    -> target.value = repository.getProcesses()
            else -> {
                // Runs the background step on the IO dispatcher before reloading the list.
                withContext(Dispatchers.IO, BackgroundTask(2, 5, null))
                // getProcesses runs back on the caller's context, only after the IO step has
                // finished.
                target.value = repository.getProcesses()
            }
        }
    }
}
