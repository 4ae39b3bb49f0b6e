package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.animation.core.Easing;

import androidx.compose.animation.TransitionKt;

import app.animation3.c_2;
import app.animation3.e0_2;
import app.animation3.g0_2;
import app.animation3.r0_2;
import app.animation3.w_2;

import app.feed.ThemeColors;

public abstract class AnimatedColors {
    /**
     * Bits of $default mark omitted arguments. Bit 1 means enabled defaults to true, and bit 2
     * means color defaults to white.
     */
    public static final long animatedColor(boolean enabled, long color, Composer $composer, int $changed, int $default) {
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
        g0_2 infiniteTransition = c_2.h(drawWriterSession, 6);
        long finalColor1 = ThemeColors.primaryColor(drawWriterSession);
        long finalColor2 = ThemeColors.secondaryColor(drawWriterSession);
        Easing it = w_2.c;
        // Both transitions are created on every composition, even when disabled, so the call order
        // and labels stay stable.
        e0_2 color1 = TransitionKt.animateColor_DTcfvLk(infiniteTransition, finalColor1, finalColor2, c_2.g(c_2.k(600, 0, it, 2), r0_2.Reverse, 0L, 4), "romIconColor1", drawWriterSession, 0, 0);
        e0_2 color22 = TransitionKt.animateColor_DTcfvLk(infiniteTransition, ThemeColors.secondaryColor(drawWriterSession), ThemeColors.tertiaryColor(drawWriterSession), c_2.g(c_2.k(900, 0, it, 2), r0_2.Reverse, 0L, 4), "romIconColor2", drawWriterSession, 0, 0);
        // When enabled, the result is an even 50% mix of the two animated colours. color2 is
        // returned only when disabled.
        long result = enabled ? ColorKt.lerp_jxsXWHM(((Color) color1.e.getValue()).unbox_impl(), ((Color) color22.e.getValue()).unbox_impl(), 0.5f) : color2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
