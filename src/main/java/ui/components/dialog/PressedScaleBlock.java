/*
 * Graphics-layer setup for a pressed state. The caller sets pressed and offsetState, and each
 * invoke writes translation, shadow, scale and alpha onto the given GraphicsLayerScope. Both
 * variants apply identical values.
 */
package ui.components.dialog;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PressedScaleBlock implements Function1 {
    public boolean pressed;

    public MutableFloatState offsetState;

    public final int variant;

    public PressedScaleBlock(int variant) {
        this.variant = variant;
    }

    // Lifts, shadows and slightly enlarges the layer while it is pressed.
    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
            {
                boolean isPressed = this.pressed;

                FloatState offset = this.offsetState;

                final GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.getClass();
                // The offset is only read when pressed, because the ternary skips getFloatValue
                // otherwise. It is read again on each call, so a changed offsetState shows up on
                // the next invoke.
                layerScope.setTranslationY(isPressed ? offset.getFloatValue() : 0f);
                layerScope.setShadowElevation(isPressed ? 24f : 0f);
                // Example: when pressed, translationY equals the offset, shadow is 24, scale is
                // 1.03 on both axes and alpha is 0.92. When released, these return to 0, 0, 1, 1
                // and 1, an unaltered layer.
                layerScope.setScaleX(isPressed ? 1.03f : 1f);
                layerScope.setScaleY(isPressed ? 1.03f : 1f);
                layerScope.setAlpha(isPressed ? 0.92f : 1f);
                break;
            }
            default:
            {
                boolean isPressed = this.pressed;

                FloatState offset = this.offsetState;

                final GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.getClass();
                layerScope.setTranslationY(isPressed ? offset.getFloatValue() : 0f);
                layerScope.setShadowElevation(isPressed ? 24f : 0f);
                layerScope.setScaleX(isPressed ? 1.03f : 1f);
                layerScope.setScaleY(isPressed ? 1.03f : 1f);
                layerScope.setAlpha(isPressed ? 0.92f : 1f);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
