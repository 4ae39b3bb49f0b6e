/*
 * Converts pointer positions using the canvas's layout coordinates, when they are attached, scaled
 * by windowScale. Both methods fall back to a neutral answer when the coordinates are unset or
 * detached, so callers can invoke them before layout or after removal.
 */
package app.canvas;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class CanvasLayoutCoordinates {
    public LayoutCoordinates coordinates;
    public float windowScale;

    /**
     * f and f2 are screen x and y. The result is Offset.Unspecified when no attached coordinates
     * exist, so callers must check it before use.
     */
    public final long toLocalOffset(float f, float f2) {
        LayoutCoordinates layoutCoordinates = this.coordinates;
        if (layoutCoordinates == null) {
            return Offset.Companion.getUnspecified_F1C5BW0();
        }
        if (!layoutCoordinates.isAttached()) {
            return Offset.Companion.getUnspecified_F1C5BW0();
        }
        return layoutCoordinates.screenToLocal_MK_Hz9U(Offset.constructor_impl((Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32)));
    }

    // Checks the point against the edge zones of the root window, measured in dp
    public final boolean isOutsideWindow(float f, long j) {
        float f2 = this.windowScale;
        LayoutCoordinates layoutCoordinates = this.coordinates;
        // A missing or detached layout yields false, so a point is not reported outside before
        // layout.
        if (layoutCoordinates != null) {
            if (!layoutCoordinates.isAttached()) {
                layoutCoordinates = null;
            }
            if (layoutCoordinates != null) {
                long windowPosition = layoutCoordinates.localToWindow_MK_Hz9U(j);
                long size = LayoutCoordinatesKt.findRootCoordinates(layoutCoordinates).getSize_YbymL2g();
                // Dividing by windowScale puts the input value, the window position and the root
                // size in the same units before comparing.
                float f11 = f / f2;
                float x = Float.intBitsToFloat((int) (windowPosition >> 32)) / f2;
                float y = Float.intBitsToFloat((int) (windowPosition & 4294967295L)) / f2;
                float f8 = (int) (size >> 32) / f2;
                float f10 = (int) (size & 4294967295L) / f2;
                float f6 = 0.0f;
                // Both masks test nonzero bits of a constant, so the thresholds come out as 32 for
                // f and 16 for the side and bottom margins.
                float f5 = (0x3ff & 0x40) != 0 ? 32.0f : 0.0f;
                if ((0x3ff & 0x80) != 0) {
                    f6 = 16.0f;
                }
                // Returns true when the scaled f reaches 32, when x lies within 16 of the left or
                // right edge, or when y lies within 16 of the bottom.
                return f11 >= f5 || x < f6 || x > f8 - f6 || y > f10 - f6;
            }
        }
        return false;
    }
}
