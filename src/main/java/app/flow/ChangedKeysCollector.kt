package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Emits the keys whose version entry changed between two successive snapshots; see [collectChanged]. */
class ChangedKeysCollector(
    var previous: Ref.ObjectRef<IntArray?>,
    var emitOnFirst: Boolean,
    var downstream: FlowCollector<Set<String>>,
    var keys: Array<String>,
    var indices: IntArray,
) : FlowCollector<IntArray> {
    /**
     * Compares only the slots named by indices, so a change in any other slot is never reported. A
     * first snapshot emits every key only when emitOnFirst is set.
     */
    suspend fun collectChanged(bits: IntArray) {
        val prevSlot = previous.element
        when {
            // First snapshot: nothing was seen before, so nothing could have "changed".
            prevSlot == null -> if (emitOnFirst) downstream.emit(keys.toSet())

            else -> {
                val changed = buildList {
                    keys.forEachIndexed { index, key ->
                        val prevBits = previous.element ?: error("Required value was null.")
                        val i = this@ChangedKeysCollector.indices[index]
                        if (prevBits[i] != bits[i]) add(key)
                    }
                }
                // A snapshot that differs nowhere emits nothing.
                if (changed.isNotEmpty()) downstream.emit(changed.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next snapshot is compared against this one.
        previous.element = bits
    }

    override suspend fun emit(value: IntArray) {
        collectChanged(value)
    }
}
