/*
 * Handles a click on a list item by its index. If the flag read from loadingFlag is set, it stores
 * the index in selectedIndex and calls show(null) on callback. Otherwise it looks up the item in
 * the current list and, if that item has a mapped button, launches a PadButtonTask in scope on the
 * IO dispatcher. The two kinds differ only in the number passed to PadButtonTask: 0 for kind 0 and
 * 2 for any other kind. All fields are public, are assigned after construction and must be set
 * before invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.model.TalviVoItem;
import controls.PadButton;
import app.display.HandleState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ListItemClickHandler implements Function1 {
    public final int kind;
    public HandleState callback;
    public MutableState loadingFlag;
    public MutableIntState selectedIndex;
    public State items;
    public CoroutineScope scope;

    public ListItemClickHandler(int i) {
        this.kind = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            {
                HandleState handleState = this.callback;
                MutableState mutableState = this.loadingFlag;
                MutableIntState mutableIntState = this.selectedIndex;
                State state = this.items;
                CoroutineScope coroutineScope = this.scope;
                // The argument must be a non-null Integer, because unboxing null throws.
                int iIntValue = (Integer) obj;
                // When the flag is set the item list is not read, so the index is stored without
                // any bounds check.
                if (FolderItemsState.readFlag(mutableState)) {
                    mutableIntState.setIntValue(iIntValue);
                    handleState.show(null);
                } else {
                    // The index goes straight to List.get, so an index outside the current list
                    // throws IndexOutOfBoundsException.
                    PadButton button = ((TalviVoItem) ((List) state.getValue()).get(iIntValue)).mappedButton;
                    // Items without a mapped button are skipped silently.
                    if (button != null) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // launch returns at once and the task runs later on the IO dispatcher; the
                        // button is captured now, so the task uses it even if the list changes
                        // first. Cancelling scope cancels a task that has not finished.
                        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PadButtonTask(button, null, 0));
                    }
                }
                return Unit.INSTANCE;
            }
            default:
            {
                HandleState handleState2 = this.callback;
                MutableState mutableState2 = this.loadingFlag;
                MutableIntState mutableIntState2 = this.selectedIndex;
                State state2 = this.items;
                CoroutineScope coroutineScope2 = this.scope;
                int iIntValue2 = (Integer) obj;
                if (FolderItemsState.readFlag(mutableState2)) {
                    mutableIntState2.setIntValue(iIntValue2);
                    handleState2.show(null);
                } else {
                    PadButton button2 = ((TalviVoItem) ((List) state2.getValue()).get(iIntValue2)).mappedButton;
                    if (button2 != null) {
                        CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                        // Passing 2 instead of 0 is the only difference from the branch above.
                        BuildersKt.launch(coroutineScope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PadButtonTask(button2, null, 2));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
