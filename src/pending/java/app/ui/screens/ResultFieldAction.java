/*
 * Zero-argument actions chosen by actionId. Id 0 picks a single result or opens a chooser, and the
 * other ids open a field dialog for one JingleEntryUiState field, passing selectedItem and
 * showDialog along.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import landatro.FieldKey;

public final class ResultFieldAction implements Function0 {
    /**
     * Any value other than 0 to 3 falls to the default branch, which works on the file name.
     */
    public final int actionId;
    public State resultState;
    public MutableState selectedItem;
    public MutableState showDialog;

    /**
     * Leaves the three state fields null; they must be assigned before invoke, or it throws
     * NullPointerException.
     */
    public ResultFieldAction(int i) {
        this.actionId = i;
    }

    /**
     * Fixes actionId at 0, where resultState must hold a List of ResultItem rather than a
     * JingleEntryUiState.
     */
    public ResultFieldAction(State resultState, MutableState selectedItem, MutableState showDialog) {
        this.actionId = 0;
        this.resultState = resultState;
        this.selectedItem = selectedItem;
        this.showDialog = showDialog;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                State results = this.resultState;
                MutableState selected = this.selectedItem;
                MutableState dialogVisible = this.showDialog;
                // a single result is picked directly, otherwise the chooser dialog opens
                if (((List) results.getValue()).size() == 1) {
                    // single cannot throw here because the size check guarantees exactly one
                    // element; an empty list also opens the dialog.
                    selected.setValue((ResultItem) CollectionsKt.single((List) results.getValue()));
                } else {
                    dialogVisible.setValue(true);
                }
                break;
            case 1:
                State packNameState = this.resultState;
                // For ids 1 to 3 and the default, resultState must hold a JingleEntryUiState,
                // whose current field value is passed along with the matching FieldKey.
                AddJingleScreenKt.openFieldDialog(this.selectedItem, this.showDialog, FieldKey.PACK_NAME, ((JingleEntryUiState) packNameState.getValue()).packName);
                break;
            case 2:
                State gameNameState = this.resultState;
                AddJingleScreenKt.openFieldDialog(this.selectedItem, this.showDialog, FieldKey.GAME_NAME, ((JingleEntryUiState) gameNameState.getValue()).gameName);
                break;
            case 3:
                State platformState = this.resultState;
                AddJingleScreenKt.openFieldDialog(this.selectedItem, this.showDialog, FieldKey.PLATFORM, ((JingleEntryUiState) platformState.getValue()).platform);
                break;
            default:
                State fileNameState = this.resultState;
                AddJingleScreenKt.openFieldDialog(this.selectedItem, this.showDialog, FieldKey.FILE_NAME, ((JingleEntryUiState) fileNameState.getValue()).fileName);
                break;
        }
        return unit;
    }
}
