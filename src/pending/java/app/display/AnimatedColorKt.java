/*
 * Produces a color that keeps shifting between theme colors during composition. One looping
 * transition drives two color animations: primary to accent with a period of 600, and accent to
 * secondary with 900. Each reverses on every repeat. Because the periods differ, the even blend of
 * the two drifts rather than repeating in step. The result is a packed color long, read again on
 * each recomposition.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import animator.AnimationHelper;
import animator.EasingCurves;
import animator.LoopingTransition;
import animator.RepeatStyle;
import animator.RunningAnimation;

import motion.ColorAnimations;

import app.theme.ThemeColors;

public abstract class AnimatedColorKt {
    // Blends two looping theme-color animations, or returns the fallback color when animation is off.
    public static final long animatedColor(boolean z, long j, Composer composer, int i, int i2) {
        // i2 is a mask of defaulted arguments. Bit 1 means z was left out and becomes true, and
        // bit 2 means j was left out and becomes white.
        if ((i2 & 1) != 0) {
            z = true;
        }
        if ((i2 & 2) != 0) {
            j = Color.Companion.getWhite_0d7_KjU();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-309234873, i, -1, "dev.example.home.ui.util.animatedColor (AnimatedColor.kt:20)");
        }
        // The transition and both animations are set up on every call, whatever z is, so the
        // composition sees the same calls in both branches.
        LoopingTransition transition = AnimationHelper.rememberLooping(composer, 6);
        RunningAnimation first = ColorAnimations.animate(transition, ThemeColors.getThemePrimaryColor(composer), ThemeColors.getThemeAccentColor(composer), AnimationHelper.repeating(AnimationHelper.timed(600, 0, EasingCurves.standard, 2), RepeatStyle.Reverse, 0L, 4), "romIconColor1", composer);
        RunningAnimation second = ColorAnimations.animate(transition, ThemeColors.getThemeAccentColor(composer), ThemeColors.getThemeSecondaryColor(composer), AnimationHelper.repeating(AnimationHelper.timed(900, 0, EasingCurves.standard, 2), RepeatStyle.Reverse, 0L, 4), "romIconColor2", composer);
        // A lerp at 0.5 takes the even mix of the two current values. For example, when both sit
        // at their start colors, the result lies halfway between primary and accent.
        long color = z ? ColorKt.lerp_jxsXWHM(((Color) first.state.getValue()).unbox_impl(), ((Color) second.state.getValue()).unbox_impl(), 0.5f) : j;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
