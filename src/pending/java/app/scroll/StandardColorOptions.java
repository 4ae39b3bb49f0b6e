/*
 * Builds the eight standard color choices during composition, in this order: theme primary, theme
 * tertiary, white, light gray, dark gray, ThemeColors.darkColor, black and transparent. Each
 * packed color is boxed into a Color so it can go in the array that is passed to v_2.L, and its
 * result is returned.
 */
package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.feed.ThemeColors;

import app.util2.v_2;

import java.util.List;

public abstract class StandardColorOptions {
    public static final List standardColors(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(410921098, 6, -1, "com.example.home.ui.util.ColorOptions.standardColors (ColorOptions.kt:18)");
        }
        Color[] colors = new Color[8];
        // Theme colors are read through $composer, so the first two entries follow the current
        // theme.
        colors[0] = Color.box_impl(ThemeColors.primaryColor($composer));
        colors[1] = Color.box_impl(ThemeColors.tertiaryColor($composer));
        Color.Companion companion = Color.Companion;
        colors[2] = Color.box_impl(companion.getWhite_0d7_KjU());
        colors[3] = Color.box_impl(companion.getLightGray_0d7_KjU());
        colors[4] = Color.box_impl(companion.getDarkGray_0d7_KjU());
        colors[5] = Color.box_impl(ThemeColors.darkColor);
        colors[6] = Color.box_impl(companion.getBlack_0d7_KjU());
        colors[7] = Color.box_impl(companion.getTransparent_0d7_KjU());
        List result = v_2.L(colors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
