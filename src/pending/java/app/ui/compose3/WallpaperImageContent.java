/*
 * The content lambda for an AnimatedContent that draws one wallpaper layer for each target state.
 * The size comes from the state, and the captured offsets, screen type and gamepad mode pass
 * through unchanged to wallpaperImageLayer.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.prefs.AnimationStyle;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function4;

public final class WallpaperImageContent implements Function4 {
    public AnimationStyle currentScreenType;
    public int gamepadMode;
    public float offsetX;
    public float offsetY;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (WallpaperAnimationState) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(AnimatedContentScope animatedContent, WallpaperAnimationState state, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-944476036, i, -1, "com.example.home.esde.ui.AnimatedWallpaperImage.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:321)");
        }
        // The fraction applies to both width and height. For example, a smallSizeScale of 0.8
        // fills 80% of the parent, and otherwise the layer fills all of it.
        Modifier modifier = state.useSmallSize ? SizeKt.fillMaxSize(Modifier.Companion, state.smallSizeScale) : SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // Passing 0 as the changed flags leaves every argument's stability unknown to the callee,
        // so it compares them itself.
        PanelComposable.wallpaperImageLayer(state.imagePath, modifier, this.offsetX, this.currentScreenType, this.gamepadMode, this.offsetY, state.backgroundScaleMode, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
