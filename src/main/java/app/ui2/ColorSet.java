/*
 * Holds six packed Compose color values as an immutable value type, with equality and hashing by
 * color content, so two sets built from the same six colors compare equal and can serve as map
 * keys or remembered state. equals and hashCode both read all six fields, which keeps them
 * consistent with each other.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;
import app.animation3.LayoutModifiers;

public final class ColorSet {
    public final long first;
    public final long fifth;
    public final long fourth;
    public final long second;
    public final long sixth;
    public final long third;

    public ColorSet(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        // Each comparison runs Color.equals_impl0 on the raw packed longs, and the first mismatch
        // returns false, so the order only affects how soon a difference is found.
        if (!Color.equals_impl0(this.first, colorSet.first)) {
            return false;
        }
        if (!Color.equals_impl0(this.second, colorSet.second)) {
            return false;
        }
        if (!Color.equals_impl0(this.third, colorSet.third)) {
            return false;
        }
        if (!Color.equals_impl0(this.fourth, colorSet.fourth)) {
            return false;
        }
        if (!Color.equals_impl0(this.fifth, colorSet.fifth)) {
            return false;
        }
        if (!Color.equals_impl0(this.sixth, colorSet.sixth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes left to right: first's hash times 31 seeds hashCombine for second,
        // third, fourth and fifth in turn, and sixth's hash is added at the end.
        return Color.hashCode_impl(this.sixth) + LayoutModifiers.hashCombine(this.fifth, LayoutModifiers.hashCombine(this.fourth, LayoutModifiers.hashCombine(this.third, LayoutModifiers.hashCombine(this.second, Color.hashCode_impl(this.first) * 31, 31), 31), 31), 31);
    }
}
