/*
 * Models an inclusive, iterable range of characters with step 1. last is computed once from start
 * and endInclusive by CommonUtils2.alignToStep. equals, hashCode, iterator and toString all use
 * last, never endInclusive.
 */
package app.ranges

import app.common.util.CommonUtils2

class CharRange(
    val start: Char,
    endInclusive: Char
) : Iterable<Char> {

    val step = 1
    val last: Char = CommonUtils2.alignToStep(start.code, endInclusive.code, step).toChar()

    /**
     * Any two empty ranges (start after last) are equal whatever their bounds; otherwise both ends
     * must match.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (this.start > this.last && other.start > other.last || this.start == other.start && this.last == other.last)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (start > last) -1 else 31 * start.hashCode() + last.hashCode()

    override fun iterator(): Iterator<Char> {
        val stepGreaterThanZero = step > 0
        val other = last;
        val startValue = start
        val hasNext = if (stepGreaterThanZero) startValue <= other else startValue >= other
        // An empty range starts its iterator at the last element
        return CharRangeIterator(
            start = if (hasNext) startValue.code else other.code,
            end = last,
            hasNext = hasNext,
            step = step
        )
    }

    override fun toString(): String = "$start..$last"

    companion object {
        val EMPTY = CharRange('\u0001', '\u0000')
    }

}
