/*
 * A single Function1 class that serves as several small Compose callbacks, chosen by the kind
 * given at construction. Every branch reads the shared alpha State on each call, so the callback
 * sees the latest value without being rebuilt. Kind 0 turns a Dp into a vertical IntOffset through
 * the given Density. Kinds 1 and 2 pass an Integer to a Function1 held in the state, and kind 3
 * calls a Function0 from it, ignoring the Offset. Every other kind sets a graphics layer's alpha.
 */
package app.library5;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetLambda implements Function1 {
    public final int kind;

    public OffsetLambda(int kind) {
        this.kind = kind;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Density density = (Density) obj;
                density.getClass();
                // The rounded pixel count goes into the low 32 bits, which IntOffset treats as y,
                // and x is zero. For example, 8dp at density 2 gives y 16. The mask keeps a
                // negative count from spilling into x.
                return IntOffset.box_impl(IntOffset.constructor_impl((((long) density.roundToPx_0680j_4(((Dp) this.alpha.getValue()).unbox_impl())) & 4294967295L) | (0 << 32)));
            case 1:
                ((Integer) obj).intValue();
                ((Function1) this.alpha.getValue()).invoke((Integer) obj);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj).intValue();
                ((Function1) this.alpha.getValue()).invoke((Integer) obj);
                return Unit.INSTANCE;
            case 3:
                Offset offset = (Offset) obj;
                ((Function0) this.alpha.getValue()).invoke();
                return Unit.INSTANCE;
            case 4:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                graphicsLayerScope.setAlpha(((Number) this.alpha.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                graphicsLayerScope2.getClass();
                graphicsLayerScope2.setAlpha(((Number) this.alpha.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The type held in alpha must match the kind: Dp, Function1, Function0 or Number. A mismatch
     * throws ClassCastException at the cast.
     */
    public State alpha;
}
