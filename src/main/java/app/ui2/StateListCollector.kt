/*
 * Collects every interaction that [interactionSource] emits into [parsed] through an
 * ItemCollector. The collector's variant number comes from [kind]: 0 and 1 map to themselves and
 * any other value maps to 2. The list is attached to the collector before collection starts.
 */
package app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import collectors.ItemCollector

// Feeds the interactions of [interactionSource] into [parsed]; [kind] selects the collector variant.
class StateListCollector(
    val interactionSource: MutableInteractionSource,
    val parsed: SnapshotStateList<Interaction>,
    val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val collector = ItemCollector(0)
                collector.list = parsed
                // collect suspends here until the flow ends or the calling coroutine is cancelled,
                // so invoke does not return while interactions are still being gathered.
                interactionSource.interactions.collect(collector)
            }
            1 -> {
                val collector = ItemCollector(1)
                collector.list = parsed
                interactionSource.interactions.collect(collector)
            }
            else -> {
                val collector = ItemCollector(2)
                collector.list = parsed
                interactionSource.interactions.collect(collector)
            }
        }
    }
}
