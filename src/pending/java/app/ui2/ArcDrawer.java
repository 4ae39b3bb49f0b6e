/*
 * Draws a circular progress indicator: a colored arc for the current sweep and a track arc over
 * the rest of the circle, with a gap on each side. Sweep, start and offset come from three
 * animated progress values, and the drawing is rotated about the center inside a saved canvas
 * state.
 */
package app.ui2;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;
import app.animation3.BrushFactory;
import app.animation3.LayoutModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcDrawer implements Function1 {
    public BrushFactory offsetAnim;
    public long backgroundColor;
    public BrushFactory startAnim;
    public BrushFactory sweepAnim;
    public int cap;
    public float gap;
    public long color;
    public float strokeWidth;
    public Stroke stroke;

    @Override // Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // Progress from 0 to 1 maps to a sweep from 0 to 360 degrees.
        float sweep = ((Number) sweepAnim.progress.getValue()).floatValue() * 360.0f;
        // Angle of the gap kept between the track and the progress arc
        float gapAngle = ((!StrokeCap.equals_impl0(cap, StrokeCap.Companion.getButt_KaPHkGw())
                && !(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 4294967295L))
                > Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)))) ? Dp.constructor_impl(strokeWidth + gap) : gap)
                / ((float) (drawScope.toDp_u2uoSUM(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) * 3.141592653589793d)) * 360.0f;
        float floatValue = ((Number) startAnim.progress.getValue()).floatValue();
        // Adds the offset animation to the start animation, so the whole indicator turns about its
        // center.
        float rotation = ((Number) offsetAnim.progress.getValue()).floatValue() + floatValue;
        long center = drawScope.getCenter_F1C5BW0();
        DrawContext drawContext = drawScope.getDrawContext();
        long size = drawContext.getSize_NH_jbRc();
        drawContext.getCanvas().save();
        try {
            drawContext.getTransform().rotate_Uv8p0NA(rotation, center);
            // The gap is gap dp over the circumference (width in dp times pi) turned into degrees,
            // and it grows by the stroke width for non-butt caps unless height exceeds width. For
            // width 100dp, a butt cap and gap 4dp it is about 4.58 degrees, so a 90 degree sweep
            // gives a track from 94.58 spanning about 260.8. The gap is clamped to the sweep, so a
            // zero sweep gives a full-circle track.
            ProgressIndicators.drawArc(drawScope, Math.min(sweep, gapAngle) + sweep, 360.0f - sweep - Math.min(sweep, gapAngle) * 2, backgroundColor, stroke);
            ProgressIndicators.drawArc(drawScope, 0.0f, sweep, color, stroke);
            return Unit.INSTANCE;
        } finally {
            // restoreSize gets the size read before save and runs in finally, so it happens even
            // when a draw call throws.
            LayoutModifiers.restoreSize(drawContext, size);
        }
    }
}
