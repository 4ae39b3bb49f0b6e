package wallpaper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class ShapeIcons {
    /**
     * These Paths are shared by every caller and must not be modified.
     */
    public static final Path[] icons;
    //
    // Static initializer: builds 8 tiny Paths (icons[0..7]) in normalized coordinates.
    // Each case writes a small outline into its own fresh Path object.
    static {
        int i;
        // Valid iconIndex values are 0..7. Any other index throws ArrayIndexOutOfBoundsException
        // in drawIcon.
        final int iconCount = 8;
        Path[] icons_ = new Path[iconCount];
        i = 0;
        while (i < iconCount) {
            Path path = new Path();
            switch (i) {
                case 0:
                    // X shape: two crossing diagonal lines.
                    path.moveTo(-0.8f, -0.8f);
                    path.lineTo(0.8f, 0.8f);
                    path.moveTo(-0.8f, 0.8f);
                    path.lineTo(0.8f, -0.8f);
                    break;
                case 1:
                    // Triangle: top vertex, right and left bottom corners.
                    path.moveTo(0.0f, -0.9f);
                    path.lineTo(0.866f, 0.6f);
                    path.lineTo(-0.866f, 0.6f);
                    path.close();
                    break;
                case 2:
                    // Square: axis‐aligned bounding box.
                    path.addRect(-0.78f, -0.78f, 0.78f, 0.78f, Path.Direction.CW);
                    break;
                case 3:
                    // Circle: center at (0,0), radius 0.9.
                    path.addCircle(0.0f, 0.0f, 0.9f, Path.Direction.CW);
                    break;
                case 4:
                    // “A” letter: two strokes meeting at the top, with a crossbar.
                    path.moveTo(-0.7f, 0.85f);
                    path.lineTo(0.0f, -0.85f);
                    path.lineTo(0.7f, 0.85f);
                    path.moveTo(-0.45f, 0.25f);
                    path.lineTo(0.45f, 0.25f);
                    break;
                case 5:
                    // “B” letter: stem plus two bowls.
                    path.moveTo(-0.55f, 0.85f);      // stem bottom
                    path.lineTo(-0.55f, -0.85f);     // stem top

                    // Upper bowl
                    path.lineTo(0.05f, -0.85f);
                    // The oval is centred at x 0.05 with radius 0.425. Starting at 270° (top) and
                    // sweeping 180° clockwise, it passes the right side and ends at (0.05, 0).
                    path.arcTo(
                            -0.375f,
                            -0.85f,
                            0.47500002f,
                            0.0f,
                            270.0f,
                            180.0f,
                            false
                    );
                    path.lineTo(-0.55f, 0.0f);

                    // Lower bowl
                    path.moveTo(0.05f, 0.0f);
                    path.lineTo(0.1f, 0.0f);
                    // The same shape, centred at x 0.1, running from (0.1, 0) down to (0.1, 0.85).
                    path.arcTo(
                            -0.32500002f,
                            0.0f,
                            0.52500004f,
                            0.85f,
                            270.0f,
                            180.0f,
                            false
                    );
                    path.lineTo(-0.55f, 0.85f);
                    break;
                case 6:
                    // Tall X: two crossing diagonals.
                    path.moveTo(-0.65f, -0.85f);
                    path.lineTo(0.65f, 0.85f);
                    path.moveTo(-0.65f, 0.85f);
                    path.lineTo(0.65f, -0.85f);
                    break;
                // Icons 0, 4, 6 and 7 are open lines only, so they show only with a stroking
                // paint.
                default:
                    // “Y” shape: from top‐left to center to top‐right, plus a stem down.
                    path.moveTo(-0.7f, -0.85f);
                    path.lineTo(0.0f, 0.0f);
                    path.lineTo(0.7f, -0.85f);
                    path.moveTo(0.0f, 0.0f);
                    path.lineTo(0.0f, 0.85f);
                    break;
            }
            icons_[i] = path;
            i++;
        }
        icons = icons_;
    }
    //
    // drawIcon(canvas, iconIndex, x, y, unit, strokeWeight, paint):
    //  • Sets paint.strokeWidth = strokeWeight / unit (normalized stroke width).
    //  • Saves the canvas’s current matrix (via save()).
    //  • Translates to (x, y) in canvas space, then scales by (unit, unit).
    //  • Draws the chosen normalized icon path (icons[iconIndex]) at that location.
    //  • Restores the canvas to its previous matrix (via restoreToCount).
    public static final void drawIcon(
            Canvas canvas,
            int iconIndex,
            float x,
            float y,
            float unit,
            float strokeWeight,
            Paint paint
    ) {
        int i;
        // The canvas scale multiplies the stroke width, so it is divided first. For example,
        // weight 3 with unit 20 gives 0.15, which draws at 3 px.
        paint.setStrokeWidth(strokeWeight / unit);
        i = canvas.save();
        canvas.translate(x, y);
        canvas.scale(unit, unit);
        canvas.drawPath(icons[iconIndex], paint);
        // Undoes the translate and scale so later drawing is unaffected.
        canvas.restoreToCount(i);
    }
}
