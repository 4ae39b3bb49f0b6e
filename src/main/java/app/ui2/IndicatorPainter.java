package app.ui2;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

// The stop indicator at the end of a linear progress track: a dot for a round stroke cap, else a
// square, diameter wide and trailingSpace in from the end, centred on the height.
public final class IndicatorPainter {
    public static final float indicatorSize = ProgressIndicatorDefaults.INSTANCE.getLinearTrackStopIndicatorSize_D9Ej5fM();

    private IndicatorPainter() {}

    public static void draw(DrawScope scope, int strokeCap, long color, float diameter, float trailingSpace) {
        long size = scope.getSize_NH_jbRc();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        if (StrokeCap.equals_impl0(strokeCap, StrokeCap.Companion.getRound_KaPHkGw())) {
            long center = pack(width - diameter / 2 - trailingSpace, height / 2);
            DrawScope.drawCircle_VaOC9Bg$default(scope, color, diameter / 2, center, 0.0f, null, null, 0, 120, null);
        } else {
            long topLeft = pack(width - diameter - trailingSpace, (height - diameter) / 2);
            DrawScope.drawRect_n_J9OG0$default(scope, color, topLeft, pack(diameter, diameter), 0.0f, null, null, 0, 120, null);
        }
    }

    // An Offset or Size packs its two floats into one long, x or width in the high 32 bits.
    private static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }
}
