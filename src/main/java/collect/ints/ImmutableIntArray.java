/*
 * Holds a sequence of ints with a recorded length, and gives bounds-checked reads,
 * element-by-element equality, an order-dependent hash and a bracketed string form. The array
 * constructor records the array and its size. The no-argument constructor leaves values null and
 * length zero, so reads, hashing and printing touch no elements until values and length are set
 * together.
 */
package collect.ints;

import app.library.CommonKt;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * Shared instance with length zero, which prints as "[]" and hashes to 1.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    public int[] values;
    public int length = 0;

    public ImmutableIntArray() {
    }

    public ImmutableIntArray(int[] values) {
        int length = values.length;
        // The given array itself is kept, not a copy, so later writes to it show through this
        // object.
        this.values = values;
        this.length = length;
    }

    public final int get(int index) {
        // The index is checked against length before the array is read.
        CommonKt.checkElementIndex(index, this.length);
        return this.values[index];
    }

    @Override
    public final boolean equals(Object other) {
        int length = this.length;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray immutableIntArray = (ImmutableIntArray) other;
        // Arrays of different lengths are never equal, so the loop below only runs on equal sizes.
        if (length != immutableIntArray.length) {
            return false;
        }
        int index = 0;
        int next = 0;
        while (next < length) {
            next++;
            if (get(index) != immutableIntArray.get(index)) {
                return false;
            }
            index = next;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int index = 0;
        while (index < this.length) {
            index++;
            // Uses the same arithmetic as List.hashCode over the boxed values: for [1, 2] the hash
            // goes 1, then 31 + 1 = 32, then 32 * 31 + 2 = 994.
            hash = (hash * 31) + this.values[index - 1];
        }
        return hash;
    }

    @Override
    public final String toString() {
        int[] values = this.values;
        int length = this.length;
        if (length == 0) {
            return "[]";
        }
        // Five characters per element is only a starting capacity; the builder grows if the text
        // is longer.
        StringBuilder stringBuilder = new StringBuilder(length * 5);
        stringBuilder.append('[');
        // The first element is written before the loop so that ", " appears only between elements,
        // giving for example "[4, 7]".
        stringBuilder.append(values[0]);
        int i = 1;
        while (i < length) {
            i++;
            stringBuilder.append(", ");
            stringBuilder.append(values[i - 1]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
