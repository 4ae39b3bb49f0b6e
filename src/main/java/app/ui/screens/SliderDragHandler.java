/*
 * Maps a drag along a list's track to a list position: each call consumes the pointer change,
 * scales its y coordinate onto the item range and launches a ReloadRomJob on coroutineScope with
 * listState and the resulting index. The track length is widthState minus thumbOffset and a fixed
 * 48 dp margin.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Dp;

import app.ui.compose3.ReloadRomJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SliderDragHandler implements Function2 {
    public float thumbOffset;
    public PointerInputScope density;
    public LazyListState listState;
    public CoroutineScope coroutineScope;
    public MutableState widthState;

    @Override
    public final Object invoke(Object pointerInputChange, Object object) {
        PointerInputChange change = (PointerInputChange) pointerInputChange;
        ((Float) object).getClass();
        change.getClass();
        change.consume();
        // Example: width 1000 px, thumbOffset 40 and a density that makes 48 dp into 96 px leave
        // 864 px of track.
        float effectiveWidth = ((Number) widthState.getValue()).intValue() - thumbOffset - this.density.toPx_0680j_4(Dp.constructor_impl(48));
        // The low 32 bits of the packed position hold the y coordinate.
        float pointerY = Float.intBitsToFloat((int) (change.getPosition_F1C5BW0() & 0xffffffffL));
        int selected = ((LazyListMeasureResult) listState.getLayoutInfo()).getTotalItemsCount() - 1;
        // Continuing, y 452 gives (452 - 20) / 864 = 0.5, and with 101 items that is round(0.5 *
        // 100) = index 50. Clamping to 0..1 holds pointers past either end at the first or last
        // item.
        int index = kotlin.math.MathKt.roundToInt(kotlin.ranges.RangesKt.coerceIn((pointerY - thumbOffset / 2) / effectiveWidth, 0.0F, 1.0F) * selected);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadRomJob(1, listState, index));
        return Unit.INSTANCE;
    }
}
