/*
 * Packs the floating app's current x and y, each rounded to an int, into one IntOffset, whatever
 * argument is passed.
 */
package app.ui.screens;

import androidx.compose.ui.unit.IntOffset;

import bubbles.FloatingAppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.CoreUtils;

/**
 * Supplies the floating app's position, rounded to whole pixels, as an {@link IntOffset}.
 */
public final class IntOffsetProvider implements Function1 {
    public FloatingAppState position;
    public final int kind;

    public IntOffsetProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int x = CoreUtils.roundFloatToInt(this.position.x);
        int y = CoreUtils.roundFloatToInt(this.position.y);
        // Masking y keeps a negative value from filling the high half: x=3, y=-1 gives
        // 0x00000003FFFFFFFF.
        return IntOffset.box_impl(IntOffset.constructor_impl(((long) x << 32) | ((long) y & 0xFFFFFFFFL)));
    }
}
