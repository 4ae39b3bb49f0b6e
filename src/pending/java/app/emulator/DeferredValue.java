/*
 * Zero-argument factory whose kind picks what invoke returns. Kind 0 gives an empty List array and
 * kind 1 an empty Pair array, each sized to the Flow array held in target. Any other kind boxes a
 * Color blended between the CardState's start and end colors, at the fraction
 * AnimationCurves.standard gives for 0. target must be set to the matching type before invoke, or
 * the cast fails.
 */
package app.emulator;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.animation3.AnimationCurves;
import app.ui2.CardColors;
import app.ui2.CardState;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

import java.util.List;
import kotlin.Pair;

public final class DeferredValue implements Function0 {

    public final int kind;

    public Object target;

    public DeferredValue(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new List[((Flow[]) this.target).length];
            case 1:
                return new Pair[((Flow[]) this.target).length];
            default:
                CardColors colors = ((CardState) this.target).colors;
                return Color.box_impl(ColorKt.lerp_jxsXWHM(colors.start, colors.end, AnimationCurves.standard.transform(0.0F)));
        }
    }
}
