package app.ui.compose;

import java.util.Set;

import app.rss.RssFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.SetsKt;

/**
 * Closes both layers first, then reports the selection with the feed URL added when include is true
 * and removed otherwise. Feed must be non-null.
 */
public final class SelectionToggleAction implements Function0 {
    public boolean include;
    public Function1 onVisibleChange;
    public Set selectedIds;
    public Function1 onParentVisibleChange;
    public RssFeed feed;
    public Function1 onSelectionChange;

    @Override
    public final Object invoke() {
        this.onVisibleChange.invoke(Boolean.FALSE);
        this.onParentVisibleChange.invoke(Boolean.FALSE);
        Function1 onSelectionChange = this.onSelectionChange;
        String id = this.feed.getUrl();
        onSelectionChange.invoke(this.include ? SetsKt.plus(this.selectedIds, id) : SetsKt.minus(this.selectedIds, id));
        return Unit.INSTANCE;
    }
}
