/*
 * Draws one logo for the animated content. It builds a size-limited modifier, scales it, adds a
 * graphics layer whose block is remembered per offset value, and passes the result with the title
 * and layout settings to PanelComposable.logoImage. Its fields are set by AnimatedLogoContent, and
 * the title argument is the AnimatedContent target state.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.unit.Dp;

import app.setup.PlayerState;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Inner composable — the actual logo with its layout, scale and graphics-layer modifiers.
 */
public final class ScaledLogoContent implements Function4 {

    public float scale;
    public PlayerState layoutData;
    public float alpha;
    public float offset;
    public boolean clip;
    public boolean enabled;
    public Function0 onClick;

    @Override
    public Object invoke(Object scope, Object title, Object composer, Object $changed) {
        int changed = (Integer) $changed;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2005553318, changed, -1, "jr.brian.home.esde.ui.AnimatedLogo.<anonymous>.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:548)");
        }

        // Minimum width is scale, the bounce offset, and maximum width and height are the logo
        // size in Dp. With a width of 200 and a distance of 0.1, the logo is at least 20 wide.
        Modifier logoMod = SizeKt.sizeIn_qDBjuR0$default(Modifier.Companion, scale, 0.0f, Dp.constructor_impl(layoutData.logoWidth), Dp.constructor_impl(layoutData.logoHeight), 2, null);

        // Scales by the alpha field, which holds offsetX from AnimatedLogoContent.
        Modifier graphicsLayerParams = ScaleKt.scale(logoMod, alpha);

        // Graphics-layer block, recreated only when offset changes
        boolean offsetChanged = ((Composer) composer).changed(offset);
        Object graphicsLambda = ((Composer) composer).rememberedValue();
        // The block is rebuilt only when offset changes, and otherwise the remembered one is
        // reused, so graphicsLayer receives the same object across recompositions.
        if (offsetChanged || graphicsLambda == Composer.Companion.getEmpty()) {
            c0.d2_2 boundLayer = new c0.d2_2(1);
            graphicsLambda = boundLayer;
            boundLayer.c = offset;
            VarHandle.storeStoreFence();
            ((Composer) composer).updateRememberedValue(graphicsLambda);
        }

        Modifier graphicsLayerParams2 = GraphicsLayerModifierKt.graphicsLayer(graphicsLayerParams, (Function1) graphicsLambda);

        // The callback fills one of the two click slots, depending on enabled
        PanelComposable.logoImage((String) title, graphicsLayerParams2,
                clip, layoutData.logoFit, layoutData.logoAlignment, layoutData.logoTint, enabled ? onClick : null,
                !enabled ? onClick : null, (Composer)
                        composer, changed >> 3 & 0xe
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
