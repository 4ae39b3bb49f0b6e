/*
 * Holds the arguments of an appVisibilityDialog call and replays it when invoked with a Composer
 * and an int, as a Compose restart lambda.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

public final class ObstacleListLambda implements Function2 {
    public List items;

    public Function0 content;

    public int index;

    public boolean visible;

    public Set keys;

    public Function1 item;

    public Function0 leadingContent;

    public Function0 trailingContent;

    public int changedFlags;

    /**
     * Handed to the call unchanged, unlike changedFlags, which gets bit 0 set and goes through
     * updateChangedFlags.
     */
    public int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List items = this.items;
        Function0 content = this.content;
        int index = this.index;
        boolean visible = this.visible;
        Set keys = this.keys;
        Function1 item = this.item;
        Function0 leadingContent = this.leadingContent;
        Function0 trailingContent = this.trailingContent;
        int changedFlags = this.changedFlags;
        int extraFlags = this.extraFlags;
        ((Number) obj2).intValue();
        // The int argument is unboxed but not used; the stored flags stand in for it, and every
        // other argument comes from the fields.
        AppVisibilityDialogKt.appVisibilityDialog(items, content, index, visible, keys, item, leadingContent, trailingContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
