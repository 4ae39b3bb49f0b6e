/*
 * A one-argument callback whose behaviour is chosen by kind. Kind 0 fills a KeyBindingTable with
 * hint bindings. The other kinds take a Boolean, store it in flag and, when it is true, set
 * counter to 1. The caller must assign counter and flag before invoke; kind 0 expects flag to hold
 * a LoadState, and the other kinds store a Boolean in it.
 */
package app.faq;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.input.ActionType;
import app.input.KeyBindingTable;
import app.library5.LibraryShelf;
import app.ui2.FocusRequesterFactory;
import ui.components.apps.IntStateAction;

import brian.home.R;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshPrompt implements Function1 {
    public MutableIntState counter;
    public MutableState flag;
    public final int kind;
    public RefreshPrompt(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                KeyBindingTable keyBindingTable = (KeyBindingTable) obj;
                // This null check throws on a null table before any binding is made.
                keyBindingTable.getClass();
                keyBindingTable.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                // Refresh is only offered once the data has loaded
                if (((LoadState) this.flag.getValue()) instanceof LoadedState) {
                    ActionType actionType = ActionType.Search;
                    Integer numValueOf = Integer.valueOf(R.string.calvivio_utilities_refresh);
                    IntStateAction intStateAction = new IntStateAction(4);
                    MutableIntState mutableIntState = this.counter;
                    intStateAction.state = mutableIntState;
                    // The fence publishes the action's state field before the action is handed to
                    // the table, so the table never sees an action without its counter.
                    VarHandle.storeStoreFence();
                    KeyBindingTable.bind$default(keyBindingTable, actionType, numValueOf, false, null, null, null, null, intStateAction, 124);
                }
                break;
            case 1:
                float f = LibraryShelf.shelfMaxWidth;
                // A non-Boolean argument fails on the cast before flag changes. A false value
                // updates flag but leaves counter as it was.
                this.flag.setValue((Boolean) obj);
                if (((Boolean) obj).booleanValue()) {
                    MutableIntState arg0 = this.counter;
                    FocusRequesterFactory.setIntState(arg0, 1);
                }
                break;
            default:
                this.flag.setValue((Boolean) obj);
                if (((Boolean) obj).booleanValue()) {
                    MutableIntState arg02 = this.counter;
                    FocusRequesterFactory.setIntState(arg02, 1);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
