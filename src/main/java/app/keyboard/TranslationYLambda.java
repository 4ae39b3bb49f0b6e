/*
 * Acts either as a graphics-layer block that shifts content down by a float state, or as a
 * callback that stores incoming floats into that same state, depending on kind.
 */
package app.keyboard;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TranslationYLambda implements Function1 {
    public final int kind;
    /**
     * The int constructor leaves this null, so it must be assigned before invoke in every kind.
     */
    public MutableFloatState offsetState;

    public TranslationYLambda(int i) {
        kind = i;
    }

    /**
     * Fixes kind to 4, which falls into the default setter branch.
     */
    public TranslationYLambda(MutableFloatState mutableFloatState) {
        kind = 4;
        offsetState = mutableFloatState;
    }

    public final Object invoke(Object obj) {
        final int kind = this.kind;
        MutableFloatState offsetState = this.offsetState;
        switch (kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                float floatValue = offsetState.getFloatValue();
                // Negative offsets are clamped, so an offset of -30 gives no shift while 45 moves
                // the layer down 45 pixels.
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                graphicsLayerScope.setTranslationY(floatValue);
                break;
            case 1:
                // The argument must be a Float; any other type fails the cast before the state is
                // touched.
                offsetState.setFloatValue((float) ((Float) obj));
                break;
            case 2:
                offsetState.setFloatValue((float) ((Float) obj));
                break;
            case 3:
                offsetState.setFloatValue((float) ((Float) obj));
                break;
            default:
                offsetState.setFloatValue((float) ((Float) obj));
                break;
        }
        return Unit.INSTANCE;
    }
}
