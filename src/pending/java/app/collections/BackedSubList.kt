/*
 * Presents a window of offset and length over a shared backing array as a mutable list. Reads come
 * straight from that array, while every insertion or removal is passed up the parent chain until
 * the root MutableItemList performs it. Views nest: subList builds a child whose offset is
 * absolute in the array, so an index computed once travels unchanged through every level. Each
 * view keeps its own modCount and length and updates them as the delegated call returns. Before
 * most operations it compares that count with the root's.
 */
package app.collections

import app.navigation.ErrorReporter
import java.util.Arrays
import java.util.RandomAccess

/**
 * Mutable view of a range of a [MutableItemList]'s backing array. Structural changes are passed
 * up through the parent views to the root list.
 */
internal class BackedSubList : AbstractMutableList<Any?>,
    RandomAccess,
    java.io.Serializable,
    MutableCollection<Any?> {
    /**
     * Number of elements in this view; this view adjusts it after each insert or removal it
     * forwards.
     */
    var length: Int
    /**
     * Absolute start position in the backing array, not relative to the parent view, and fixed for
     * the view's lifetime.
     */
    val offset: Int
    /**
     * Reassigned from root.array after each insert made through this view, in case the root
     * swapped in a new array while growing.
     */
    var array: Array<Any?>
    /**
     * Null for a view made directly on the root; otherwise the view whose subList created this
     * one, through which changes are forwarded.
     */
    val parent: BackedSubList?
    val root: MutableItemList

    constructor(
        array: Array<Any?>,
        offset: Int,
        length: Int,
        parent: BackedSubList?,
        root: MutableItemList
    ) {
        this.array = array
        this.offset = offset
        this.length = length
        this.parent = parent
        this.root = root
        // Starts in step with the root so checkForComodification passes until the root's count
        // moves.
        modCount = root.getModCount()
    }

    override val size: Int
        get() {
            checkForComodification()
            return length
        }

    override fun add(index: Int, element: Any?) {
        checkWritable()
        checkForComodification()
        // A position index may equal length, meaning append at the end of this view.
        ArraySets.checkPositionIndex(index, this.length)
        // Translated to an absolute array index: in a view at offset 3, add(2, x) inserts at array
        // slot 5.
        insertAt(this.offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        ArraySets.checkPositionIndex(index, this.length)
        val elementsSize = elements.size
        insertAllRange(elements, this.offset + index, elementsSize)
        // Reports a change only if the given collection was non-empty.
        return elementsSize > 0
    }

    override fun clear() {
        checkWritable()
        checkForComodification()
        // Removes exactly this view's slots from the backing array, leaving length at zero.
        removeRangeInternal(this.offset, this.length)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ArraySets.checkRangeIndexes(fromIndex, toIndex, this.length)
        // The child's offset is absolute: subList(1, 4) on a view at offset 3 yields offset 4 and
        // length 3. This view becomes the child's parent, so the child's changes also update this
        // view's length and count.
        return BackedSubList(this.array, this.offset + fromIndex, toIndex - fromIndex, this, this.root)
    }

    override fun <T> toArray(destination: Array<T>): Array<T> {
        checkForComodification()
        if (destination.size < length) {
            // When the destination is too small, a new array of the destination's runtime type
            // holding the view's elements is returned instead.
            return Arrays.copyOfRange(array, offset, length + offset, destination.javaClass)
        }
        @Suppress("UNCHECKED_CAST")
        array.copyInto(destination as Array<Any?>, 0, offset, length + offset)
        // When room remains, the slot right after the copied elements is set to null, as the
        // Collection.toArray contract describes.
        if (length < destination.size) {
            destination[length] = null
        }
        return destination
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return array.copyOfRange(offset, length + offset)
    }

    override fun toString(): String {
        checkForComodification()
        return AppUtils.formatCollectionArray(this.array, this.offset, this.length, this)
    }

    override fun add(element: Any?): Boolean {
        checkWritable()
        checkForComodification()
        // Appends at the absolute slot just past this view, which in the root may sit before other
        // elements.
        insertAt(offset + length, element)
        return true
    }

    fun checkWritable() {
        if (this.root.isReadOnly) {
            throw UnsupportedOperationException()
        }
    }

    override fun get(index: Int): Any? {
        checkForComodification()
        ArraySets.checkElementIndex(index, this.length)
        return this.array[this.offset + index]
    }

    fun insertAt(index: Int, element: Any?) {
        // Counts are bumped on the way up: this view first, then each parent in turn, and the root
        // performs the insert.
        modCount++
        if (parent != null) {
            parent.insertAt(index, element)
        } else {
            root.insertAt(index, element)
        }
        array = root.array
        length++
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        // Equality uses ==, so a null element matches null; the returned index is relative to this
        // view, not to the array.
        for (i in 0..<this.length) {
            if (this.array[this.offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return this.length == 0
    }

    override fun iterator(): MutableIterator<Any?> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (i in this.length - 1 downTo 0) {
            if (this.array[this.offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        ArraySets.checkPositionIndex(index, this.length)
        // The iterator starts with no last-returned element (-1) and records the current count for
        // its own checks.
        return BackedSubListIterator(this, index, -1, this.modCount)
    }

    override fun remove(element: Any?): Boolean {
        checkWritable()
        checkForComodification()
        val index = indexOf(element)
        // Only the first match is removed.
        if (index >= 0) removeAt(index)
        return index >= 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        // false selects removal of members of elements, while retainAll passes true; the count of
        // removed elements decides the result.
        return removeOrRetainRange(this.offset, this.length, elements, false) > 0
    }

    override fun removeAt(index: Int): Any? {
        checkWritable()
        checkForComodification()
        ArraySets.checkElementIndex(index, this.length)
        return removeAtInternal(this.offset + index)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        return removeOrRetainRange(this.offset, this.length, elements, true) > 0
    }

    override fun set(index: Int, element: Any?): Any? {
        checkWritable()
        checkForComodification()
        ArraySets.checkElementIndex(index, this.length)
        val i = this.offset + index
        val old = array[i]
        array[i] = element
        return old
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return listIterator(0)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        val elementsSize = elements.size
        insertAllRange(elements, this.offset + this.length, elementsSize)
        return elementsSize > 0
    }

    fun insertAllRange(elements: Collection<Any?>, index: Int, elementsSize: Int) {
        modCount++
        if (parent != null) {
            parent.insertAllRange(elements, index, elementsSize)
        } else {
            root.insertAllRange(elements, index, elementsSize)
        }
        this.array = this.root.array
        this.length += elementsSize
    }

    fun removeAtInternal(index: Int): Any? {
        modCount++
        val result =
            if (parent !== null) {
                parent.removeAtInternal(index)
            } else {
                root.removeAtInternal(index)
            }
        length--
        return result
    }

    fun removeRangeInternal(index: Int, length: Int) {
        // The count moves only when something is actually removed.
        if (length > 0) modCount++
        if (parent !== null) {
            parent.removeRangeInternal(index, length)
        } else {
            root.removeRangeInternal(index, length)
        }
        this.length -= length
    }

    fun removeOrRetainRange(
        index: Int,
        length: Int,
        elements: Collection<Any?>,
        allCheck: Boolean
    ): Int {
        // A non-null parent always yields a number, so the root is called only by a view created
        // directly on it.
        val result = parent?.removeOrRetainRange(index, length, elements, allCheck)
            ?: root.removeOrRetainRange(index, length, elements, allCheck)
        // result is how many elements left the range, and length shrinks by that amount.
        if (result > 0) modCount++
        this.length -= result
        return result
    }

    fun checkForComodification() {
        // A mismatch with the root's count is passed to ErrorReporter rather than thrown here.
        if (this.root.getModCount() != this.modCount) {
            ErrorReporter.onConcurrentModification()
        }
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other !== this) {
            if (other is List<*>) {
                val elements = this.array
                val count = this.length
                if (count == other.size) {
                    for (i in 0 until count) {
                        if (elements[this.offset + i] != other[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        checkForComodification()
        var hashCode = 1
        for (i in offset until offset + length) {
            // Same formula as List.hashCode: for [1, 2] the value goes 1 → 32 → 994, so equal
            // lists hash alike whatever their backing.
            hashCode = 31 * hashCode + (array[i]?.hashCode() ?: 0)
        }
        return hashCode
    }
}
