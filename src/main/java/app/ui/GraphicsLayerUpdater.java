/*
 * Applies a lift effect to a graphics layer. While expanded is true, the layer follows offset
 * vertically, gains a shadow, grows slightly and fades a little. Otherwise all five properties go
 * back to neutral. Every kind runs identical code, and expanded and offset must be assigned before
 * the function is invoked.
 */
package app.ui;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerUpdater implements Function1 {
    public boolean expanded;
    public MutableFloatState offset;
    public final int kind;

    public GraphicsLayerUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    boolean expanded = this.expanded;
                    FloatState offset = this.offset;
                    // The argument is the GraphicsLayerScope of the layer block. getClass on it
                    // throws NullPointerException for null before any property is set.
                    GraphicsLayerScope scope = (GraphicsLayerScope) value;
                    scope.getClass();
                    // Worked values when expanded: an offset of 40 gives translationY 40, shadow
                    // 24, scale 1.03 and alpha 0.92. Collapsed gives 0, 0, 1 and 1. The offset is
                    // read inside the block, so each invocation sees its current value.
                    scope.setTranslationY(expanded ? offset.getFloatValue() : 0.0F);
                    scope.setShadowElevation(expanded ? 24.0F : 0.0F);
                    scope.setScaleX(expanded ? 1.03F : 1.0F);
                    // The condition is written inverted, but the result always equals the scaleX
                    // value, so both axes scale together.
                    scope.setScaleY(!expanded ? 1.0F : 1.03F);
                    scope.setAlpha(expanded ? 0.92F : 1.0F);
                    break;
                }
            default:
                {
                    boolean expanded = this.expanded;
                    FloatState offset = this.offset;
                    GraphicsLayerScope scope = (GraphicsLayerScope) value;
                    scope.getClass();
                    scope.setTranslationY(expanded ? offset.getFloatValue() : 0.0F);
                    scope.setShadowElevation(expanded ? 24.0F : 0.0F);
                    scope.setScaleX(expanded ? 1.03F : 1.0F);
                    scope.setScaleY(!expanded ? 1.0F : 1.03F);
                    scope.setAlpha(expanded ? 0.92F : 1.0F);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
