/*
 * Supplies a value read from a ShelfViewState on demand: id 0 returns the shelf's system items,
 * and any other id returns the focused system wrapped as a SystemItem, or NoItem.INSTANCE when
 * there is none.
 */
package search;

import app.library5.LibraryState;
import app.library5.LibrarySystem;
import app.library5.ShelfViewState;
import selection.NoItem;
import app.theme3.SystemItem;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int id;
    public ShelfViewState source;

    public ResultSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.source.getShelf().systems.items;
            default:
                LibraryState shelf = this.source.getShelf();
                shelf.getClass();
                LibrarySystem focusedSystem;
                // A focused collection takes priority: findFocusedSystem is then never called and
                // NoItem is returned, just as when no system has focus.
                if (shelf.findCollectionInFocus() != null || (focusedSystem = shelf.findFocusedSystem()) == null) {
                    return NoItem.INSTANCE;
                }
                SystemItem systemItem = new SystemItem();
                systemItem.system = focusedSystem;
                VarHandle.storeStoreFence();
                return systemItem;
        }
    }
}
