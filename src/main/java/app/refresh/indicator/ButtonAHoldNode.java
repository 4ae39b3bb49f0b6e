/*
 * Maps the gamepad A button to press and release interactions on an interaction source, so
 * indication tied to that source can show the held state. A key-down that is not an auto-repeat
 * starts a press and keeps it in pressInteraction. The matching key-up releases it and runs
 * onRelease, while losing focus or detaching cancels it instead. Every A event is consumed, and
 * repeatEnabled gates both the press and the callback.
 */
package app.refresh.indicator;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.input.key.KeyInputModifierNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Turns the gamepad A button into press interactions on [dispatcher] and calls [onRelease] when it is released.
 *
 * A pending press is cancelled when focus leaves or the node detaches.
 */
public final class ButtonAHoldNode extends Modifier.Node implements KeyInputModifierNode, FocusEventModifierNode {

    public MutableInteractionSource dispatcher;

    public boolean repeatEnabled;

    public Function0 onRelease;

    /**
     * The press in progress, or null; each press is ended by exactly one Release or Cancel.
     */
    public PressInteraction.Press pressInteraction;

    /**
     * Clears the field before emitting, so a second call does nothing.
     */
    public final void releasePress() {
       final PressInteraction.Press lPressInteraction = this.pressInteraction;
       if (lPressInteraction == null) {
           return;
       }
       this.pressInteraction = null;
        this.dispatcher.tryEmit(
                new PressInteraction.Cancel(lPressInteraction)
        );
    }

    public void onDetach() {
        this.releasePress();
    }

    public void onFocusEvent(final FocusState focusState) {
        if (!focusState.isFocused()) {
            this.releasePress();
        }

    }

    @Override
    public boolean onKeyEvent_ZmokQxo(final KeyEvent keyEvent) {
        if (!Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), Key.Companion.getButtonA_EK5gGoQ())) {
            return false;
        }

        final int keyType = KeyEvent_androidKt.getType_ZmokQxo(keyEvent);
        final KeyEventType.Companion companion = KeyEventType.Companion;

        if (KeyEventType.equals_impl0(keyType, companion.getKeyDown_CS__XNY())) {
            if (this.repeatEnabled && this.pressInteraction == null) {
                int lRepeatCount = keyEvent.getRepeatCount();
                // Auto-repeated key-downs have a repeat count above zero and are ignored, so
                // holding A starts only one press.
                if (lRepeatCount <= 0) {
                    PressInteraction.Press press = new PressInteraction.Press(Offset.Companion.getZero_F1C5BW0(), null);
                    this.dispatcher.tryEmit(press);
                    this.pressInteraction = press;
                }
            }
        } else if (KeyEventType.equals_impl0(keyType, companion.getKeyUp_CS__XNY())) {
            PressInteraction.Press press = this.pressInteraction;
            if (press != null) {
                this.pressInteraction = null;
                this.dispatcher.tryEmit(
                        new PressInteraction.Release(press)
                );
                // onRelease runs only after a press has ended with a Release, never after a
                // Cancel.
                if (this.repeatEnabled) {
                    this.onRelease.invoke();
                }
            }
        }

        // Returns true for any A event, including ones that started no press, so the event is not
        // passed on to other handlers.
        return true;
    }

    @Override
    public boolean onPreKeyEvent_ZmokQxo(final KeyEvent keyEvent) {
        // Throws on a null event; this node never consumes anything in the preview pass.
        keyEvent.getClass();
        return false;
    }

}
