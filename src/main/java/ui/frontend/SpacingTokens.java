/*
 * Holds one shared rounded-corner shape, built once when the class initializes.
 */
package ui.frontend;

import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class SpacingTokens {
    /**
     * Uses the same 12 dp radius on all four corners. It is the only shape from the static block
     * that is kept in a field.
     */
    public static final RoundedCornerShape defaultSpacing;

    static {
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8));
        defaultSpacing = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24));
    }
}
