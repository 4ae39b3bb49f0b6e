/*
 * Graphics-layer block that reads an animated value from state and uses it to move or fade the
 * layer it is given. The kind chooses the effect, and state and distance must both be set before
 * the first call.
 */
package app.library5;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animatable;

public final class GraphicsLayerBlock implements Function1 {
    public Animatable state;
    public float distance;
    public final int kind;

    public GraphicsLayerBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object layer) {
        switch (this.kind) {
            case 0:
                // Shifts the layer vertically by the animated value.
                Animatable animatable = this.state;
                float dy = this.distance;
                GraphicsLayerScope scope = (GraphicsLayerScope) layer;
                // Example: value 1 and distance 100 give 100 - 8.5 = 91.5, and value 0 gives -8.5.
                scope.setTranslationY(((Number) animatable.getValue()).floatValue() * dy - dy * 0.16999996f / 2.0f);
                break;
            default:
                // Fades in while sliding up from the given distance.
                animatable = this.state;
                dy = this.distance;
                scope = (GraphicsLayerScope) layer;
                scope.setAlpha(((Number) animatable.getValue()).floatValue());
                // Value 0 gives alpha 0 and the full distance as the offset; value 1 gives full
                // alpha and offset 0.
                scope.setTranslationY((1.0f - ((Number) animatable.getValue()).floatValue()) * dy);
        }
        return Unit.INSTANCE;
    }
}
