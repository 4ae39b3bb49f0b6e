/*
 * Holds the default ripple radius as a Dp value of 10.
 */
package app.actions;

import androidx.compose.ui.unit.Dp;

public abstract class RippleDefaults {

    public static final float RADIUS = Dp.constructor_impl(10);
}
