package app.ui2;

import androidx.compose.ui.unit.Dp;

// The space that material3 leaves between a linear track's stop indicator and the track's end.
public final class IndicatorDefaults {
    public static final float strokeWidth = Dp.constructor_impl(6.0f);

    private IndicatorDefaults() {}
}
