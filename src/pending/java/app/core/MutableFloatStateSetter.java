/*
 * Float callbacks over one shared MutableFloatState, with kind choosing the direction. Kinds 0 to
 * 3 write the incoming Float into the state. Any other kind reads the state and applies it as a
 * graphics layer's vertical translation. state must be assigned before invoke().
 */
package app.core;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import jr.brian.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MutableFloatStateSetter implements Function1 {
    public final int kind;
    public MutableFloatState state;

    public MutableFloatStateSetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableFloatState mutableFloatState = this.state;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException if the argument is null; kinds 1 to 3 unbox
                // the same way.
                float floatValue = (Float) obj;
                MutableSharedFlow eventFlow = MainActivity.VIDEO_EVENTS_FLOW;
                mutableFloatState.setFloatValue(floatValue);
                return unit;
            case 1:
                mutableFloatState.setFloatValue((Float) obj);
                return unit;
            case 2:
                mutableFloatState.setFloatValue((Float) obj);
                return unit;
            case 3:
                mutableFloatState.setFloatValue((Float) obj);
                return unit;
            default:
                // moves the layer down by the state's value, never up
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float floatValue2 = mutableFloatState.getFloatValue();
                // Negative values clamp to 0: for example -12.5 gives no shift, while 40 shifts
                // the layer by 40 pixels.
                if (floatValue2 < 0.0f) {
                    floatValue2 = 0.0f;
                }
                graphicsLayerScope.setTranslationY(floatValue2);
                return unit;
        }
    }
}
