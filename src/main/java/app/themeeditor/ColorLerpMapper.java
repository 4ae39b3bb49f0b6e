/*
 * Turns an integer step into a boxed Color blended from color toward black by step / 40, so step
 * 20 gives a halfway mix.
 */
package app.themeeditor;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function1;

public final class ColorLerpMapper implements Function1 {
    public long color;

    @Override
    public final Object invoke(Object obj) {
        int iIntValue = ((Number) obj).intValue();
        return Color.box_impl(ColorKt.lerp_jxsXWHM(this.color, Color.Companion.getBlack_0d7_KjU(), iIntValue / 40.0f));
    }
}
