package app.interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

// Collects the owner's events into a fresh list, publishing through listState; kind selects the collector variant.
class ListLoadEffect(
    @JvmField val owner: MusicManager,
    @JvmField val listState: MutableState<Any?>,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new list for each run, so a restarted collection never appends to items gathered by an
        // earlier one.
        val list = ArrayList<Any?>()
        val flow = owner.events
        val collector = ListCollector(kind)
        collector.items = list
        collector.state = listState
        flow.collect(collector)
    }
}
