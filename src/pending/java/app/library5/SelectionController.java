/*
 * Keeps the shelf view state's focused collection in step with selections. setSelectedId and
 * selectIndex both store a shelf focused on the chosen collection and push its open system and
 * collection ids into nameFlow and idFlow. setSelectedId also clears the sort order and bumps the
 * revision counter, while selectIndex launches a PageScrollJob in scope. indexOfId finds a
 * collection's position in the shelf's list.
 */
package app.library5;

import java.util.Iterator;
import java.util.List;

import app.ui2.FocusRequesterFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionController {
    public CoroutineScope scope;
    public ShelfViewState viewState;

    public final void setSelectedId(Long l) {
        ShelfViewState state = this.viewState;
        // The sort order is cleared even when the id is null, in which case bumping the revision
        // is the only other effect.
        state.setSortOrder(null);
        if (l != null) {
            long longValue = l.longValue();
            state.refreshPending = true;
            LibraryState shelf = state.getShelf();
            shelf.getClass();
            // The new shelf is stored before the two flows read from it, so they receive the
            // focused collection's ids rather than the previous ones.
            state.setShelf(shelf.withFocusedCollection(longValue));
            state.nameFlow.j(state.getShelf().openSystemId);
            state.idFlow.j(state.getShelf().openCollectionId);
        }
        FocusRequesterFactory.increment(state.revision, 1);
    }

    /**
     * Linear search that returns the position of the first collection whose id equals j, or -1
     * when none matches or the list is empty.
     */
    public final int indexOfId(long j) {
        Iterator it = ((List<LibraryCollection>) viewState.getShelf().collections.items).iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            if (((LibraryCollection) it.next()).getId() == j) {
                break;
            }
            i++;
        }
        return i;
    }

    public final void selectIndex(int index, long id) {
        ShelfViewState state = this.viewState;
        state.getClass();
        state.refreshPending = true;
        LibraryState shelf = state.getShelf();
        shelf.getClass();
        state.setShelf(shelf.withFocusedCollection(id));
        state.nameFlow.j(state.getShelf().openSystemId);
        state.idFlow.j(state.getShelf().openCollectionId);

        // The job is launched only after the state update above, and carries the index, the id and
        // this controller.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollJob(index, id, this, null));
    }
}
