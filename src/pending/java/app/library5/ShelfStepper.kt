/*
 * Turns a numeric step into a new selected name by picking an index in items from startIndex plus
 * step and storing that entry's shelf.nameMap name.
 */
package app.library5

import androidx.compose.runtime.MutableState

class ShelfStepper(
    private val shelf: LibraryShelfContent,
    private val items: List<Any>,
    private val startIndex: Int,
    private val selected: MutableState<String?>,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val step = (p1 as Number).toInt()
        val names = shelf.nameMap
        val currentIndex = items.size
        // Short shelves stop at their ends; longer ones wrap around.
        val nextIndex =
            if (currentIndex <= 0) {
                0
            } else if (currentIndex < 4) {
                (startIndex + step).coerceIn(0, currentIndex - 1)
            } else {
                // With 5 items, startIndex 4 and step 1 give 0; with 3 items, startIndex 2 and
                // step 1 stay at 2.
                Math.floorMod(startIndex + step, currentIndex)
            }
        selected.value = names[items[nextIndex]] as String?
    }
}
