/*
 * Builds the palette offered as color choices, in a fixed order: the theme's primary and secondary
 * colors, then white, light gray, dark gray, a theme gray, black and transparent. It reads theme
 * colors through the composer, so it must run during composition.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import animation.AndroidUtils;

import app.theme.ThemeColors;

import java.util.List;

public abstract class ColorOptionsKt {
    public static List standardColors(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(410921098, 6, -1, "dev.example.home.ui.util.ColorOptions.standardColors (ColorOptions.kt:18)");
        }
        // Each color is boxed because the list holds objects. Callers see the colors in this
        // order, with transparent last.
        List listOfAll = AndroidUtils.listOfAll(new Color[]{Color.box_impl(ThemeColors.getThemePrimaryColor(composer)), Color.box_impl(ThemeColors.getThemeSecondaryColor(composer)), Color.box_impl(Color.Companion.getWhite_0d7_KjU()), Color.box_impl(Color.Companion.getLightGray_0d7_KjU()), Color.box_impl(Color.Companion.getDarkGray_0d7_KjU()), Color.box_impl(ThemeColors.ColorSecondaryGray), Color.box_impl(Color.Companion.getBlack_0d7_KjU()), Color.box_impl(Color.Companion.getTransparent_0d7_KjU())});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return listOfAll;
    }
}
