/*
 * Converts a floating window's float x/y position into a boxed Compose IntOffset. Each coordinate
 * is rounded to the nearest int, x goes into the high 32 bits of a long and y into the low 32
 * bits. Every kind branch computes the same value from source, so the caller must set source
 * before the first invoke.
 */
package app.ui;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import app.floating.FloatingAppState;

import kotlin.math.MathKt;

/**
 * kind is fixed at construction and only chooses a switch branch; all branches give the same
 * result for the same source.
 */
public final class OffsetLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * Read again on each invoke, so later changes to the state's x and y show up in the next
     * offset; if it is still null, reading x throws a NullPointerException.
     */
    public FloatingAppState source;

    public OffsetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object density) {
        switch (kind) {
            case 0: {
                FloatingAppState floating = source;
                Density density2 = (Density) density;
                // The mask keeps a negative y from sign-extending into x's half: x=10.6 rounds to
                // 11 and y=-3.2 rounds to -3, and -3 & 0xffffffffL is 0xFFFFFFFD, so packed is
                // 0x0000000BFFFFFFFD.
                long packed = (((long) MathKt.roundToInt(floating.x)) << 32) | (MathKt.roundToInt(floating.y) & 0xffffffffL);
                return IntOffset.box_impl(IntOffset.constructor_impl(packed));
            }
            case 1: {
                FloatingAppState floating = source;
                Density density2 = (Density) density;
                long packed = (((long) MathKt.roundToInt(floating.x)) << 32) | (MathKt.roundToInt(floating.y) & 0xffffffffL);
                return IntOffset.box_impl(IntOffset.constructor_impl(packed));
            }
            case 2: {
                FloatingAppState floating = source;
                Density density2 = (Density) density;
                long packed = (((long) MathKt.roundToInt(floating.x)) << 32) | (MathKt.roundToInt(floating.y) & 0xffffffffL);
                return IntOffset.box_impl(IntOffset.constructor_impl(packed));
            }
            case 3: {
                FloatingAppState floating = source;
                Density density2 = (Density) density;
                long packed = (((long) MathKt.roundToInt(floating.x)) << 32) | (MathKt.roundToInt(floating.y) & 0xffffffffL);
                return IntOffset.box_impl(IntOffset.constructor_impl(packed));
            }
            case 4: {
                FloatingAppState floating = source;
                Density density2 = (Density) density;
                return IntOffset.box_impl(IntOffset.constructor_impl((((long) MathKt.roundToInt(floating.x)) << 32) | (MathKt.roundToInt(floating.y) & 0xffffffffL)));
            }
            default: {
                FloatingAppState floating = source;
                Density density2 = (Density) density;
                return IntOffset.box_impl(IntOffset.constructor_impl((((long) MathKt.roundToInt(floating.x)) << 32) | (MathKt.roundToInt(floating.y) & 0xffffffffL)));
            }
        }
    }
}
