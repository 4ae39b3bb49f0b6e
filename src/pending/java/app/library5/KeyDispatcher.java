/*
 * Key-event callback that packs its captured list, selection and repeat state into a handler
 * object and passes the event to LibraryShelf.handleKey, returning whatever that call returns.
 * Both variants wrap the repeating flag and repeat counter in a KeyRepeatTracker. Variant 0 builds
 * a ShelfKeyHandler and reads the orientation from the geometry held in extra. Any other variant
 * builds a KeyPressHandler, passes false for orientation and hands extra on as the letter state.
 * All fields must be set before the first event.
 */
package app.library5;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.List;

import input.KeyRepeatTracker;
import kotlin.jvm.functions.Function1;

public final class KeyDispatcher implements Function1 {
    public MutableState repeating;
    public MutableIntState repeatCounter;
    public boolean paging;
    public KeyPressClassifier keyPressHandler;
    public int index;
    public List items;
    public Function1 onSelect;
    public LibraryListConfig config;
    public MutableState listState;
    // LibraryShelfGeometry for variant 0, a MutableState otherwise
    public Object extra;
    public final int variant;

    public KeyDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Unwraps the Compose key event into the platform KeyEvent it carries; getClass
                // then throws if that is null.
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
                event.getClass();
                // The cast throws ClassCastException unless extra holds the geometry this variant
                // reads.
                boolean vertical = ((LibraryShelfGeometry) this.extra).getVertical();
                MutableState mutableState = this.repeating;
                MutableIntState mutableIntState = this.repeatCounter;
                KeyRepeatTracker tracker = new KeyRepeatTracker(1);
                tracker.repeating = mutableState;
                tracker.repeatCounter = mutableIntState;
                // Makes the tracker's fields visible before it is handed on; the fence after the
                // handler does the same for the handler.
                VarHandle.storeStoreFence();
                ShelfKeyHandler handler = new ShelfKeyHandler();
                handler.event = event;
                handler.paging = this.paging;
                handler.keyPressHandler = this.keyPressHandler;
                handler.config = this.config;
                handler.items = this.items;
                handler.index = this.index;
                handler.listState = this.listState;
                handler.onSelect = this.onSelect;
                VarHandle.storeStoreFence();
                return LibraryShelf.handleKey(event, vertical, tracker, handler);
            }
            default: {
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
                event.getClass();
                MutableState mutableState = this.repeating;
                MutableIntState mutableIntState = this.repeatCounter;
                KeyRepeatTracker tracker = new KeyRepeatTracker(2);
                tracker.repeating = mutableState;
                tracker.repeatCounter = mutableIntState;
                VarHandle.storeStoreFence();
                // The cast throws unless extra holds a MutableState for this variant.
                MutableState extraState = (MutableState) this.extra;
                KeyPressHandler handler = new KeyPressHandler();
                handler.event = event;
                // Here the fields go in under other names: paging becomes stepMode,
                // keyPressHandler becomes keyMap, config becomes scrollState, and listState
                // becomes focusState.
                handler.stepMode = this.paging;
                handler.keyMap = this.keyPressHandler;
                handler.index = this.index;
                handler.items = this.items;
                handler.onSelect = this.onSelect;
                handler.scrollState = this.config;
                handler.focusState = this.listState;
                handler.letterState = extraState;
                VarHandle.storeStoreFence();
                // Orientation is fixed to false for this variant instead of being read from a
                // geometry.
                return LibraryShelf.handleKey(event, false, tracker, handler);
            }
        }
    }
}
