/*
 * Handles D-pad presses for a grid by turning each arrow key into a signed step. That step goes to
 * RomResultsGridKt.moveSelectionBy together with the captured items, scope, focus state, grid
 * state and wrap flag. The result tells the caller whether the key was consumed.
 */
package app.ui.compose3;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlinx.coroutines.CoroutineScope;

public final class DpadKeyHandler2 implements Function1 {
    public MutableIntState focusIndex;
    public LazyGridState scrollState;
    public List items;
    public CoroutineScope listState;
    public boolean wrap;

    @Override
    public final Object invoke(Object keyEvent) {
        MutableIntState focusIndex = this.focusIndex;
        KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();

        // Only key-down events are acted on. Key-up and other event types return false, so the
        // event is left for other handlers.
        if (!KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(nativeKeyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) return false;

        // Up and down move a whole row of the grid
        int cols = 4;
        // Codes 19 to 22 are the Android D-pad up, down, left and right keys. For example, down
        // passes a step of +4 and left passes -1, and any other key returns false unhandled.
        switch (nativeKeyEvent.getKeyCode()) {
            case 19:
                RomResultsGridKt.moveSelectionBy(items, this.listState, focusIndex, scrollState, wrap, -cols);
                return true;
            case 20:
                RomResultsGridKt.moveSelectionBy(items, this.listState, focusIndex, scrollState, wrap, cols);
                return true;
            case 21:
                RomResultsGridKt.moveSelectionBy(items, this.listState, focusIndex, scrollState, wrap, -1);
                return true;
            case 22:
                RomResultsGridKt.moveSelectionBy(items, this.listState, focusIndex, scrollState, wrap, 1);
                return true;
            default:
                return false;
        }
    }
}
