/*
 * Key handler that drives a SelectionState only while it has a selection, and returns whether the
 * event was consumed. Left and right move the selected item on every key-down, including
 * auto-repeats. A, Enter and DirectionCenter commit on the first press, and B, Back and Escape
 * reset on the first press. Up, down and the shoulder buttons are consumed without any action, and
 * every other key is passed through.
 */
package app.editor;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.functions.Function1;

public final class DpadKeyHandler implements Function1 {
    public SelectionState pager;

    @Override // Function1
    public Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        // Without an active selection, every key returns false and is not consumed.
        if (!this.pager.hasSelection()) {
            return false;
        }
        boolean keyDown = KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY());
        // firstPress excludes auto-repeat, so commit and reset fire once per physical press, while
        // left and right repeat on each key-down.
        boolean firstPress = keyDown && event.getRepeatCount() == 0;
        long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
        Key.Companion companion = Key.Companion;
        if (Key.equals_impl0(key, companion.getDirectionLeft_EK5gGoQ())) {
            // Key-up events for left and right skip the move but still reach the final return
            // true, so they are consumed as well.
            if (keyDown) {
                this.pager.moveItem(-1);
            }
        } else if (Key.equals_impl0(key, companion.getDirectionRight_EK5gGoQ())) {
            if (keyDown) {
                this.pager.moveItem(1);
            }
        } else if (!Key.equals_impl0(key, companion.getButtonA_EK5gGoQ()) && !Key.equals_impl0(key, companion.getEnter_EK5gGoQ()) && !Key.equals_impl0(key, companion.getDirectionCenter_EK5gGoQ())) {
            if (!Key.equals_impl0(key, companion.getButtonB_EK5gGoQ()) && !Key.equals_impl0(key, companion.getBack_EK5gGoQ()) && !Key.equals_impl0(key, companion.getEscape_EK5gGoQ())) {
                // Other navigation keys are swallowed while a selection is active
                if (!Key.equals_impl0(key, companion.getDirectionUp_EK5gGoQ()) && !Key.equals_impl0(key, companion.getDirectionDown_EK5gGoQ()) && !Key.equals_impl0(key, companion.getButtonL1_EK5gGoQ()) && !Key.equals_impl0(key, companion.getButtonR1_EK5gGoQ()) && !Key.equals_impl0(key, companion.getButtonL2_EK5gGoQ()) && !Key.equals_impl0(key, companion.getButtonR2_EK5gGoQ())) {
                    // A key outside all the listed groups is left unhandled.
                    return false;
                }
            } else if (firstPress) {
                // Reset runs once per press; repeats and key-ups of B, Back or Escape skip it and
                // still reach the final return true.
                this.pager.reset();
                return true;
            }
        } else {
            if (firstPress) {
                this.pager.commit();
                return true;
            }
            // On repeats or key-up of a confirm key, only ButtonA is reported as consumed; Enter
            // and DirectionCenter return false.
            return Boolean.valueOf(Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getButtonA_EK5gGoQ()));
        }
        return true;
    }
}
