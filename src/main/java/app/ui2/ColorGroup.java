/*
 * Immutable group of four packed Compose colors with value equality; copy returns a new group
 * instead of changing this one, and equals and hashCode both read all four colors.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;

import app.animation3.LayoutModifiers;

// Holds four colors; copy() keeps the current value for every argument that is Color.Unspecified
public final class ColorGroup {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorGroup(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final ColorGroup copy(long first, long second, long third, long fourth) {
        // 16L is the packed value of Color.Unspecified, so copy can never set a slot to
        // Unspecified; passing it always keeps the existing color.
        if (first == 16L /* Color.Unspecified */) first = this.first;
        if (second == 16L) second = this.second;
        if (third == 16L) third = this.third;
        if (fourth == 16L) fourth = this.fourth;
        return new ColorGroup(first, second, third, fourth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ColorGroup)) return false;
        ColorGroup that = (ColorGroup) other;
        // Colors compare by their packed long values through Color.equals_impl0, in slot order,
        // and the first mismatch returns false.
        if (!Color.equals_impl0(this.first, that.first)) return false;
        if (!Color.equals_impl0(this.second, that.second)) return false;
        if (!Color.equals_impl0(this.third, that.third)) return false;
        if (!Color.equals_impl0(this.fourth, that.fourth)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The first color's hash is scaled by 31, the second and third are folded in with mixHash,
        // and the fourth color's hash is added last.
        int hash = Color.hashCode_impl(this.first) * 31;
        hash = LayoutModifiers.mixHash(this.second, hash, 31);
        hash = LayoutModifiers.mixHash(this.third, hash, 31);
        return Color.hashCode_impl(this.fourth) + hash;
    }
}
