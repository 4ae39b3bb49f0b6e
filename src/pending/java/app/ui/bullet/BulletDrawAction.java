/*
 * Defers a bullet drawing call: it stores the span, color, level, canvas, paint, line number and
 * radius in fields, and invoke passes them all to CustomBulletSpan.a.
 */
package app.ui.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.text.platform.style.CustomBulletSpan;

import kotlin.jvm.functions.Function0;

public final class BulletDrawAction implements Function0 {
    public CustomBulletSpan span;
    public long $color;
    public int $level;
    public Canvas $canvas;
    public Paint $paint;
    public int $lineNumber;
    public float $radius;

    @Override
    public final Object invoke() {
        return CustomBulletSpan.a(this.span, this.$color, this.$level, this.$canvas, this.$paint, this.$lineNumber, this.$radius);
    }
}
