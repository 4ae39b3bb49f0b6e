/*
 * Renders one WallpaperAnimationState target of an AnimatedContent: picks a fill size from the
 * state, then calls ComposeItemData.animatedWallpaperImage with the state's path and scale mode
 * plus the stored alpha and animation settings.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.prefs.AnimationStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.AnimatedContentScope;

public final class AnimatedWallpaperImageContent implements Function4 {
    public float imageAlpha;
    public AnimationStyle animationStyle;
    public int animationDuration;
    public float animationScale;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        float imageAlpha = this.imageAlpha;
        AnimationStyle animationStyle = this.animationStyle;
        int animationDuration = this.animationDuration;
        float animationScale = this.animationScale;
        AnimatedContentScope scope = (AnimatedContentScope) o;
        WallpaperAnimationState state = (WallpaperAnimationState) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        // Both lambda arguments are only null-checked here; scope is otherwise unused.
        scope.getClass();
        state.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-944476036, intValue, -1,
                    "com.example.home.esde.ui.AnimatedWallpaperImage.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:359)");
        }
        // With useSmallSize set the image fills smallSizeScale of the available space, e.g. 0.8
        // gives 80% of width and height; otherwise it fills all of it.
        Modifier modifier = state.useSmallSize ? SizeKt.fillMaxSize(Modifier.Companion, state.smallSizeScale)
                : SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        // The flags argument is passed as 0 rather than derived from intValue.
        ComposeItemData.animatedWallpaperImage(state.imagePath, modifier, imageAlpha, animationStyle,
                animationDuration, animationScale, state.backgroundScaleMode, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
