/*
 * Holds a Density with two sizes; ResizeOverlayContent uses maxSize as the edge margin and passes
 * minSize into snap computation.
 */
package app.ui.compose;

import androidx.compose.ui.unit.Density;

public final class PreviewLayoutParams {
    public final Density density;
    public final float minSize;
    public final float maxSize;

    public PreviewLayoutParams(Density density, float minSize, float maxSize) {
        this.density = density;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
}
