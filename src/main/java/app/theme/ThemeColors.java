/*
 * Supplies the app's fixed palette and the colors that composables read at run time. The fixed
 * colors are packed Compose Color values, built once in the static initializer. The getters must
 * run during composition with the current Composer. They read either the OLED-mode manager or the
 * theme settings view model from composition locals. They then either pick between two fixed
 * colors or return a color from the current theme. Every getter wraps its work in start and end
 * trace events, which are emitted only while tracing is active.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.locals.LocalOledMode;
import app.locals.LocalThemeSettings;
import app.locals.OledModeManager;
import app.locals.SettingsViewModel;

/**
 * Abstract and all-static, so it serves only as a namespace for the palette and the composable
 * lookups.
 */
public abstract class ThemeColors {

    public static final int DefaultZero;

    /**
     * Each color field holds the long that ColorKt.Color returns, which is the packed Compose
     * Color, so it can be used wherever a Color value is expected.
     */
    public static final long ColorPinkRed;

    public static final long ColorDeepBlue;

    public static final long ColorDarkNavy;

    public static final long ColorDarkBackground;

    public static final long ColorCardDark;

    public static final long ColorSurfaceDim;

    public static final long ColorBlack;

    public static final long ColorSecondaryGray;

    public static final long ColorGold;

    public static final long ColorGreen;

    public static final long ColorAmber;

    public static final long ColorOrange;

    public static final long ColorRed;

    static {
        // Runs once when the class loads, so the getters return these same values rather than
        // building colors on every call.
        DefaultZero = 0;
        ColorPinkRed = ColorKt.Color(4293477728L);
        ColorDeepBlue = ColorKt.Color(4279186528L);
        ColorDarkNavy = ColorKt.Color(4279900718L);
        ColorDarkBackground = ColorKt.Color(4278849063L);
        ColorCardDark = ColorKt.Color(4280163886L);
        ColorSurfaceDim = ColorKt.Color(4279640382L);
        ColorBlack = ColorKt.Color(4278190080L);
        ColorSecondaryGray = ColorKt.Color(4280361249L);
        ColorGold = ColorKt.Color(4294956800L);
        ColorGreen = ColorKt.Color(4283215696L);
        ColorAmber = ColorKt.Color(4294951175L);
        ColorOrange = ColorKt.Color(4294940672L);
        ColorRed = ColorKt.Color(4294198070L);
    }

    /**
     * Property-style entry point that delegates to oledBackgroundColor and adds an outer trace
     * section around it.
     */
    public static final long getOledBackgroundColor(Composer $composer) {
        // Trace sections are recorded only while Compose tracing is in progress; otherwise these
        // calls cost only a flag check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-153621657, 0, -1, "jr.brian.home.ui.theme.<get-OledBackgroundColor> (Color.kt:56)");
        }
        long color = oledBackgroundColor($composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Does the OLED card lookup inline instead of calling a helper, so it opens two nested trace
     * sections and must close both, inner first.
     */
    public static final long getOledCardColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1918267413, 0, -1, "jr.brian.home.ui.theme.<get-OledCardColor> (Color.kt:57)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1458669149, 0, -1, "jr.brian.home.ui.theme.oledCardColor (Color.kt:45)");
        }
        // consume reads the OledModeManager provided at this point in the composition, so the
        // Composer passed in must be the one currently composing.
        OledModeManager oledModeLocal = $composer.consume(LocalOledMode.provider);
        boolean isEnabled = oledModeLocal.isOledEnabled();
        // With OLED mode on, cards use pure ColorBlack; with it off, they use ColorCardDark.
        long color = isEnabled ? ColorBlack : ColorCardDark;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Like getOledCardColor, this inlines its lookup inside two nested trace sections and returns
     * the accent color of the view model's current theme.
     */
    public static final long getThemeAccentColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(984689133, 0, -1, "jr.brian.home.ui.theme.<get-ThemeAccentColor> (Color.kt:36)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-752614510, 0, -1, "jr.brian.home.ui.theme.themeAccentColor (Color.kt:32)");
        }
        SettingsViewModel settingsViewModel = $composer.consume(LocalThemeSettings.provider);
        // The color comes from whichever theme the view model reports at this moment, so a theme
        // change shows up the next time this runs.
        long color = settingsViewModel.getCurrentTheme().getAccentColor_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Delegates to themePrimaryColor, adding an outer trace section.
     */
    public static final long getThemePrimaryColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-59170363, 0, -1, "jr.brian.home.ui.theme.<get-ThemePrimaryColor> (Color.kt:34)");
        }
        long color = themePrimaryColor($composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Delegates to themeSecondaryColor, adding an outer trace section.
     */
    public static final long getThemeSecondaryColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1237330857, 0, -1, "jr.brian.home.ui.theme.<get-ThemeSecondaryColor> (Color.kt:35)");
        }
        long color = themeSecondaryColor($composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    public static final long oledBackgroundColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1488475521, 0, -1, "jr.brian.home.ui.theme.oledBackgroundColor (Color.kt:39)");
        }
        OledModeManager oledModeLocal = $composer.consume(LocalOledMode.provider);
        boolean isEnabled = oledModeLocal.isOledEnabled();
        // Same OLED switch as the card color, but falls back to ColorDarkBackground when OLED mode
        // is off.
        long color = isEnabled ? ColorBlack : ColorDarkBackground;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    public static final long themePrimaryColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1605629936, 0, -1, "jr.brian.home.ui.theme.themePrimaryColor (Color.kt:26)");
        }
        // Takes the primary color of the current theme from the SettingsViewModel provided through
        // LocalThemeSettings.
        SettingsViewModel settingsViewModel = $composer.consume(LocalThemeSettings.provider);
        long color = settingsViewModel.getCurrentTheme().getPrimaryColor_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    public static final long themeSecondaryColor(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1766990594, 0, -1, "jr.brian.home.ui.theme.themeSecondaryColor (Color.kt:29)");
        }
        // Takes the secondary color of the current theme from the same provided SettingsViewModel.
        SettingsViewModel settingsViewModel = $composer.consume(LocalThemeSettings.provider);
        long color = settingsViewModel.getCurrentTheme().getSecondaryColor_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
