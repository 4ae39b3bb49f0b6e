/*
 * Sets a graphics layer's alpha from the current value of an artwork loader's fade animatable. The
 * constructor id picks the branch once: branch 0 uses one minus the value, and every other id uses
 * the value directly. The loader field must be assigned before the block is first invoked.
 */
package app.library5;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaLayerBlock implements Function1 {
    /**
     * Read again on each invocation, so the alpha follows the animatable as it moves.
     */
    public ArtworkLoader $this_AnimatedArtworkPlaceholder;
    public final int $r8$classId;

    public AlphaLayerBlock(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: with the fade value at 0.25, id 0 sets alpha 0.75, while id 1 or any other id
        // sets 0.25.
        switch (this.$r8$classId) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.setAlpha(1.0f - ((Number) this.$this_AnimatedArtworkPlaceholder.fadeAnimatable.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) obj;
                graphicsLayer2.setAlpha(((Number) this.$this_AnimatedArtworkPlaceholder.fadeAnimatable.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayer3 = (GraphicsLayerScope) obj;
                graphicsLayer3.setAlpha(((Number) this.$this_AnimatedArtworkPlaceholder.fadeAnimatable.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
