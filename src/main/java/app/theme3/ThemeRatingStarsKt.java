/*
 * Composes a rating-stars canvas whose draw lambda gets a color and a fraction clamped to 0..1.
 * The canvas fills the available height at a five-to-one aspect ratio and carries a test tag. The
 * draw lambda is remembered per clamped fraction and color, and a restart lambda keeps the
 * original arguments so the group can be recomposed on its own.
 */
package app.theme3;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui2.DrawScopeLambda;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.CanvasKt;

public abstract class ThemeRatingStarsKt {
    public static final void ThemeRatingStars(final float scale, final long color, Composer composer, final int $changed) {
        float coerced;

        Composer $composer = composer.startRestartGroup(446855912);

        int $dirty = $changed;
        // Bits 1-2 of the flags describe scale, with 4 meaning changed and 2 unchanged; the
        // composer is asked only when the caller left them undetermined.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(scale) ? 4 : 2;
        }
        // Bits 4-5 do the same for color, with 32 for changed and 16 for unchanged.
        if (($changed & 48) == 0) {
            boolean colorChanged = $composer.changed(color);
            int colorBits = colorChanged ? 32 : 16;
            $dirty |= colorBits;
        }
        // Skips the body when both arguments are known unchanged and the force bit is clear, e.g.
        // flags 2 and 16 give 18 here.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(446855912, $dirty, -1, "dev.example.calvivio.themekit.ThemeRatingStars (ThemeRatingStars.kt:25)");
            }
            // Out-of-range input is pinned, so 1.4 draws as 1.0 and -0.2 as 0.0.
            coerced = RangesKt.coerceIn(scale, 0.0f, 1.0f);


            Modifier fullWidth = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);

            Modifier modifier = TestTagKt.testTag(AspectRatioKt.aspectRatio(fullWidth, 5.0f, false), "theme_rating_stars");

            Composer $composer2 = $composer;

            boolean changed = $composer2.changed(coerced) || ($dirty & 112) == 32;
            Object value = $composer2.rememberedValue();
            if (changed || value == Composer.Companion.getEmpty()) {
                DrawScopeLambda drawLambda = new DrawScopeLambda(1);
                value = drawLambda;
                drawLambda.color = color;
                drawLambda.fraction = coerced;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(value);
            }
            Modifier canvasModifier = modifier;

            CanvasKt.Canvas(canvasModifier, (Function1) value, $composer2, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {

            // Captures the caller's original, unclamped arguments and flags for the restart scope.
            ThemeRenderLambda restartLambda = new ThemeRenderLambda();
            restartLambda.rating = scale;
            restartLambda.starColor = color;
            restartLambda.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

}
