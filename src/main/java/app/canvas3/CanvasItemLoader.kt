package app.canvas3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Forwards the flow of the page with the given id; a negative id yields an empty list.
 * [kind] 0 reads from the canvas store, any other value from the item editor.
 */
class CanvasItemLoader(
    val kind: Int,
    val viewModel: CanvasViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, pageIdInput: Any?) {
        // Throws ClassCastException if the input is not a Number; a fractional id is truncated by
        // toInt().
        val pageId = ((pageIdInput as Number).toInt())
        val flow = when {
            // Checked before kind, so a negative id never reaches either store.
            pageId < 0 -> flowOf(emptyList<Any?>())
            kind == 0 -> viewModel.canvasStore.observeEntries(pageId, "canvas")
            else -> viewModel.itemEditor.observePinnedRoms(pageId, "canvas")
        }
        collector.emitAll(flow)
    }
}
