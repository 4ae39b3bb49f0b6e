/*
 * Draws a horizontal track inside a BoxWithConstraints scope. First comes a full-width bar of
 * height LaneMapParts.BorderWidth in the surface colour. Then comes a circular thumb of size
 * LaneMapParts.Gap, placed along the bar by fraction and coloured by selected. The body runs only
 * when the composer reports work to do; otherwise the group is skipped.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnTheme;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class LaneMapTrackLambda implements Function3 {
    public ColorScheme palette;
    public float fraction;
    public boolean selected;

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        ColorScheme palette = this.palette;
        float fraction = this.fraction;
        boolean selected = this.selected;
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope)arg1;
        Composer composer = (Composer)arg2;
        int dirty = (Integer)arg3;
        // Throws NullPointerException at once if scope is null.
        scope.getClass();
        // The composer compares scope only when the caller left scope's bits (mask 6) empty. It
        // sets 4 if scope changed and 2 if it did not.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }

        // Runs unless dirty & 19 equals 18, and the low bit is passed along as well. For example,
        // dirty 18 skips, while 20 (changed scope plus bit 16) gives 16 and runs.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -369361896,
                        dirty,
                        -1,
                        "com.example.calvivio.library.LaneMapTrack.<anonymous> (LibraryLaneMapParts.kt:191)"
                );
            }

            Modifier.Companion companion = Modifier.Companion;
            Alignment centerStart = Alignment.Companion.getCenterStart();
            BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope)scope;
            Modifier track = SizeKt.height_3ABfNKs(
                    SizeKt.fillMaxWidth(scopeImpl.align(companion, centerStart), 1.0F),
                    LaneMapParts.BorderWidth);
            long trackColor = palette.getSurface_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1631097110,
                        0,
                        -1,
                        "com.example.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)"
                );
            }

            // Reads the current JarnRadius from the JarnTheme.LocalVariant composition local; its
            // medium radius rounds the track.
            JarnRadius radius = (JarnRadius)composer.consume(JarnTheme.LocalVariant);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            BoxKt.Box(BackgroundKt.background_bw27NRU(track, trackColor, radius.getMedium()), composer, 0);
            float maxWidth = scopeImpl.getMaxWidth_D9Ej5fM();
            // The thumb's offset is (maxWidth - gap) * fraction. So fraction 0 puts it at the left
            // edge, and 1 puts its right edge at maxWidth. With maxWidth 200 and gap 10, fraction
            // 0.5 gives an offset of 95, so the thumb spans 95 to 105. Fractions outside 0..1 are
            // not clamped here and move the thumb past the ends.
            float gap = LaneMapParts.Gap;
            // Thumb offset along the track by the current fraction.
            Modifier thumb = SizeKt.size_3ABfNKs(
                    OffsetKt.offset_VpY3zN4$default(companion, Dp.constructor_impl(Dp.constructor_impl(maxWidth - gap) * fraction), 0.0F, 2, null),
                    gap);
            long thumbColor;
            // A selected thumb uses the primary colour; otherwise it uses the outline colour.
            if (selected) {
                thumbColor = palette.getPrimary_0d7_KjU();
            } else {
                thumbColor = palette.getOutline_0d7_KjU();
            }

            BoxKt.Box(BackgroundKt.background_bw27NRU(thumb, thumbColor, RoundedCornerShapeKt.getCircleShape()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously drawn track and thumb in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
