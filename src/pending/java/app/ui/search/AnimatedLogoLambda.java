/*
 * Composable content lambda that draws an animated logo. It reads its captured settings, remembers
 * two helper lambdas in the Composer, packs the layout values into an AnimatedLogoContent, and
 * hands everything to AnimatedContent keyed on the title. Only the first helper depends on
 * isActive and is rebuilt when it changes; the second is created once. o2 is the Composer and o3
 * the changed mask.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.prefs.WallpaperState;
import app.settings2.ConfigCopier;
import app.update.UiCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentKt;

/**
 * Content of the animated logo: wraps the logo in a bouncing animated container.
 */
public final class AnimatedLogoLambda implements Function3 {
    public WallpaperState logoStyle;
    public float scale;
    public String title;
    public boolean isActive;
    public float offsetX;
    public float offsetY;
    public boolean isVisible;
    public boolean isEnabled;
    public Function0 onClick;
    public Function0 onLongClick;

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        WallpaperState logoStyle = this.logoStyle;
        float scale = this.scale;
        String title = this.title;
        boolean isActive = this.isActive;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        boolean isVisible = this.isVisible;
        boolean isEnabled = this.isEnabled;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Composer composer = (Composer) o2;
        int changed = (Integer) o3;
        // The trace start here is paired with traceEventEnd before return, and both run only while
        // a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1350748740, changed, -1, "jr.brian.home.esde.ui.AnimatedLogo.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:567)");
        }
        // The marquee width is multiplied by scale and wrapped as Dp; for example, 200 with scale
        // 1.5 gives 300 dp.
        float resolvedWidth = Dp.constructor_impl(logoStyle.marqueeWidth * scale);
        boolean activeChanged = composer.changed(isActive);
        Object activeCheck = composer.rememberedValue();
        // The helper is rebuilt when isActive differs from the last composition or nothing is
        // remembered yet. Otherwise the remembered instance is reused, so its identity stays
        // stable across recompositions.
        if (activeChanged || activeCheck == Composer.Companion.getEmpty()) {
            ConfigCopier copier = new ConfigCopier(23);
            activeCheck = copier;
            copier.flag = isActive;
            // Orders the flag store before the store that hands the helper to the composer, so the
            // helper is complete when it is published.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(copier);
        }

        Function1 onClickLambda = (Function1) activeCheck;
        Object alpha = composer.rememberedValue();
        // There is no key, so this helper is created on the first composition only and reused
        // after that.
        if (alpha == Composer.Companion.getEmpty()) {
            UiCallbacks callbacks = new UiCallbacks(19);
            alpha = callbacks;
            composer.updateRememberedValue(callbacks);
        }
        Function1 longClickLambda = (Function1) alpha;
        // The fields take values under other names. rotation holds the resolved width, scale and
        // alphaValue hold the x and y offsets, pulsing and animating hold the visible and enabled
        // flags, and startIcon and endIcon hold the two click handlers.
        AnimatedLogoContent animatedBounceBox = new AnimatedLogoContent();
        animatedBounceBox.rotation = resolvedWidth;
        animatedBounceBox.logoStyle = logoStyle;
        animatedBounceBox.scale = offsetX;
        animatedBounceBox.alphaValue = offsetY;
        animatedBounceBox.pulsing = isVisible;
        animatedBounceBox.animating = isEnabled;
        animatedBounceBox.startIcon = onClick;
        animatedBounceBox.endIcon = onLongClick;
        VarHandle.storeStoreFence();
        // title is the target state, so a new title animates from the old content to the new. In
        // AnimatedContent's parameter order, the first remembered helper is the transition spec
        // and the second is the content key.
        AnimatedContentKt.AnimatedContent(title, null, onClickLambda, null, "LogoBounce", longClickLambda, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(-1150764954, true, animatedBounceBox, composer, 54), composer, 1794048, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
