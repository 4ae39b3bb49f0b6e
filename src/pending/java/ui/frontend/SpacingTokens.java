package ui.frontend;

import androidx.compose.ui.unit.Dp;

public abstract class SpacingTokens {
    public static final k0.f_2 defaultSpacing;

    static {
        k0.h_2.a(Dp.constructor_impl(8));
        // The default spacing is 12 dp, and this is the only size stored.
        defaultSpacing = k0.h_2.a(Dp.constructor_impl(12));
        k0.h_2.a(Dp.constructor_impl(16));
        k0.h_2.a(Dp.constructor_impl(20));
        k0.h_2.a(Dp.constructor_impl(24));
    }
}
