/*
 * Compose painter that draws an Android drawable stretched over whatever area it is drawn into,
 * and reports a fixed intrinsic size set by the caller.
 */
package app.options;

import kotlin.math.MathKt;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

public final class DrawablePainter extends Painter {
    public Drawable drawable;
    /**
     * Packed Compose size, returned as is; set it before layout asks for the intrinsic size.
     */
    public long intrinsicSize;

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final long getIntrinsicSize_NH_jbRc() {
        return this.intrinsicSize;
    }

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final void onDraw(DrawScope drawScope) {
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        Drawable drawable = this.drawable;
        // The packed size keeps the width's float bits in the high 32 bits and the height's in the
        // low 32. For example, 40.6 by 20.2 gives bounds 0, 0, 41, 20 after rounding.
        drawable.setBounds(0, 0, MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))), MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 4294967295L))));
        // Bounds are reset on each draw, so the drawable follows size changes.
        drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(canvas));
    }
}
