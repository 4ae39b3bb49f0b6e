/*
 * When invoked, sets the target shelf state's sort order to a MenuId built from the source
 * collection's id. Every kind value runs the same code. Both target and source must be assigned
 * before invoke is called.
 */
package app.library5;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public ShelfViewState target;
    public CollectionItem2 source;

    public DispatchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                this.target.setSortOrder(new MenuId(this.source.getCollection().getId()));
                return Unit.INSTANCE;
            case 0:
                this.target.setSortOrder(new MenuId(this.source.getCollection().getId()));
                return Unit.INSTANCE;
        }
    }
}
