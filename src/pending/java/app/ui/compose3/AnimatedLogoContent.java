/*
 * Content block for the animated logo. When invoked with the composer, it computes a bounce
 * offset, remembers a TransitionSpecProvider keyed on animate, and wraps a new ScaledLogoContent
 * in a remembered composable lambda. It then passes both to AnimatedContent with title as the
 * target state, so a change of title runs the remembered spec between the old and new logo, with
 * ScaledLogoContent drawing each one.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import app.setup.PlayerState;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedContentKt;

/**
 * Animated logo body: shows the logo inside an animated content block labelled "LogoBounce",
 * keyed by the logo title.
 */
public final class AnimatedLogoContent implements Function3 {

    public float bounceDistance;
    public String title;
    public boolean animate;
    public float offsetX;
    public float offsetY;
    public boolean visible;
    public boolean enabledFlag;
    public PlayerState layoutData;
    public Function0 onFinished;

    @Override
    public Object invoke(Object scope, Object composer, Object $changed) {
        int changed = (Integer) $changed;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1745829840, changed, -1,
                    "jr.brian.home.esde.ui.AnimatedLogo.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:528)");
        }

        // Logo width times bounceDistance, expressed as Dp; for example, a width of 200 and a
        // distance of 0.1 give 20.
        float bounceOffset = Dp.constructor_impl(layoutData.logoWidth * bounceDistance);

        // Transition spec, recreated only when animate changes
        boolean animateChanged = ((Composer) composer).changed(animate);
        Object lambdaVal = ((Composer) composer).rememberedValue();
        // Rebuilding when animate changes keeps the stored spec's bounce value current. On the
        // first composition the slot holds Empty, so a spec is always created once.
        if (animateChanged || lambdaVal == Composer.Companion.getEmpty()) {
            TransitionSpecProvider boundSpec = new TransitionSpecProvider();
            lambdaVal = boundSpec;
            boundSpec.bounce = animate;
            // The fence orders the field write before the object is stored and read elsewhere.
            VarHandle.storeStoreFence();
            ((Composer) composer).updateRememberedValue(lambdaVal);
        }

        // Fields are handed over under new names: bounceOffset becomes scale, offsetX becomes
        // alpha, offsetY becomes offset, visible becomes clip and enabledFlag becomes enabled.
        ScaledLogoContent logoContent = new ScaledLogoContent();
        logoContent.scale = bounceOffset;
        logoContent.layoutData = layoutData;
        logoContent.alpha = offsetX;
        logoContent.offset = offsetY;
        logoContent.clip = visible;
        logoContent.enabled = enabledFlag;
        logoContent.onClick = onFinished;
        VarHandle.storeStoreFence();

        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                -2005553318, true, logoContent,
                (Composer) composer, 54);

        AnimatedContentKt.AnimatedContent(title, null, (Function1) lambdaVal, null, "LogoBounce", null, (kotlin.jvm.functions.Function4) content, (Composer) composer, 1597440, 42);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
