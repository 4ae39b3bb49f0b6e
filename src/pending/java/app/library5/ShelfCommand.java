/*
 * Zero-argument action bound to one collection. caseIndex decides whether it dispatches an open,
 * edit or menu event to the controller's collection store, moves the collection one step up or
 * down, or moves the selection to a neighbour and launches a timed coroutine for the collection.
 * store and target must be set before invoke, and each branch reads the target's id first.
 */
package app.library5;

import kotlin.Unit;
import collections.ListUtils;
import kotlin.jvm.functions.Function0;
import java.lang.invoke.VarHandle;
import kotlinx.coroutines.BuildersKt;

public final class ShelfCommand implements Function0 {
    public SelectionController store;
    public JarnCollection target;
    public final int caseIndex;

    public ShelfCommand(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                SelectionController selectionController = this.store;
                long id = this.target.getId();
                CollectionOpenEvent event = new CollectionOpenEvent();
                event.collectionId = id;
                // Orders the id store before the event is dispatched, so a reader of the event
                // sees its id.
                VarHandle.storeStoreFence();
                // getClass() throws NullPointerException when the controller is null, before
                // dispatch.
                selectionController.getClass();
                selectionController.collectionStore.dispatch(event);
                return unit;
            }
            case 1:
                // -1 and 1 are the step passed to moveBy together with the collection id.
                this.store.moveBy(-1, this.target.getId());
                return unit;
            case 2:
                this.store.moveBy(1, this.target.getId());
                return unit;
            case 3: {
                SelectionController selectionController = this.store;
                long id = this.target.getId();
                CollectionEditEvent event = new CollectionEditEvent();
                event.collectionId = id;
                VarHandle.storeStoreFence();
                selectionController.getClass();
                selectionController.collectionStore.dispatch(event);
                return unit;
            }
            case 4: {
                SelectionController selectionController = this.store;
                long id = this.target.getId();
                // Case 4 and the default branch build the same menu event, with the id passed
                // through the constructor.
                CollectionMenuEvent event = new CollectionMenuEvent(id);
                selectionController.getClass();
                selectionController.collectionStore.dispatch(event);
                return unit;
            }
            case 5: {
                SelectionController selectionController = this.store;
                long id = this.target.getId();
                // e.g. with collections [A, B, C], removing B (index 1) selects C; C (index 2)
                // finds nothing at 3 and selects B; a single collection finds neither and selects
                // nothing.
                int index = selectionController.indexOf(id);
                CollectionStore collectionStore = selectionController.collectionStore;
                // Select the following collection, or the preceding one if there is none.
                JarnCollection neighbor = (JarnCollection) ListUtils.getOrNull(index + 1, collectionStore.getState().collections.items);
                if (neighbor == null) {
                    neighbor = (JarnCollection) ListUtils.getOrNull(index - 1, collectionStore.getState().collections.items);
                }
                // null clears the selection when there is no other collection.
                selectionController.select(neighbor != null ? Long.valueOf(neighbor.getId()) : null);
                // The new selection is set before the coroutine is launched in the controller's
                // scope with the default context and start mode.
                BuildersKt.launch$default(selectionController.scope, null, null, new TimedCoroutine(1, id, selectionController, null), 3, null);
                return unit;
            }
            // Any caseIndex above 5 behaves like case 4.
            default: {
                SelectionController selectionController = this.store;
                long id = this.target.getId();
                CollectionMenuEvent event = new CollectionMenuEvent(id);
                selectionController.getClass();
                selectionController.collectionStore.dispatch(event);
                return unit;
            }
        }
    }
}
