/*
 * Reacts to a click on a list item by index. When the flag read from visibleFlag is false, it
 * looks up the item in the current list and, if that item has a mapped button, launches a
 * PadButtonTask in scope on the IO dispatcher. When the flag is true, the click does nothing. The
 * two kinds differ only in the number passed to PadButtonTask: 1 for kind 0 and 3 for any other
 * kind. The fields are public and must be set before invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.model.TalviVoItem;
import controls.PadButton;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionHandler implements Function1 {
    public final int kind;
    public MutableState visibleFlag;
    public State resultState;
    public CoroutineScope scope;

    public SelectionHandler(int i) {
        this.kind = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            {
                MutableState mutableState = this.visibleFlag;
                State state = this.resultState;
                CoroutineScope coroutineScope = this.scope;
                // Unboxing throws on null, and the index must fall inside the current list or
                // List.get throws IndexOutOfBoundsException.
                int iIntValue = (Integer) obj;
                // The list is read at call time, so the item found is the one at that index right
                // now.
                if (!FolderItemsState.readFlag(mutableState)) {
                    PadButton button = ((TalviVoItem) ((List) state.getValue()).get(iIntValue)).mappedButton;
                    // Items without a mapped button produce no task.
                    if (button != null) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // launch returns at once; the task runs on the IO dispatcher as a child of
                        // scope, so cancelling scope also cancels a task that has not finished.
                        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PadButtonTask(button, null, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            default:
            {
                MutableState mutableState2 = this.visibleFlag;
                State state2 = this.resultState;
                CoroutineScope coroutineScope2 = this.scope;
                int iIntValue2 = (Integer) obj;
                if (!FolderItemsState.readFlag(mutableState2)) {
                    PadButton button2 = ((TalviVoItem) ((List) state2.getValue()).get(iIntValue2)).mappedButton;
                    if (button2 != null) {
                        CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                        // Passing 3 instead of 1 is the only difference from the branch above.
                        BuildersKt.launch(coroutineScope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PadButtonTask(button2, null, 3));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
