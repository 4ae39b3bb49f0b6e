/*
 * Draws the wordmark string resource as themed headline text in the accent color, through a custom
 * layout step and a graphics layer that both read the current motion spec. Wordmark first resolves
 * its two optional parameters: modifier falls back to Modifier and size to the theme's large
 * spacing. It then converts size and the dimens' wordmarkTravel to pixels and hands them to the
 * layout and layer lambdas. The caller's modifier is chained after the layout modifier. The
 * $changed and $default bit words decide whether the call may be skipped, and both are stored in
 * the restart lambda for recomposition.
 */
package app.shell;

import app.colorpicker.PickerLambda;
import app.editor.JarnBasics;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.JarnThemedStyle;
import app.ixtelor.theme.Spacing;
import app.cysalin.MotionLocals;
import app.cysalin.TransitionLayerLambda;
import app.cysalin.TransitionSpec;
import app.launcher.JarnHelpers;
import app.ui.MeasureLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import brian.home.R;

public abstract class WordmarkKt {
    public static final void Wordmark(Modifier modifier, float size, Composer composer, int $changed, int $default) {
        Composer $composer = composer.startRestartGroup(1142069821);
        // $default bit 0 marks modifier as omitted and bit 1 marks size as omitted.
        int modifierDefault = $default & 1;
        int $dirty;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            // An omitted modifier fills its change slot with 6 and skips the changed() comparison
            // entirely.
            $dirty = $changed | 6;
            actualModifier = modifier;
        } else if (($changed & 6) == 0) {
            actualModifier = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            actualModifier = modifier;
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            int sizeBits;
            // Size is compared only when the caller passed it: 32 marks it changed and 16 the
            // same, so an omitted size always counts as 16.
            if (($default & 2) == 0 && $composer.changed(size)) {
                sizeBits = 32;
            } else {
                sizeBits = 16;
            }
            $dirty |= sizeBits;
        }
        // Mask 0x13 keeps the force bit plus one bit from each parameter's slot; with modifier
        // same (2) and size same (16) it yields 18, so the composer may skip, while a changed
        // modifier (4) drops bit 1 and the body runs.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            $composer.startDefaults();
            // When bit 0 of $changed is set and the defaults are still valid, the defaults are not
            // recomputed.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 2) != 0) {
                    // Clearing 0x70 drops size's change bits, since its value came from a default
                    // rather than from the caller.
                    $dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if (($default & 2) != 0) {
                    // Default size comes from the theme's spacing scale.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing spacing = (Spacing) $composer.consume(JarnTheme.LocalSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    size = spacing.getLarge_D9Ej5fM();
                    // Same clearing as above, now that size holds the theme value.
                    $dirty &= ~0x70;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1142069821, $dirty, -1,
                        "com.example.calvivio.shell.JarnWordmark (JarnWordmark.kt:21)");
            }
            TransitionSpec motion = (TransitionSpec) $composer.consume(MotionLocals.LocalMotion);
            Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
            $composer.startReplaceGroup(-1982523823);
            // wordmarkTravel is read inside its own replace group and converted to pixels for the
            // graphics layer.
            float motionPx = density.toPx_0680j_4(JarnHelpers.getDimens($composer, 0).wordmarkTravel);
            $composer.endReplaceGroup();
            // Rounded to whole pixels for the layout lambda; for example, 24dp at density 2.0
            // gives 48.
            int rtpx = density.roundToPx_0680j_4(size);
            String text = StringResources_androidKt.stringResource(R.string.calvivio_wordmark, $composer, 0);
            TextStyle textStyle = JarnThemedStyle.rememberThemedStyle(text, JarnHelpers.getTypography($composer, 0).headline,
                    JarnTheme.baseTypography.getHeadline(), $composer, 0);
            long color = JarnHelpers.getColors($composer, 0).accent;
            Modifier.Companion companion = Modifier.Companion;
            MeasureLambda measureLambda = new MeasureLambda(5);
            measureLambda.intValue = rtpx;
            measureLambda.captured = motion;
            // The layout lambda wraps everything, and the caller's modifier is applied inside it.
            Modifier modifier1 = LayoutModifierKt.layout(companion, measureLambda).then(actualModifier);
            TransitionLayerLambda layerLambda = new TransitionLayerLambda(0);
            layerLambda.captured = motion;
            layerLambda.floatValue = motionPx;
            // The graphics layer sits on top of the combined modifier chain, so its transform
            // covers the caller's modifiers as well.
            JarnBasics.JarnText_W72HBGU(text, textStyle, color, GraphicsLayerModifierKt.graphicsLayer(modifier1, layerLambda), 1, 0, $composer, 24576, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Captures modifier and size as resolved above together with the caller's original
            // flag words, so a restart passes the same $default bits again.
            PickerLambda restartLambda = new PickerLambda(2);
            restartLambda.objectArg = actualModifier;
            restartLambda.floatArg = size;
            restartLambda.intArg = $changed;
            restartLambda.flags = $default;
            scope.updateScope(restartLambda);
        }
    }
}
