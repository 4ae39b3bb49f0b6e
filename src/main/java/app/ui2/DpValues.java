/*
 * Mutable holder of five Dp-valued floats with value equality. equals compares each pair through
 * Dp.equals_impl0, and hashCode combines Dp.hashCode_impl of each field with a factor of 31.
 * Because the fields stay writable, an instance's hash changes whenever one of them is reassigned.
 */
package app.ui2;

import androidx.compose.ui.unit.Dp;

public final class DpValues {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public float spacing;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof DpValues)) return false;
        DpValues dpValues = (DpValues) obj;

        if (!Dp.equals_impl0(this.start, dpValues.start)) return false;
        if (!Dp.equals_impl0(this.top, dpValues.top)) return false;
        if (!Dp.equals_impl0(this.end, dpValues.end)) return false;
        if (!Dp.equals_impl0(this.bottom, dpValues.bottom)) return false;
        if (!Dp.equals_impl0(this.spacing, dpValues.spacing)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // If every field hashed to 1, the steps would give 31, 992, 30783, 954304 and finally
        // 954305.
        int result = Dp.hashCode_impl(this.start) * 31;
        int topHash = (result + Dp.hashCode_impl(this.top)) * 31;
        int endHash = (topHash + Dp.hashCode_impl(this.end)) * 31;
        int bottomHash = (endHash + Dp.hashCode_impl(this.bottom)) * 31;
        return Dp.hashCode_impl(this.spacing) + bottomHash;
    }
}
