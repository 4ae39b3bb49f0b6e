/*
 * Keeps a coroutine context as a left-leaning chain in which each node pairs one element with the
 * rest of the context on its left. Lookup walks from the outermost node leftward, and fold visits
 * elements from the leftmost outward. Removal rebuilds only the nodes above the removed key.
 */
package app.coroutine.context

import java.io.Serializable

class CombinedContext(
    val element: ContextElement,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {

    // Walks the chain of combined contexts and falls back to the innermost left context
    override fun <E : ContextElement> get(key: Key<E>): E? {
        var current = this
        while (true) {
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                // The left end is not a combined node, so it answers the lookup itself.
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here drops this node and leaves only its left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // With nothing left beside it, the element stands alone instead of being paired with
            // an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Number of elements in the chain; a combined context holds at least two
    private fun size(): Int {
        var current = this
        // Counts this node's element plus the left end; each further combined node adds one.
        var size = 2
        while (true) {
            current = current.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: ContextElement): Boolean = get(element.key) == element

    private fun containsAll(other: CombinedContext): Boolean {
        var current = this
        while (true) {
            if (!other.contains(current.element)) return false
            current.left.let {
                when {
                    it !is CombinedContext -> return other.contains(it as ContextElement)
                    else -> current = it
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Equal sizes plus every element being found in the other means the same elements, in any
        // order.
        other !is CombinedContext || other.size() != size() -> false
        else -> containsAll(other)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" +
            fold("") { acc: String, elem: ContextElement -> when {
                acc.isEmpty() -> elem.toString()
                else -> "$acc, $elem"
            }} +
            "]"
}
