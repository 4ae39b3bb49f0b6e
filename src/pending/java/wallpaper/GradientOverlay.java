/*
 * Draws a full-height vertical gradient in the palette background color with an alpha that varies
 * by stop; the constructor fixes the colors and stops, and drawGradient rebuilds the shader only
 * when the height changes.
 */
package wallpaper;

import kotlin.ranges.RangesKt;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import collections.ListUtils;

import java.util.ArrayList;

public final class GradientOverlay {

    public final Paint paint;
    public final float[] stops;
    public final int[] colors;
    public float lastHeight;

    public GradientOverlay(WallpaperPalette colors, boolean dimmed) {
        this.stops = dimmed ? WallpaperKt.glowStops : WallpaperKt.sheenStops;
        float outerAlpha = colors.dimFraction;
        // Center stops are fully transparent unless dimmed, where alpha 0.2 becomes (int)(0.2*255)
        // = 51.
        float centerAlpha = dimmed ? 0.2f : 0.0f;
        float[] alphas = {outerAlpha, outerAlpha, centerAlpha, centerAlpha, outerAlpha, outerAlpha};
        ArrayList colorArgb = new ArrayList(6);
        int i = 0;
        while (i < 6) {
            // Replaces the background's alpha byte with the clamped alpha and keeps its RGB bits.
            colorArgb.add(Integer.valueOf((RangesKt.coerceIn((int) (alphas[i] * 255), 0, 255) << 24) | (colors.background & 16777215)));
            i++;
        }
        this.colors = ListUtils.toIntArray(colorArgb);
        this.paint = new Paint();
        // A height of -1 is never passed in normal drawing, so the first draw with a real height
        // builds the shader.
        this.lastHeight = -1.0f;
    }

    public final void drawGradient(Canvas canvas, float width, float height) {
        // The gradient shader is only rebuilt when the height changes.
        if (this.lastHeight != height) {
            this.paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, this.colors, this.stops, Shader.TileMode.CLAMP));
            this.lastHeight = height;
        }
        canvas.drawRect(0.0f, 0.0f, width, height, this.paint);
    }
}
