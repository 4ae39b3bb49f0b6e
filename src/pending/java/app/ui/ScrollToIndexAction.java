/*
 * Scrolls the captured ListController to the fixed index when invoked, and returns Unit. Both
 * variants make the same call.
 */
package app.ui;

import app.coroutines.ListController;

public final class ScrollToIndexAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ListController listState;
    /**
     * Fixed at construction. To scroll somewhere else, create a new action.
     */
    public final int index;

    public ScrollToIndexAction(ListController listState, int index, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.listState.scrollToIndex(this.index);
                break;
            default:
                this.listState.scrollToIndex(this.index);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
