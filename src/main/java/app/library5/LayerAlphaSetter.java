/*
 * A graphics-layer callback that calls the config's onLongClick supplier on every invocation and
 * applies the result as the layer alpha, so the alpha follows whatever the supplier returns at
 * that moment. Both variants do the same work, and musicRepo must be set before invoke.
 */
package app.library5;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LayerAlphaSetter implements Function1 {
    public LibraryCardConfig musicRepo;

    public final int variant;

    public LayerAlphaSetter(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope;
        int variant = this.variant;
        LibraryCardConfig config = this.musicRepo;
        switch (variant) {
            case 0:
                graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                // The supplier's result is cast to Number and converted with floatValue, so a
                // Double 0.5 becomes alpha 0.5f; any result that is not a Number throws
                // ClassCastException.
                graphicsLayerScope.setAlpha(((Number) config.onLongClick.invoke()).floatValue());
                break;
            default:
                graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                graphicsLayerScope.setAlpha(((Number) config.onLongClick.invoke()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
