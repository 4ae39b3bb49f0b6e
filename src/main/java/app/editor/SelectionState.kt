/*
 * Tracks a drag-to-reorder over items identified by their starting positions. beginSelection seeds
 * an identity order 0 to n-1 and remembers it, moveItem shifts the selected item within the
 * current order, and commit hands the final order to onCommit only if it changed. Every lateinit
 * holder must be assigned before any method runs.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputScope

class SelectionState {
    lateinit var onCommit: (List<Int>) -> Unit

    lateinit var selectedIndex: MutableState<Int?>

    lateinit var items: MutableState<List<Int>>

    lateinit var progress: MutableState<Float>

    lateinit var pending: MutableState<Boolean>

    lateinit var itemCache: SnapshotStateMap<Any, Any>

    var original: List<Int>? = null

    fun beginSelection(itemId: Int, totalItems: Int) {
        // Ignored while a selection is active or when itemId lies outside 0 until totalItems. For
        // example, totalItems 4 gives items [0, 1, 2, 3] with item 2 selected, and the same list
        // serves as original.
        if (!hasSelection() && itemId >= 0 && itemId < totalItems) {
            val list = ArrayList<Int>(totalItems)
            for (index in 0 until totalItems) {
                list.add(index)
            }
            original = list
            items.value = list
            selectedIndex.value = itemId
            progress.value = 0f
        }
    }

    fun commit() {
        if (hasSelection()) {
            // Both the comparison and the captured list must be taken before reset, which replaces
            // items with an empty list.
            val unchanged = reordered() == original
            val list = reordered()
            reset()
            // Only report the order when it differs from the one the selection started with.
            if (!unchanged) {
                onCommit.invoke(list)
            }
        }
    }

    fun reset() {
        selectedIndex.value = null
        items.value = emptyList()
        progress.value = 0f
        pending.value = false
    }

    fun currentProgress(): Float = progress.value

    fun reordered(): List<Int> = items.value

    fun hasSelection(): Boolean = selectedIndex.value != null

    // The tab strip's calls (JarnNavigationKt), written from them: a long press of A on a tab
    // picks it up or puts it down, measured widths go to itemCache, a drag past the slop moves the
    // held tab by its neighbours' widths, and keys go to DpadKeyHandler.
    fun toggleHold(index: Int, totalItems: Int) {
        if (hasSelection()) commit() else beginSelection(index, totalItems)
    }

    fun onItemSized(index: Int, width: Int) {
        itemCache[index] = width
    }

    fun onKeyEvent(event: KeyEvent): Boolean = DpadKeyHandler().also { it.pager = this }.invoke(event) as Boolean

    suspend fun trackDrag(scope: PointerInputScope, index: Int, tabCount: () -> Int, slopPx: Float) {
        var dragged = 0f
        scope.detectHorizontalDragGestures(
            onDragStart = { dragged = 0f },
            onDragEnd = { commit() },
            onDragCancel = { reset() },
        ) { change, amount ->
            dragged += amount
            if (!hasSelection() && kotlin.math.abs(dragged) > slopPx) beginSelection(index, tabCount())
            if (hasSelection()) {
                change.consume()
                progress.value += amount
                val position = reordered().indexOf(selectedIndex.value)
                val step = if (progress.value > 0f) 1 else -1
                val neighbour = reordered().getOrNull(position + step)
                val width = (neighbour?.let { itemCache[it] } as? Int)?.toFloat()
                // Past half the neighbour's width the held tab takes its place.
                if (width != null && kotlin.math.abs(progress.value) > width / 2f) {
                    moveItem(step)
                    progress.value -= step * width
                }
            }
        }
    }

    fun moveItem(target: Int) {
        val selected = selectedIndex.value
        if (selected != null) {
            val currentItems = reordered()
            // selectedIndex holds the item's value, not its position, so indexOf finds where it
            // sits now. With items [0, 1, 2, 3], item 2 selected and target 0, the move starts
            // from position 2.
            val moved = ListUtils.moveItem(reordered().indexOf(selected), target, currentItems) as List<Int>
            items.value = moved
        }
    }
}
