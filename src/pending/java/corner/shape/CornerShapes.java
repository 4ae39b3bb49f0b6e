/*
 * Builds DefaultRoundedShape instances from per-corner sizes, plus a shared default shape and a
 * two-corner CornerPairShape. allCorners and RoundedShape turn each float into a DpCornerSize
 * through JarnUtils.createPixels. The $default variant zeroes the corners picked by a bit mask
 * before delegating to RoundedShape. The default shape reuses one PercentCornerSize for all four
 * corners.
 */
package corner.shape;

import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import corners.JarnUtils;

public abstract class CornerShapes {
    public static final DefaultRoundedShape defaultShape;

    static {
        PercentCornerSize half = JarnUtils.createPercent(50);
        defaultShape = new DefaultRoundedShape(half, half, half, half);
    }

    public static final DefaultRoundedShape allCorners(float radius) {
        DpCornerSize corner = JarnUtils.createPixels(radius);
        return new DefaultRoundedShape(corner, corner, corner, corner);
    }

    public static final DefaultRoundedShape RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new DefaultRoundedShape(JarnUtils.createPixels(topStart), JarnUtils.createPixels(topEnd),
                JarnUtils.createPixels(bottomEnd), JarnUtils.createPixels(bottomStart));
    }

    // Each set bit of mask replaces its argument with zero; bottomEnd is always zero.
    public static DefaultRoundedShape RoundedShape$default(int mask, float topStart, float topEnd, float bottomStart) {
        // Bit values 1, 2 and 8 select topStart, topEnd and bottomStart; bit 4 is never read. For
        // example, mask 9 zeroes topStart and bottomStart and keeps topEnd.
        return RoundedShape((mask & 1) != 0 ? Dp.constructor_impl(0) : topStart,
                (mask & 2) != 0 ? Dp.constructor_impl(0) : topEnd,
                Dp.constructor_impl(0), (mask & 8) != 0 ? Dp.constructor_impl(0) : bottomStart);
    }

    public static final CornerPairShape cornerPair(CornerSize first, CornerSize second, float size) {
        CornerPairShape shape = new CornerPairShape();
        shape.first = first;
        shape.second = second;
        shape.size = size;
        // The fence makes the three field writes visible before the shape is returned.
        VarHandle.storeStoreFence();
        return shape;
    }
}
