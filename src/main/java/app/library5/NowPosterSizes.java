/*
 * An immutable set of four Dp sizes: title, case width, case height and peek. They are fixed in
 * the constructor and then compared, hashed and printed with the Compose Dp helpers.
 */
package app.library5;

import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;

public final class NowPosterSizes {
    public final float caseHeight;
    public final float caseWidth;
    public final float peek;
    public final float title;

    /**
     * Parameters arrive as title, caseWidth, caseHeight, peek, which is not the field declaration
     * order, so callers must follow the parameter order.
     */
    public NowPosterSizes(float f2, float f3, float f4, float f5) {
        this.title = f2;
        this.caseWidth = f3;
        this.caseHeight = f4;
        this.peek = f5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NowPosterSizes)) {
            return false;
        }
        NowPosterSizes other = (NowPosterSizes) obj;
        // Sizes are compared in constructor order, and the first mismatch returns false.
        if (!Dp.equals_impl0(this.title, other.title)) {
            return false;
        }
        if (!Dp.equals_impl0(this.caseWidth, other.caseWidth)) {
            return false;
        }
        if (!Dp.equals_impl0(this.caseHeight, other.caseHeight)) {
            return false;
        }
        return Dp.equals_impl0(this.peek, other.peek);
    }

    public final int hashCode() {
        // Starts from title's hash times 31, folds in caseWidth and then caseHeight, and adds
        // peek's hash last.
        return Dp.hashCode_impl(this.peek) + LayoutModifiers.combineFloatHash(this.caseHeight, LayoutModifiers.combineFloatHash(this.caseWidth, Dp.hashCode_impl(this.title) * 31, 31), 31);
    }

    public final String toString() {
        String impl = Dp.toString_impl(this.title);
        String impl2 = Dp.toString_impl(this.caseWidth);
        String impl3 = Dp.toString_impl(this.caseHeight);
        String impl4 = Dp.toString_impl(this.peek);
        // Builds the text in two five-part steps. The inner step ends at ", caseHeight=", and the
        // outer step appends caseHeight, ", peek=", peek and the closing parenthesis.
        return LayoutModifiers.buildFiveParts(ComposeHelpers.buildFiveParts("NowPosterSizes(title=", impl, ", caseWidth=", impl2, ", caseHeight="), impl3, ", peek=", impl4, ")");
    }
}
