/*
 * Shares the mini player's fixed height, 80 dp, as a Compose Dp value.
 */
package app.launcher4;

import androidx.compose.ui.unit.Dp;

public abstract class PanelSizes {
    public static final float miniPlayerHeight = Dp.constructor_impl(80);
}
