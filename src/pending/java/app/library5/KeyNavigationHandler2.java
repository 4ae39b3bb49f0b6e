/*
 * Key handler for a vertical card list, returning whether it consumed the event. Up and Down key
 * presses either step the selection by one or jump with LibraryCardFileKt.jumpToMatch, depending
 * on how selectionState classifies the press when stepping is enabled. Releasing Up or Down clears
 * the navigating flag and the last jump time. When stepping is enabled, Left and Right presses
 * jump forward or back. The handler works entirely on captured state: the items, slots, focus and
 * scroll states, and the current index it was built with.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;
import android.view.KeyEvent;

import app.ixtelor.theme.JarnMotion;
import app.ui2.FocusRequesterFactory;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KeyNavigationHandler2 implements Function1 {
    public List items;
    public List slots;
    public MutableState focusedState;
    public MutableState isNavigating;
    public MutableIntState focusIndexState;
    public MutableState scrollState;
    public JarnMotion scrollController;
    public DragState listener;
    public KeyPressClassifier selectionState;
    public int currentIndex;
    public boolean isStepEnabled;

    @Override
    public final Object invoke(Object keyEvent) {
        List slots = this.slots;
        MutableState focusedState = this.focusedState;
        MutableState isNavigating = this.isNavigating;
        KeyPressClassifier selectionState = this.selectionState;
        boolean stepEnabled = this.isStepEnabled;
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).unbox_impl();
        event.getClass();
        long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
        // Down maps to 1, Up to -1, and any other key to 0, which skips the Up/Down branches
        // below.
        int direction = Key.equals_impl0(key, Key.Companion.getDirectionDown_EK5gGoQ()) ? 1 : (Key.equals_impl0(key, Key.Companion.getDirectionUp_EK5gGoQ()) ? -1 : 0);
        boolean handled = false;
        if (direction != 0 && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            int index = this.currentIndex;
            List items = this.items;
            MutableIntState focusIndexState = this.focusIndexState;
            MutableState scrollState = this.scrollState;
            JarnMotion scrollController = this.scrollController;
            DragState listener = this.listener;
            // A repeat count above zero means the key is being held rather than freshly pressed.
            boolean repeating = event.getRepeatCount() > 0;
            ArrayList entries = CardFileEntries.entries;
            // Moving up from the first item is only consumed while the key repeats.
            if (direction < 0 && index <= 0) {
                handled = repeating;
            } else {
                // The navigating flag follows the repeat state, so it stays true only while a key
                // is held.
                isNavigating.setValue(repeating);
                if (repeating) {
                    FocusRequesterFactory.addToIntState(focusIndexState, 1);
                }
                // With stepping off, every press is handled as a plain step. With stepping on, the
                // classifier chooses the mode from the event.
                ComposeLambdaFactory2 mode = stepEnabled ? selectionState.classify(event) : ComposeLambdaFactory2.Step;
                switch (mode.ordinal()) {
                    case 0:
                        // The new index is clamped to the list bounds. With 10 items, Down at
                        // index 9 gives coerceIn(10, 0, 9) = 9, so the selection stays put, and Up
                        // at index 3 gives 2. An empty list selects 0.
                        int size = items.size();
                        int step = 0;
                        if (size > 0) {
                            step = RangesKt.coerceIn(index + direction, 0, size - 1);
                        }
                        LibraryCardFileKt.setSelection(slots, focusedState, scrollState, step, null);
                        handled = true;
                        break;
                    case 1:
                        // The jump searches forward for Down and backward for Up, starting from
                        // the current index.
                        LibraryCardFileKt.jumpToMatch(items, index, scrollController, listener, slots, focusedState, scrollState, direction > 0);
                        handled = true;
                        break;
                    case 2:
                        // This mode consumes the press without moving the selection.
                        handled = true;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        } else if (direction != 0 && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
            isNavigating.setValue(Boolean.FALSE);
            selectionState.lastJumpTime = null;
        } else if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) && stepEnabled) {
            if (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionRight_EK5gGoQ())) {
                handled = LibraryCardFileKt.jumpToMatch(this.items, this.currentIndex, this.scrollController, this.listener, slots, focusedState, this.scrollState, true);
            } else if (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionLeft_EK5gGoQ())) {
                handled = LibraryCardFileKt.jumpToMatch(this.items, this.currentIndex, this.scrollController, this.listener, slots, focusedState, this.scrollState, false);
            }
        }
        // Returning false lets Compose pass the event on to other handlers.
        return Boolean.valueOf(handled);
    }
}
