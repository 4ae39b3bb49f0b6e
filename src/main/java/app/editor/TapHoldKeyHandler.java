/*
 * Classifies ButtonA presses as a tap or a hold by timing, using the downTime and pressed fields
 * of a shared PressState, where a downTime of -1 means no press is being tracked. The first
 * key-down records the time. A repeated key-down at least 500 ms later fires the hold action once
 * and marks the press as handled. On key-up, an unhandled press runs the hold action if it lasted
 * 500 ms or more and the tap action otherwise, then the state is cleared. Every ButtonA event
 * returns true, and other keys return false.
 */
package app.editor;

import kotlin.NoWhenBranchMatchedException;
import android.view.KeyEvent;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TapHoldKeyHandler implements Function1 {
    public PressState pressState;
    public State onHoldAction;
    public State onTapAction;

    @Override
    public Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        // Both actions are State holders read when the event arrives, so the current lambda runs
        // rather than one captured earlier.
        State onHoldAction = this.onHoldAction;
        PressState pressState = this.pressState;
        // Only ButtonA is handled; every other key returns false so that it is not consumed.
        if (!Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), Key.Companion.getButtonA_EK5gGoQ())) {
            return Boolean.FALSE;
        }
        long eventTime = keyEvent.getEventTime();
        int type_ZmokQxo = KeyEvent_androidKt.getType_ZmokQxo(keyEvent);
        if (KeyEventType.equals_impl0(type_ZmokQxo, KeyEventType.Companion.getKeyDown_CS__XNY())) {
            if (keyEvent.getRepeatCount() == 0) {
                // A fresh press records its time and clears pressed, which marks that no hold has
                // fired yet for this press.
                pressState.downTime = eventTime;
                pressState.pressed = false;
            } else if (!pressState.pressed) {
                long downTime = pressState.downTime;
                // A key held for 500 ms fires the hold action once while still down
                if (downTime != -1L && eventTime - downTime >= 500L) {
                    // Setting pressed stops further repeats and the later key-up from firing
                    // another action for the same press.
                    pressState.pressed = true;
                    ((Function0) onHoldAction.getValue()).invoke();
                }
            }
        } else if (KeyEventType.equals_impl0(type_ZmokQxo, KeyEventType.Companion.getKeyUp_CS__XNY())) {
            long downTime;
            DragState pressResult;
            // A key-up with no recorded press, or one after the hold already fired, yields None
            // and runs nothing. For example, down at 1000 and up at 1300 gives 300 ms, a Tap; up
            // at 1600 gives 600 ms, a Hold.
            if (!pressState.pressed && (downTime = pressState.downTime) != -1L) {
                pressResult = eventTime - downTime >= 500L ? DragState.Hold : DragState.Tap;
            } else {
                pressResult = DragState.None;
            }
            // The state is cleared before any action runs, so the next press always starts from
            // -1.
            pressState.downTime = -1L;
            pressState.pressed = false;
            // The branch is chosen by ordinal, so this mapping relies on DragState declaring Tap
            // as 0, Hold as 1 and None as 2.
            int ordinal = pressResult.ordinal();
            if (ordinal == 0) {
                ((Function0) this.onTapAction.getValue()).invoke();
            } else if (ordinal == 1) {
                ((Function0) onHoldAction.getValue()).invoke();
            } else {
                if (ordinal == 2) {
                    return Boolean.TRUE;
                }
                throw new NoWhenBranchMatchedException();
            }
        }
        return Boolean.TRUE;
    }
}
