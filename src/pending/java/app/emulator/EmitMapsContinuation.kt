/*
 * Extensions that each emit exactly one value to a FlowCollector: a map from flattened lists, the
 * first non-default constraint, or a pair map.
 */
package app.emulator

import app.backup.ChunkedBuffer
import app.network.ConstraintState
import app.network.DefaultConstraintState
import app.storage.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<String, String>>.emitCollectedLists(lists: Array<out List<String?>>) {
    val buf = buildList { lists.forEach { addAll(it) } }
    val source = ChunkedBuffer(1, 0.toByte())
    source.items = buf
    emit(AppUtils.collectToMap(source))
}

internal suspend fun FlowCollector<ConstraintState>.emitFirstConstraint(states: Array<out ConstraintState>) {
    // Yields DefaultConstraintState when the array is empty or holds only defaults.
    val first = states.firstOrNull { it != DefaultConstraintState } ?: DefaultConstraintState
    emit(first)
}

internal suspend fun FlowCollector<Map<String, String>>.emitPairMap(pairs: Array<out Pair<String, String>>) {
    emit(mapOf(*pairs))
}
