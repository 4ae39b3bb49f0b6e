/*
 * Runs one of two selection actions chosen by kind when invoked with no arguments. Kind 0, which
 * the three-argument constructor sets, reads a list from source and either stores its lone element
 * in selection or sets multiSelected to true. The other kinds read a JingleEntryUiState from
 * source and pass selection, multiSelected, a FieldKey and that field's current value to
 * openFieldEditor. With the kind-only constructor all three state fields stay null and must be
 * assigned first.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import app.jingle.state.JingleEntryUiState;
import app.landatro.AddJingleScreenKt;
import landatro.FieldKey;
import app.pinned.PinnedRomInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class StateUpdater implements Function0 {
    public final int kind;
    public State source;
    public MutableState multiSelected;
    public MutableState selection;

    public StateUpdater(int n) {
        this.kind = n;
    }

    public StateUpdater(State state, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.source = state;
        this.selection = mutableState;
        this.multiSelected = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind outside 0 to 3 lands here and edits FILE_NAME.
            default: {
                JingleEntryUiState entry = (JingleEntryUiState)this.source.getValue();
                AddJingleScreenKt.openFieldEditor(this.selection, this.multiSelected, FieldKey.FILE_NAME, entry.fileName);
                break;
            }
            case 3: {
                JingleEntryUiState entry = (JingleEntryUiState)this.source.getValue();
                AddJingleScreenKt.openFieldEditor(this.selection, this.multiSelected, FieldKey.PLATFORM, entry.platform);
                break;
            }
            case 2: {
                JingleEntryUiState entry = (JingleEntryUiState)this.source.getValue();
                AddJingleScreenKt.openFieldEditor(this.selection, this.multiSelected, FieldKey.GAME_NAME, entry.gameName);
                break;
            }
            case 1: {
                JingleEntryUiState entry = (JingleEntryUiState)this.source.getValue();
                AddJingleScreenKt.openFieldEditor(this.selection, this.multiSelected, FieldKey.PACK_NAME, entry.packName);
                break;
            }
            case 0: {
                List items = (List)this.source.getValue();
                MutableState selection = this.selection;
                // Only exactly one item is selected directly; an empty list or one of three items
                // sets multiSelected to true and leaves selection unchanged.
                if (items.size() == 1) {
                    PinnedRomInfo single = (PinnedRomInfo)CollectionsKt.first((List)this.source.getValue());
                    selection.setValue(single);
                    break;
                }
                this.multiSelected.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
