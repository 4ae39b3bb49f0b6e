/*
 * Key-event callback that calls onSelect for a key-down of a selection key and reports whether it
 * did, so the caller can treat the event as consumed.
 */
package app.ui.components;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectKeyHandler implements Function1 {
	/**
	 * Called once for each matching key-down, so it must be non-null when such an event arrives.
	 */
	public Function0 onSelect;

	// Treats a key-down of gamepad A, D-pad center or Enter as a selection.
	@Override
	public final Object invoke(Object composeEvent) {
		android.view.KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) composeEvent).unbox_impl();
		event.getClass();
		boolean handled;
		// Key-up events fall through to false, so a press and release calls onSelect only on the
		// down half.
		if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
			long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
			Key.Companion companion = Key.Companion;
			if (Key.equals_impl0(key, companion.getButtonA_EK5gGoQ())
				|| Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getDirectionCenter_EK5gGoQ())
				|| Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ())) {

				onSelect.invoke();
				handled = true;
			} else {
				handled = false;
			}
		} else {
			handled = false;
		}
		// Returns a boxed Boolean, and false leaves the event for other handlers.
		return handled;
	}
}
