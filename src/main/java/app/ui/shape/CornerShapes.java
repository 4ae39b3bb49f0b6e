/*
 * Builds RoundedShape values from per-corner CornerSize objects: a shared fully rounded default,
 * uniform or per-corner dp sizes, and a size that blends two others. Corners are always passed to
 * RoundedShape in the order topStart, topEnd, bottomEnd, bottomStart.
 */
package app.ui.shape;

import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

public abstract class CornerShapes {
    // Every corner is half of the smaller side, giving a fully rounded shape.
    public static final RoundedShape defaultShape;

    static {
        // One PercentCornerSize instance is shared by all four corners of the default shape.
        PercentCornerSize half = CornerSizeKt.CornerSize(50);
        defaultShape = new RoundedShape(half, half, half, half);
    }

    public static final RoundedShape allCorners(float size) {
        // A single DpCornerSize object serves all four corners.
        DpCornerSize corner = CornerSizeKt.CornerSize(size);
        return new RoundedShape(corner, corner, corner, corner);
    }

    public static final RoundedShape corners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedShape(CornerSizeKt.CornerSize(topStart), CornerSizeKt.CornerSize(topEnd),
                CornerSizeKt.CornerSize(bottomEnd), CornerSizeKt.CornerSize(bottomStart));
    }

    // Bits 1 and 8 of the mask zero topStart and bottomStart; bottomEnd is always zero.
    public static RoundedShape cornersWithDefaults$default(int mask, float topStart, float topEnd, float bottomStart) {
        // Example: mask 9 sets bits 1 and 8, so the result is corners(0, topEnd, 0, 0); topEnd is
        // never changed by the mask.
        if ((mask & 1) != 0) {
            topStart = Dp.constructor_impl(0);
        }
        if ((mask & 8) != 0) {
            bottomStart = Dp.constructor_impl(0);
        }
        return corners(topStart, topEnd, Dp.constructor_impl(0), bottomStart);
    }

    public static final InterpolatedCornerSize interpolate(CornerSize start, CornerSize end, float fraction) {
        InterpolatedCornerSize cornerSize = new InterpolatedCornerSize();
        cornerSize.start = start;
        cornerSize.end = end;
        cornerSize.fraction = fraction;
        // Keeps the three field stores ordered before later stores, such as publishing the
        // returned reference to another thread.
        VarHandle.storeStoreFence();
        return cornerSize;
    }
}
