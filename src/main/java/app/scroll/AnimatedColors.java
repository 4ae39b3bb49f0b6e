/*
 * Composable helper that returns a color cycling through the theme's primary, secondary and
 * tertiary colors while enabled is true, and a fixed color otherwise. One remembered infinite
 * transition drives two reversing color animations at different speeds, and each recomposition
 * blends their current values. It reads theme colors through the Composer, so it must run during
 * composition.
 */
package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.animation.core.Easing;

import androidx.compose.animation.TransitionKt;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.EasingKt;

import app.feed.ThemeColors;
import androidx.compose.runtime.State;

public abstract class AnimatedColors {
    public static final long animatedColor(boolean enabled, long color, Composer $composer, int $changed, int $default) {
        // Bit 1 of $default being set means enabled was left out, so it defaults to true; bit 2
        // likewise replaces color with white.
        if (($default & 1) != 0) {
            enabled = true;
        }
        long color2 = color;
        if (($default & 2) != 0) {
            color2 = Color.Companion.getWhite_0d7_KjU();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-309234873, $changed, -1, "com.example.home.ui.util.animatedColor (AnimatedColor.kt:20)");
        }
        Composer drawWriterSession = $composer;
        // The transition and both animations are created whatever enabled is, so only the returned
        // value depends on it.
        InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition("InfiniteTransition", drawWriterSession, 6, 1);
        long finalColor1 = ThemeColors.INSTANCE.primaryColor_WaAFU9c(drawWriterSession, 0);
        long finalColor2 = ThemeColors.INSTANCE.secondaryColor_WaAFU9c(drawWriterSession, 0);
        Easing it = EasingKt.getLinearEasing();
        // The color goes from primary to secondary over a linear 600 ms and then back, so one full
        // swing takes 1200 ms.
        State color1 = TransitionKt.animateColor_DTcfvLk(infiniteTransition, finalColor1, finalColor2, AnimationSpecKt.infiniteRepeatable_9IiC70o$default(AnimationSpecKt.tween$default(600, 0, it, 2, null), RepeatMode.Reverse, 0L, 4, null), "romIconColor1", drawWriterSession, 0, 0);
        // The color goes from secondary to tertiary over 900 ms each way, an 1800 ms swing; with
        // the 1200 ms swing above, the blended color repeats every 3600 ms.
        State color22 = TransitionKt.animateColor_DTcfvLk(infiniteTransition, ThemeColors.INSTANCE.secondaryColor_WaAFU9c(drawWriterSession, 0), ThemeColors.INSTANCE.tertiaryColor_WaAFU9c(drawWriterSession, 0), AnimationSpecKt.infiniteRepeatable_9IiC70o$default(AnimationSpecKt.tween$default(900, 0, it, 2, null), RepeatMode.Reverse, 0L, 4, null), "romIconColor2", drawWriterSession, 0, 0);
        // Fraction 0.5 gives the color halfway between the two current animated values; when
        // disabled, color2 is returned without any blending.
        long result = enabled ? ColorKt.lerp_jxsXWHM(((Color) color1.getValue()).unbox_impl(), ((Color) color22.getValue()).unbox_impl(), 0.5f) : color2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
