/*
 * Turns D-pad up and down presses into scroll steps on a ScrollState. invoke receives a Compose
 * key event and reads the shared sheetState, stepSize and scope fields. On a key-down it launches
 * a ScrollStepTask in scope with a step and a variant number. The constructor's kind picks one of
 * three behaviours. Kind 0 matches Android key codes and checks the canScroll flags. Kind 1
 * compares the value against 0 and maxValue. Any other kind matches Compose Key constants. The
 * three fields must be set before the first up or down press, because that is when the branches
 * read them.
 */
package app.keyboard;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import androidx.compose.foundation.ScrollState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KeyEventHandler implements Function1 {
    /**
     * Dereferenced only once an up or down key-down is seen, so a null here throws only on those
     * presses; other keys return before it is touched.
     */
    public ScrollState sheetState;
    /**
     * Step magnitude. Kind 0 and the default branch negate it for up, so a stepSize of 40 gives
     * +40 for down and -40 for up. Kind 1 always passes +40 and lets variants 1 and 2 carry the
     * direction.
     */
    public float stepSize;
    public CoroutineScope scope;
    /**
     * Fixed at construction. Values 0 and 1 pick their own cases, and every other value, such as 2
     * or -1, falls to the default branch.
     */
    public final int kind;

    
    public KeyEventHandler(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object event) {
        switch (kind) {
            case 0: {
                // The event arrives as Compose's boxed key event. Unboxing yields the platform
                // KeyEvent, and the getClass call throws at once if that is null.
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).unbox_impl();
                keyEvent.getClass();

                ScrollState sheetState = this.sheetState;
                float stepSize = this.stepSize;
                CoroutineScope scope = this.scope;
                boolean handled = false;

                // Only key-down events reach the scroll logic. Key-up and any other event type
                // leave handled false, so they are never consumed.
                if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
                    // 19 = DPAD_UP, 20 = DPAD_DOWN
                    int keyCode = keyEvent.getKeyCode();
                    float delta;
                    // Down proceeds only when sheetState.canScrollForward is true, and up only when
                    // sheetState.canScrollBackward is true. Other keys, or a false check, return false without
                    // consuming.
                    if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || !sheetState.getCanScrollForward()) {
                            return false;
                        }
                        delta = stepSize;
                    } else {
                        if (!sheetState.getCanScrollBackward()) {
                            return false;
                        }
                        delta = -stepSize;
                    }

                    // The step runs as a coroutine on scope while invoke returns at once. Delta is
                    // +stepSize for down or -stepSize for up, and variant 0 is passed.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(sheetState, delta, 0));
                    handled = true;
                }

                return handled;
            }
            case 1: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).unbox_impl();
                keyEvent.getClass();

                ScrollState sheetState = this.sheetState;
                float stepSize = this.stepSize;
                CoroutineScope scope = this.scope;

                // Same key-down filter as kind 0. Key-up events fall straight through to the final
                // return.
                if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
                    int keyCode = keyEvent.getKeyCode();
                    if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                        // Down runs only while the sheet's value is below its maxValue,
                        // and up only while it is above 0. Both pass the positive stepSize and
                        // differ only in variant 1 versus 2.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && sheetState.getValue() < sheetState.getMaxValue()) {
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(sheetState, stepSize, 1));
                        }
                    } else if (sheetState.getValue() > 0) {
                        // Up is gated on value being above 0 rather than on canScrollBackward, so
                        // at value 0 nothing is launched.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(sheetState, stepSize, 2));
                    }
                }

                // Never consumes the event.
                return false;
            }
            default: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).unbox_impl();
                keyEvent.getClass();

                ScrollState sheetState = this.sheetState;
                CoroutineScope scope = this.scope;
                float stepSize = this.stepSize;
                boolean handled = false;

                // This branch compares Compose Key values instead of raw Android key codes, but it
                // applies the same canScroll checks as kind 0.
                if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY())) {
                    long directionDown = Key.Companion.getDirectionDown_EK5gGoQ();
                    long key = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);

                    float delta;
                    // If down fails its key or canScrollForward check, the same event is tested again as up.
                    if (!Key.equals_impl0(key, directionDown) || !sheetState.getCanScrollForward()) {
                        long directionUp = Key.Companion.getDirectionUp_EK5gGoQ();
                        // The key is read again from the same event, so it equals key above; only
                        // the constant it is compared with changes.
                        long keyUp = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);

                        if (!Key.equals_impl0(keyUp, directionUp) || !sheetState.getCanScrollBackward()) {
                            return false;
                        }
                        delta = -stepSize;
                    } else {
                        delta = stepSize;
                    }

                    // Same launch as kind 0, but with variant 8 and with delta signed by the
                    // branch above.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(sheetState, delta, 8));
                    handled = true;
                }

                return handled;
            }
        }
    }
}
