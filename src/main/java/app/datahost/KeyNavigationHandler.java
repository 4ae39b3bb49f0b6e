/*
 * Scrolls in response to a Compose key event. D-pad down or up picks a signed step, and on
 * key-down a ScrollStepTask is launched in scope to move scrollState by that step. Invoke returns
 * true for a usable direction key on both key-down and key-up, so the event is consumed either
 * way. It returns false for any other key, or when the state cannot move further in that
 * direction. step, scope and scrollState must be set before invoke runs.
 */
package app.datahost;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import app.keyboard.ScrollStepTask;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.ScrollState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KeyNavigationHandler implements Function1 {
    public float step;
    public CoroutineScope scope;
    public ScrollState scrollState;

    @Override // Function1
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        float f = this.step;
        ScrollState scrollState = this.scrollState;
        long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
        Key.Companion companion = Key.Companion;
        // D-pad down/up scroll by one step while the state can still move that way
        Float delta;
        if (Key.equals_impl0(key, companion.getDirectionDown_EK5gGoQ())) {
            delta = f;
            if (!scrollState.getCanScrollForward()) {
                delta = null;
            }
        } else if (Key.equals_impl0(key, companion.getDirectionUp_EK5gGoQ())) {
            // Up negates the step, so a step of 40 gives -40 here, while down gives 40.
            delta = -f;
            if (!scrollState.getCanScrollBackward()) {
                delta = null;
            }
        } else {
            delta = null;
        }
        if (delta != null) {
            float floatValue = delta.floatValue();
            // Only key-down launches a task; the matching key-up still returns true below without
            // scrolling a second time.
            if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(scrollState, floatValue, 3));
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
