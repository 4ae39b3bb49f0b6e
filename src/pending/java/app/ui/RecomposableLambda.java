/*
 * A restart lambda for two composables that share one set of generic fields whose meaning depends
 * on kind. For kind 0, first is the feed, second and third are the edit and remove callbacks,
 * fourth is the Modifier, and enabled and selected are passed as the enabled and expanded flags to
 * the tag row. For other kinds, first is the item list, second the selected set, third and fourth
 * the select and deselect callbacks, and the booleans become the single-select and can-select
 * flags for the selection list.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.rss.RssFeed;
import app.ui.compose.SelectionComposables;
import java.util.List;
import java.util.Set;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposableLambda implements Function2 {
    public final int kind;
    public Function1 content;
    public int changedFlags;
    public Object first;
    public Object second;
    public Function third;
    public Object fourth;
    public boolean enabled;
    public boolean selected;

    public RecomposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                RssFeed feed = (RssFeed) this.first;
                boolean enabled = this.enabled;
                boolean expanded = this.selected;
                Function0 onEdit = (Function0) this.second;
                Function0 onRemove = (Function0) this.third;
                Function1 content = this.content;
                Modifier modifier = (Modifier) this.fourth;
                int flags = this.changedFlags;
                Composer composer = (Composer) p1;
                // Bit 0 in the flags forces the restarted call to run rather than skip.
                TagRow.render(feed, enabled, expanded, onEdit, onRemove, content, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                // If a field holds the wrong type for the kind, it fails with ClassCastException
                // at these casts.
                List items = (List) this.first;
                Set selected = (Set) this.second;
                boolean singleSelect = this.enabled;
                boolean canSelect = this.selected;
                Function1 content = this.content;
                Function1 onSelect = (Function1) this.third;
                Function1 onDeselect = (Function1) this.fourth;
                int flags = this.changedFlags;
                Composer composer = (Composer) p1;
                SelectionComposables.SelectionList(items, selected, singleSelect, canSelect, content, onSelect, onDeselect, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
