/*
 * Holds a shared 3 dp thickness as a Dp-encoded float.
 */
package ui.frontend;

import androidx.compose.ui.unit.Dp;

public abstract class ThinDimens {
    public static final float thin = Dp.constructor_impl(3);
}
