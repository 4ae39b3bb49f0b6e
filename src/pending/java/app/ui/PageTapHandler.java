/*
 * Handles a tap on a position by sending the button mapped to that list entry, unless selection
 * mode is on. The index arrives as a Number and the entry comes from the list in pagesState. A
 * non-null mappedButton starts a KeyEventSuspendLambda in the stored scope on the IO dispatcher.
 * Kind 0 gives it 1 as its last argument and other kinds give 3. The fields are unset by the
 * constructor and must be assigned before invoke.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.jingle.model.ButtonType;
import app.jingle.model.TalviVoItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PageTapHandler implements Function1 {
    public MutableState selectionState;
    public State pagesState;
    public CoroutineScope scope;
    public final int kind;

    public PageTapHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        int intValue = ((Number) p0).intValue();
        switch (this.kind) {
            case 0:
                if (!TalviVoScreenKt.isSelecting(this.selectionState)) {
                    // The index must be within the current list or List.get throws. Entries
                    // without a mapped button produce no event.
                    ButtonType buttonType = ((TalviVoItem) ((List) this.pagesState.getValue()).get(intValue)).mappedButton;
                    if (buttonType != null) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // launch returns at once, so invoke yields Unit while the key event
                        // coroutine runs on the IO dispatcher.
                        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new KeyEventSuspendLambda(buttonType, null, 1));
                    }
                }
                return Unit.INSTANCE;
            default:
                if (!TalviVoScreenKt.isSelecting(this.selectionState)) {
                    ButtonType buttonType2 = ((TalviVoItem) ((List) this.pagesState.getValue()).get(intValue)).mappedButton;
                    if (buttonType2 != null) {
                        CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new KeyEventSuspendLambda(buttonType2, null, 3));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
