/*
 * Presents the slice from start (inclusive) to end (exclusive) of an int array as a random-access
 * List of Integer, reading and writing straight through to that array. get, set, indexOf and
 * lastIndexOf shift list positions by start, and subList builds a further view over the same
 * array, so a write through one view is seen by every view sharing it. hashCode follows the List
 * formula, and equals compares the two arrays directly when both sides are views.
 */
package collect.ints;

import app.library.CommonKt;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int end;
    public final int start;
    public final int[] values;

    /**
     * The bounds are stored as given; size and every index shift assume 0 <= start <= end <=
     * values.length.
     */
    public IntArrayView(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-Integer arguments are rejected before any scan.
        return (element instanceof Integer) && indexOf(element) >= 0;
    }

    @Override
    public final Object get(int index) {
        CommonKt.checkElementIndex(index, size());
        // List positions are offsets from start, so with start 2 a get(1) reads values[3].
        return this.values[this.start + index];
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof Integer) {
            int intValue = ((Number) element).intValue();
            int start = this.start;
            int end = this.end;
            int[] values = this.values;
            int position = start;
            // Scans forward from start and stops at the first match, leaving position at -1 when
            // end is reached without one.
            while (true) {
                if (position >= end) {
                    position = -1;
                    break;
                } else if (values[position] == intValue) {
                    break;
                } else {
                    position++;
                }
            }
            if (position >= 0) {
                // Turns the array position back into a list index: with start 2, a match at
                // values[5] returns 3.
                return position - start;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof Integer) {
            int position;
            int intValue = ((Number) element).intValue();
            int start = this.start;
            int end = this.end;
            int[] values = this.values;
            // Scans backward from end - 1, so the highest matching position wins; on a miss the
            // loop leaves position at start - 1.
            for (position = end - 1; position >= start; position--) {
                if (values[position] == intValue) {
                    break;
                }
            }
            // A miss leaves position at start - 1, which is reset to -1 so the check below returns
            // -1.
            if (position < start) {
                position = -1;
            }
            if (position >= 0) {
                return position - start;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        int end = this.end;
        int hash = 1;
        for (int position = this.start; position < end; position++) {
            // Same 31-based formula as List.hashCode, so the hash matches any List holding the
            // same Integers in the same order.
            hash = (hash * 31) + this.values[position];
        }
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntArrayView)) {
            // For any other object, AbstractList.equals compares element by element against any
            // List.
            return super.equals(other);
        }
        IntArrayView intArrayView = (IntArrayView) other;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        int i = 0;
        while (i < size) {
            int next = i + 1;
            // Each side is read at its own offset, so views over different arrays or different
            // ranges are equal when their contents match.
            if (this.values[this.start + i] != intArrayView.values[intArrayView.start + i]) {
                return false;
            }
            i = next;
        }
        return true;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CommonKt.checkRangeBounds(fromIndex, toIndex, size());
        // Bounds are relative to this view: with start 2, subList(1, 3) becomes a view over
        // values[3..5) of the same array, and an empty range returns the shared empty list.
        return fromIndex == toIndex ? Collections.EMPTY_LIST : new IntArrayView(this.start + fromIndex, this.start + toIndex, this.values);
    }

    @Override
    public final Object set(int index, Object element) {
        // The cast throws for a non-Integer before anything is written.
        Integer integer = (Integer) element;
        CommonKt.checkElementIndex(index, size());
        int position = this.start + index;
        int[] values = this.values;
        // The old value is boxed before the slot is overwritten, so set can return it.
        Object previous = Integer.valueOf(values[position]);
        // rejects null before storing
        integer.getClass();
        // The Integer is unboxed into the shared array, so every view over this range sees the new
        // value.
        values[position] = integer;
        return previous;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(size() * 5);
        stringBuilder.append('[');
        int[] values = this.values;
        // The first element is written before the loop so that separators fall only between
        // elements.
        stringBuilder.append(values[this.start]);
        int i = this.start + 1;
        int end = this.end;
        if (i < end) {
            do {
                i++;
                stringBuilder.append(", ");
                stringBuilder.append(values[i - 1]);
            } while (i < end);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
