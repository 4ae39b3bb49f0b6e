/*
 * Draws one frame of an animated wallpaper onto a Compose draw scope. It paints a background and a
 * twinkling particle field, then either a polyline trace that grows during a 60-second loop (upper
 * half) or a dial with a needle (lower half), and finally a gradient overlay. Elapsed time drives
 * trace progress, fade, particle brightness and dial rotation. The 1080-unit-tall scene is scaled
 * to the view height and centred horizontally. Cached arrays, the path and the paints are reused
 * each frame: particleLayers can hold at most 150 slots, and tickLines needs at least 192 floats.
 */
package wallpaper;

import kotlin.ranges.RangesKt;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import app.nodes.ComposeHelpers;
import app.util3.AppUtils;

public final class WallpaperRenderer implements Renderer {
    public WallpaperPalette palette;
    public boolean showLowerHalf;
    public boolean staticFrame;
    public int[] particleLayers;
    public float[] tickLines;
    public Path trailPath;
    public GradientOverlay overlay;
    public Paint particlePaint;
    public Paint dotPaint;
    public Paint strokePaint;

    // Converts a 0..1 opacity to a 0..255 paint alpha.
    public static int scaleAndOffset(float value) {
        // Out-of-range input is clamped. For example, 1.3 gives 331.5, which clamps to 255, while
        // 0.26 gives 66.
        return RangesKt.coerceIn(AppUtils.roundFloatToInt(value * 255), 0, 255);
    }

    @Override // wallpaper.Renderer
    public final void draw(ContentDrawScope scope, long frameTimeNanos) {
        Paint strokePaint = this.strokePaint;
        boolean lowerHalf = this.showLowerHalf;
        // The packed size holds width in the high 32 bits and height in the low 32 bits, as float
        // bits.
        float height = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL));
        // A zero or negative width or height draws nothing, not even the background.
        if (!(height <= 0.0F) && !(Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) <= 0.0F)) {
            Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
            // A static frame, or one without a clock yet, shows the finished trace.
            boolean frozen = this.staticFrame || frameTimeNanos == 0L;
            // Live frames add 37.25 s to the clock. Frozen frames use a fixed 37 s, which still
            // sets particle phases and dial rotation.
            double seconds;
            if (frozen) {
                seconds = 37.0;
            } else {
                seconds = frameTimeNanos / 1E09 + 37.25;
            }
            // Position within the 60 s loop, from 0 to 1. For example, 97.25 s gives 37.25/60 ≈
            // 0.62.
            double cycle = seconds % 60.0 / 60.0;
            // The trace grows linearly over the first 62% of the loop and then stays full. For
            // example, a cycle of 0.31 traces half the total length.
            float traced = (float) ((frozen ? 1.0 : Math.min(1.0, cycle / 0.62)) * WaveTables.totalLength);
            // After 86% of the loop, opacity falls linearly to 0 at the loop's end. For example, a
            // cycle of 0.93 gives fade 0.5.
            float fade = (float) (!frozen && !(cycle <= 0.86) ? 1.0 - (cycle - 0.86) / 0.14 : 1.0);
            // Scene units are 1080 per view height.
            float scale = height / 1080.0F;
            canvas.drawColor(this.palette.background);
            int save = canvas.save();
            // Scene x = 0 lands at the view centre. The lower half shifts up by one view height,
            // so scene y 1080..2160 fills the view.
            canvas.translate(Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) / 2.0F,
                    -(lowerHalf ? 1080.0F : 0.0F) * scale);
            canvas.scale(scale, scale);
            // Screen measures converted to scene units, used for culling and minimum sizes.
            float halfWidth = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) / (scale * 2.0F);
            float pixel = 1.0F / scale;
            Paint particlePaint = this.particlePaint;
            float[] particles = WaveTables.particles;
            float top;
            if (lowerHalf) {
                top = 1080.0F;
            } else {
                top = 0.0F;
            }
            float bottom = top + 1080.0F;
            // Particles never shrink below 1.2 screen pixels.
            float minSize = 1.2F * pixel;
            // Each particle twinkles between four brightness layers.
            int[] layers = this.particleLayers;
            int length = layers.length;
            for (int p = 0; p < length; p++) {
                // The sine of time plus the particle's phase maps 0..1 onto 0..4. The min keeps
                // the value 4, reached only when the sine is exactly 1, at layer 3.
                layers[p] = Math.min(3, (int) Math.floor(4 * (Math.sin(0.32 * seconds + particles[p * 4 + 2]) * 0.5 + 0.5)));
            }
            // Grouping by layer sets each alpha once for all particles in that layer.
            for (int layer = 0; layer < 4; layer++) {
                particlePaint.setAlpha(scaleAndOffset(WaveTables.alphaLevels[layer]));
                int count = layers.length;
                for (int p = 0; p < count; p++) {
                    if (layers[p] == layer) {
                        int base = p * 4;
                        float x = particles[base];
                        float y = particles[base + 1];
                        // Skips particles outside the visible vertical band or beyond the
                        // half-width.
                        if (!(y < top) && !(y > bottom) && !(Math.abs(x) > halfWidth)) {
                            // Squares are centred on the particle, with side max(size, minSize).
                            float half = Math.max(particles[base + 3], minSize) / 2.0F;
                            canvas.drawRect(x - half, y - half, x + half, y + half, particlePaint);
                        }
                    }
                }
            }
            Paint dotPaint = this.dotPaint;
            if (lowerHalf) {
                // Dial with a needle pointing towards the tip of the trace.
                float[] ticks = this.tickLines;
                // Ring stroke is 2.2 scene units, or one screen pixel if that is wider.
                strokePaint.setStrokeWidth(Math.max(2.2F, pixel));
                strokePaint.setAlpha(scaleAndOffset(0.55F));
                // Rings centred at scene (0, 1610) with radii 190, 330 and 455.
                canvas.drawCircle(0.0F, 1610.0F, 190.0F, strokePaint);
                canvas.drawCircle(0.0F, 1610.0F, 330.0F, strokePaint);
                canvas.drawCircle(0.0F, 1610.0F, 455.0F, strokePaint);
                double rotation = 0.012 * seconds;
                // 48 ticks spaced 0.1309 rad apart make a full turn. The ticks rotate at 0.012 rad
                // per second, and every fourth one is long (24 versus 10).
                for (int t = 0; t < 48; t++) {
                    double angle = t * 0.1309 + rotation;
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    float tickLength = t % 4 == 0 ? 24.0F : 10.0F;
                    int base = t * 4;
                    // Each tick runs inward from the outer ring and is packed as x0, y0, x1, y1
                    // for drawLines.
                    ticks[base] = cos * 455.0F + 0.0F;
                    ticks[base + 1] = sin * 455.0F + 1610.0F;
                    float inner = 455.0F - tickLength;
                    ticks[base + 2] = cos * inner + 0.0F;
                    ticks[base + 3] = sin * inner + 1610.0F;
                }
                strokePaint.setAlpha(scaleAndOffset(0.7F));
                canvas.drawLines(ticks, strokePaint);
                float[] lengths = WaveTables.cumulativeLengths;
                // Finds the first segment whose end length reaches traced, clamped to the last
                // segment; at traced 0 this is segment 1.
                int ySegment = 1;
                while (true) {
                    if (ySegment >= lengths.length) {
                        ySegment = lengths.length - 1;
                        break;
                    }
                    if (traced <= lengths[ySegment]) {
                        break;
                    }
                    ySegment++;
                }
                float yStart = WaveTables.ys[ySegment - 1];
                float yEnd = WaveTables.ys[ySegment];
                float yStartLength = lengths[ySegment - 1];
                // The tip's y, interpolated within its segment, measured relative to the dial
                // centre's y of 1610.
                double dy = (yEnd - yStart) * RangesKt.coerceIn((traced - yStartLength) / (lengths[ySegment] - yStartLength), 0.0F, 1.0F)
                        + yStart - 1610.0F;
                // Same search as for y, so it lands on the same segment.
                int xSegment = 1;
                while (true) {
                    if (xSegment >= lengths.length) {
                        xSegment = lengths.length - 1;
                        break;
                    }
                    if (traced <= lengths[xSegment]) {
                        break;
                    }
                    xSegment++;
                }
                float xStart = WaveTables.xs[xSegment - 1];
                float xEnd = WaveTables.xs[xSegment];
                float xStartLength = lengths[xSegment - 1];
                // atan2 of the tip's offset from the dial centre gives the angle.
                double needleAngle = (float) Math.atan2(dy,
                        (xEnd - xStart) * RangesKt.coerceIn((traced - xStartLength) / (lengths[xSegment] - xStartLength), 0.0F, 1.0F)
                        + xStart - 0.0F);
                float cos = (float) Math.cos(needleAngle);
                float sin = (float) Math.sin(needleAngle);
                strokePaint.setAlpha(scaleAndOffset(fade));
                float tipY = sin * 455.0F + 1610.0F;
                float tipX = cos * 455.0F + 0.0F;
                // The needle spans from the inner ring (radius 190) to the outer ring (radius
                // 455), with a dot at its tip.
                canvas.drawLine(cos * 190.0F + 0.0F, sin * 190.0F + 1610.0F, tipX, tipY, strokePaint);
                dotPaint.setAlpha(scaleAndOffset(fade));
                canvas.drawCircle(tipX, tipY, 9.0F, dotPaint);
            } else {
                float[] xs = WaveTables.xs;
                float[] ys = WaveTables.ys;
                float[] lengths = WaveTables.cumulativeLengths;
                Path trail = this.trailPath;
                // Rewinding reuses the cached path instead of building a new one each frame.
                trail.rewind();
                trail.moveTo(xs[0], ys[0]);
                // Continues while the trace has passed the previous vertex, so untraced segments
                // add nothing.
                for (int point = 1; point < 8 && !(traced <= lengths[point - 1]); point++) {
                    if (!(traced >= lengths[point])) {
                        // The trace ends inside this segment: stop at the interpolated tip.
                        int xSegment = 1;
                        while (true) {
                            if (xSegment >= lengths.length) {
                                xSegment = lengths.length - 1;
                                break;
                            }
                            if (traced <= lengths[xSegment]) {
                                break;
                            }
                            xSegment++;
                        }
                        float xStart = xs[xSegment - 1];
                        float xEnd = xs[xSegment];
                        float xStartLength = lengths[xSegment - 1];
                        float x = ComposeHelpers.interpolate(xEnd, xStart,
                                RangesKt.coerceIn((traced - xStartLength) / (lengths[xSegment] - xStartLength), 0.0F, 1.0F), xStart);
                        // Mirrors the x search and lands on the same segment.
                        int ySegment = 1;
                        while (true) {
                            if (ySegment >= lengths.length) {
                                ySegment = lengths.length - 1;
                                break;
                            }
                            if (traced <= lengths[ySegment]) {
                                break;
                            }
                            ySegment++;
                        }
                        float yStart = ys[ySegment - 1];
                        float yEnd = ys[ySegment];
                        float yStartLength = lengths[ySegment - 1];
                        trail.lineTo(x,
                                ComposeHelpers.interpolate(yEnd, yStart,
                                RangesKt.coerceIn((traced - yStartLength) / (lengths[ySegment] - yStartLength), 0.0F, 1.0F), yStart));
                    } else {
                        // Segment fully traced: append its end vertex.
                        trail.lineTo(xs[point], ys[point]);
                    }
                }
                // Trace stroke is 3 scene units, or 1.2 screen pixels if that is wider.
                strokePaint.setStrokeWidth(Math.max(3.0F, minSize));
                strokePaint.setAlpha(scaleAndOffset(fade));
                canvas.drawPath(trail, strokePaint);
                dotPaint.setAlpha(scaleAndOffset(fade));
                // Vertices already reached get a dot. Vertex 0 has length 0, so it shows even at
                // the start of the loop.
                for (int point = 0; point < 8; point++) {
                    if (lengths[point] <= traced) {
                        canvas.drawCircle(xs[point], ys[point], 11.0F, dotPaint);
                    }
                }
            }
            // Drops the scene transform so the overlay covers the full pixel size.
            canvas.restoreToCount(save);
            this.overlay.drawGradient(canvas, Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)), height);
        }
    }
}
