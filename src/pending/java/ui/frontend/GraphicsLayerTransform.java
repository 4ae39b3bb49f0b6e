/*
 * Applies a vertical offset and a uniform scale to a graphics layer. The offset is scaled by
 * offsetState, and clipping is off so the content may draw beyond its bounds.
 */
package ui.frontend;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerTransform implements Function1 {
    public float fadeDistance;
    public float fraction;
    public State offsetState;
    public float scale;

    @Override
    public final Object invoke(Object scopeArg) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scopeArg;
        float spacingOffset = -graphicsLayerScope.toPx_0680j_4(SystemGridKt.gridSpacing);
        // At density 2, fadeDistance 40dp and fraction 0.5 give 40px; a gridSpacing of 8dp
        // subtracts 16px, so an offsetState of 1 moves the layer down 24px.
        float distance = graphicsLayerScope.toPx_0680j_4(this.fadeDistance) * this.fraction + spacingOffset;
        graphicsLayerScope.setTranslationY(((Number) this.offsetState.getValue()).floatValue() * distance);
        graphicsLayerScope.setScaleX(this.scale);
        graphicsLayerScope.setScaleY(this.scale);
        graphicsLayerScope.setClip(false);
        return Unit.INSTANCE;
    }
}
