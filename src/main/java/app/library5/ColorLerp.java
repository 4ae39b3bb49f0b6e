/*
 * Blends startColor toward endColor by an integer step; both fields must be set before invoke, and
 * both variant branches compute the same value.
 */
package app.library5;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function1;

public final class ColorLerp implements Function1 {
    public long startColor;
    public long endColor;
    public final int variant;
    public ColorLerp(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object a) {
        switch (variant) {
            case 0: {
                // The step divided by 10 is the blend fraction, so 5 gives 0.5, the halfway color.
                return Color.box_impl(ColorKt.lerp_jxsXWHM(
                        startColor, endColor, ((Number) a).intValue() / 10.0f));
            }
            default: {
                return Color.box_impl(ColorKt.lerp_jxsXWHM(
                        startColor, endColor, ((Number) a).intValue() / 10.0f));
            }
        }
    }
}
