/*
 * Callback that stores an incoming ActionEvent as the selected item, then passes it to the
 * ActionConsumer once for each PinnedRomInfo in the current list, using that entry's key. The
 * selection is written before any consumer call, so an empty list only updates the selection. Both
 * switch branches on kind run the same steps.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.jalvotec.PinnedRomInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
    public final int kind;
    public final MutableState selectedItem;
    public final State itemsState;
    public final ActionConsumer itemListener;

    public StateUpdateCallback(MutableState selectedItem, State itemsState, ActionConsumer itemListener, int kind) {
        this.kind = kind;
        this.selectedItem = selectedItem;
        this.itemsState = itemsState;
        this.itemListener = itemListener;
    }

    @Override
    public Object invoke(Object itemEvent) {
        switch (this.kind) {
            case 0: {
                ActionEvent item = (ActionEvent) itemEvent;
                // Throws NullPointerException on a null event before any state is touched.
                item.getClass();
                this.selectedItem.setValue(item);
                // The list is read when the callback runs, not at construction, and every element
                // must be a PinnedRomInfo or the cast throws.
                Iterator iterator = ((List) this.itemsState.getValue()).iterator();
                while (iterator.hasNext()) {
                    String key = ((PinnedRomInfo) iterator.next()).getKey();
                    this.itemListener.perform(key, item);
                }
                return Unit.INSTANCE;
            }
            default: {
                ActionEvent item = (ActionEvent) itemEvent;
                item.getClass();
                this.selectedItem.setValue(item);
                Iterator iterator2 = ((List) this.itemsState.getValue()).iterator();
                while (iterator2.hasNext()) {
                    String key = ((PinnedRomInfo) iterator2.next()).getKey();
                    this.itemListener.perform(key, item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
