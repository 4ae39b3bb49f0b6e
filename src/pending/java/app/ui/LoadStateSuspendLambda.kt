/*
 * Loads a list from the repository through StepTask on the IO dispatcher and publishes it to
 * Compose state. Kind 0 sets primary to true as a loading flag around the load and stores the list
 * in secondary; any other kind stores the list in primary and sets secondary to false.
 */
package app.ui

import androidx.compose.runtime.MutableState
import brirevan.helpers.HomeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.StepTask

class LoadStateSuspendLambda(
    @JvmField val repository: HomeUtils,
    @JvmField val primary: MutableState<Any?>,
    @JvmField val secondary: MutableState<Any?>,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (kind == 0) {
            primary.value = true
            val data = withContext(Dispatchers.IO, StepTask(16, repository, null))
            secondary.value = data as List<*>
            primary.value = false
        } else {
            val data = withContext(Dispatchers.IO, StepTask(16, repository, null))
            primary.value = data as List<*>
            secondary.value = false
        }
    }
}
