/*
 * Undoes one piece of shelf state when a Compose disposable effect leaves composition, chosen by
 * kind: clears the filter, clears the sort order, turns library mode off or resets the shelf.
 */
package app.library5;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposeAction implements DisposableEffectResult {
    /**
     * Assigned after construction; dispose reads it on every path, so it must be set first.
     */
    public ShelfViewState owner;
    public final int kind;

    public DisposeAction(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.owner.filterState.setValue(null);
                return;
            case 1:
                this.owner.setSortOrder(null);
                return;
            case 2:
                this.owner.libraryMode.setValue(Boolean.FALSE);
                return;
            // Any kind outside 0 to 2 gets the full reset.
            default:
                this.owner.updateShelf(StateReducer.reset);
                return;
        }
    }
}
