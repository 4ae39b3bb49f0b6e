/*
 * Counts occurrences of each item and reports whether an index starts a run of equal neighbours.
 */
package app.library5

class SectionIndex(val items: List<Any>) {
    val indexMap = items.groupingBy { it }.eachCount()

    fun isGroupStart(index: Int): Boolean {
        if (index < 0) return false
        if (index >= items.size) return false
        if (index > 0 && items[index - 1] == items[index]) return false
        return true
    }
}
