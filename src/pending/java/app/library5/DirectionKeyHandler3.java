/*
 * Handles the up and down direction keys for an InputFieldState. On key up it clears the query's
 * last key and the pending request and sets sideEffect to false. On key down the query classifies
 * the event, and one class turns sideEffect on and asks extractURL for a string for the pressed
 * direction. A non-null string becomes the tooltip and the pending request, and the selected index
 * is advanced. The return value says whether the event was consumed.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import app.ui2.FocusRequesterFactory;
import kotlin.jvm.functions.Function1;

public final class DirectionKeyHandler3 implements Function1 {
    public InputFieldState generateFilesLauncher;

    public Function1 extractURL;

    @Override
    public final Object invoke(Object obj) {
        // Unboxing yields the Android KeyEvent that the key and type lookups below read.
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        InputFieldState inputFieldState = this.generateFilesLauncher;
        keyEvent.getClass();
        long key = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);
        Key.Companion companion = Key.Companion;
        boolean consumed = true;
        boolean result = false;
        boolean down;
        // Only the up and down direction keys are handled.
        if (Key.equals_impl0(key, companion.getDirectionDown_EK5gGoQ())) {
            down = true;
        } else {
            if (!Key.equals_impl0(key, companion.getDirectionUp_EK5gGoQ())) {
                return Boolean.FALSE;
            }
            down = false;
        }
        // Only key-up and key-down events change state; any other event type leaves result false.
        int type = KeyEvent_androidKt.getType_ZmokQxo(keyEvent);
        KeyEventType.Companion eventTypes = KeyEventType.Companion;
        // Releasing the key returns false even though state is reset, so the event stays
        // unconsumed.
        if (KeyEventType.equals_impl0(type, eventTypes.getKeyUp_CS__XNY())) {
            inputFieldState.query.lastKey = null;
            inputFieldState.pendingRequest = null;
            inputFieldState.sideEffect.setValue(Boolean.FALSE);
        } else if (KeyEventType.equals_impl0(type, eventTypes.getKeyDown_CS__XNY())) {
            Function1 function1 = this.extractURL;
            // Ordinal 0 leaves the event unconsumed, 1 runs the lookup below, and 2 consumes the
            // event without changing state; any other ordinal throws.
            int ordinal = inputFieldState.query.classify(keyEvent).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    inputFieldState.sideEffect.setValue(Boolean.TRUE);
                    // extractURL gets true for the down key and false for the up key. A null
                    // result leaves the tooltip, pending request and selection unchanged, but
                    // sideEffect stays true.
                    String s = (String) function1.invoke(down);
                    if (s != null) {
                        inputFieldState.tooltip.setValue(s);
                        inputFieldState.pendingRequest = s;
                        // Calls advance with selectedIndex and a step of 1, only after a string
                        // has been stored.
                        FocusRequesterFactory.advance(inputFieldState.selectedIndex, 1);
                    }
                }
            } else {
                consumed = false;
            }
            result = consumed;
        }
        return result;
    }
}
