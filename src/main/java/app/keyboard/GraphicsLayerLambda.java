/*
 * Applies fade, uniform scale and a height-relative vertical shift to a graphics layer, using
 * three fields the caller sets before each invocation.
 */
package app.keyboard;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
    public float alpha;
    public float scale;
    public float translationFactor;

    /**
     * For a layer 200 pixels tall with translationFactor 0.5, the layer moves down 100 pixels,
     * while a factor of 0 leaves it in place; scale is applied equally on both axes.
     */
    public final Object invoke(Object obj) {
        float f = this.alpha;
        float f2 = this.scale;
        float f3 = this.translationFactor;
        GraphicsLayerScope scope = (GraphicsLayerScope) obj;
        scope.getClass();
        scope.setAlpha(f);
        scope.setScaleX(f2);
        scope.setScaleY(f2);
        long size_NH_jbRc = scope.getSize_NH_jbRc();
        // the low 32 bits of the packed size hold the height
        scope.setTranslationY(Float.intBitsToFloat((int) (size_NH_jbRc & 4294967295L)) * f3);
        return Unit.INSTANCE;
    }
}
