/*
 * Theme artwork look helpers. Two static composition locals supply a ThemeArtLook and a value
 * source, and createLook builds a look only when some tint or factor is given. applyArtLook
 * decorates a modifier from the provided look, and isNearWhite tests a colour for white within a
 * small tolerance.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import app.links.ActionHandler;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;

import app.theme5.ThemeTint;

public abstract class ThemeArtLooks {
    public static final ProvidableCompositionLocal alphaLocal = CompositionLocalKt.staticCompositionLocalOf(new CompositionValueSupplier(0));
    public static final ProvidableCompositionLocal alphaSourceLocal = CompositionLocalKt.staticCompositionLocalOf(new CompositionValueSupplier(0));

    /**
     * All four channels, alpha included, must be at least 0.999, so a translucent white returns
     * false.
     */
    public static final boolean isNearWhite(long j) {
        return Color.getRed_impl(j) >= 0.999f && Color.getGreen_impl(j) >= 0.999f && Color.getBlue_impl(j) >= 0.999f && Color.getAlpha_impl(j) >= 0.999f;
    }

    /**
     * Returns null only when all four arguments are null, and a missing factor defaults to 1.
     * Example: createLook(null, null, 0.5f, null) gives a look with factors 0.5 and 1.
     */
    public static final ThemeArtLook createLook(ThemeTint themeTint, ThemeTint themeTint2, Float f, Float f2) {
        if (themeTint == null && themeTint2 == null && f == null && f2 == null) {
            return null;
        }
        return new ThemeArtLook(themeTint, themeTint2, f != null ? f.floatValue() : 1.0f, f2 != null ? f2.floatValue() : 1.0f);
    }

    public static final Modifier applyArtLook(int i, Composer $composer, Modifier modifier, String layerId) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1725658202, i, -1, "com.example.launcher.themekit.themeArtLook (ThemeArtLook.kt:118)");
        }
        // Both locals are read on every call, so the result follows the nearest provider; a null
        // look returns the modifier unchanged.
        ThemeArtLook composeItemHolder = (ThemeArtLook) $composer.consume(alphaLocal);
        Function0 function0 = (Function0) $composer.consume(alphaSourceLocal);
        if (composeItemHolder != null) {
            // Applied in order: a graphics layer, then a content draw through an ActionHandler
            // holding the look, layerId and source, then a cached draw whose sizeSource is an
            // AlphaInvoke that interpolates the look at the source's current value.
            Modifier modifierGraphicsLayer = GraphicsLayerModifierKt.graphicsLayer(modifier, new MappingFunction(2));
            ActionHandler handler = new ActionHandler(13);
            handler.first = composeItemHolder;
            handler.second = layerId;
            handler.third = function0;
            VarHandle.storeStoreFence();
            Modifier modifierDrawWithContent = DrawModifierKt.drawWithContent(modifierGraphicsLayer, handler);
            AlphaInvoke alphaInvoke = new AlphaInvoke(0);
            alphaInvoke.alphaHolder = composeItemHolder;
            alphaInvoke.alphaSource = function0;
            VarHandle.storeStoreFence();
            ThemeArtDrawModifier themeArtDrawModifier = new ThemeArtDrawModifier(0);
            // A progress of 0 makes the cached rect match the drawing bounds with no enlargement.
            themeArtDrawModifier.progress = 0.0f;
            themeArtDrawModifier.sizeSource = alphaInvoke;
            VarHandle.storeStoreFence();
            modifier = DrawModifierKt.drawWithCache(modifierDrawWithContent, themeArtDrawModifier);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return modifier;
    }
}
