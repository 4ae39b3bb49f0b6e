package ui.frontend;

import androidx.compose.ui.unit.Dp;

public abstract class DimenTokens {
    static {
        Dp.constructor_impl(4);
        Dp.constructor_impl(8);
    }

    /**
     * Each value is the raw dp float, so spacingLarge is 16f.
     */
    public static final float spacingMedium = Dp.constructor_impl(12);
    public static final float spacingLarge = Dp.constructor_impl(16);
    public static final float spacingXLarge = Dp.constructor_impl(24);
    public static final float spacingXXLarge = Dp.constructor_impl(32);
}
