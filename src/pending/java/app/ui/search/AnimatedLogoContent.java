/*
 * Renders one label state of an AnimatedContent for a logo: builds a size-bounded, scaled
 * modifier, adds a remembered graphics layer carrying alphaValue, and hands both to
 * ComposeItemData.animatedLogo with logoStyle's animation settings. The trace start and end calls
 * run only while a composition trace is in progress.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.prefs.WallpaperState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.AnimatedContentScope;

public final class AnimatedLogoContent implements Function4 {
    public float rotation;
    public WallpaperState logoStyle;
    public float scale;
    public float alphaValue;
    public boolean pulsing;
    public boolean animating;
    public Function0 startIcon;
    public Function0 endIcon;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        float rotation = this.rotation;
        WallpaperState logoStyle = this.logoStyle;
        float scale = this.scale;
        float alphaValue = this.alphaValue;
        boolean pulsing = this.pulsing;
        boolean animating = this.animating;
        Function0 startIcon = this.startIcon;
        Function0 endIcon = this.endIcon;
        AnimatedContentScope scope = (AnimatedContentScope) o;
        String label = (String) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        // scope is only null-checked; it is otherwise unused.
        scope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1150764954, intValue, -1,
                    "com.example.home.esde.ui.AnimatedLogo.<anonymous>.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:593)");
        }
        // rotation is passed as the minimum width and the minimum height is 0; marqueeWidth and
        // marqueeHeight become the maximums in dp, and the result is scaled by scale.
        Modifier modifier = ScaleKt.scale(SizeKt.sizeIn_qDBjuR0$default(Modifier.Companion, rotation, 0.0F,
                Dp.constructor_impl(logoStyle.marqueeWidth), Dp.constructor_impl(logoStyle.marqueeHeight), 2, null), scale);
        // The layer object is cached in the composition and rebuilt only when alphaValue changes
        // or nothing is cached yet; the fence makes its c field visible before it is stored.
        boolean changed = composer.changed(alphaValue);
        Object o4 = composer.rememberedValue();
        if (changed || o4 == Composer.Companion.getEmpty()) {
            c0.i2_2 alphaLayer = new c0.i2_2(4);
            o4 = alphaLayer;
            alphaLayer.c = alphaValue;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(o4);
        }
        // animating picks the slot for startIcon: true sends it as the first icon and null as the
        // second, false swaps them. intValue >> 3 & 0xe shifts the incoming flags right by three
        // and keeps bits 1 to 3, e.g. 80 becomes 10.
        ComposeItemData.animatedLogo(label, GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) o4), pulsing,
                logoStyle.animationStyle, logoStyle.animationDuration, logoStyle.animationScale,
                animating ? startIcon : null, !animating ? startIcon : null, endIcon, composer, intValue >> 3 & 0xe);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
