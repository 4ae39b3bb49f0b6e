/*
 * Lazy-list builder. Given a ComposableHost, it declares one item per entry in items, using a
 * ListItemFunction over the list and an ImageItemContent, wrapped as a composable lambda, that
 * also receives index, enabled and both callbacks.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ListItemFunction;
import app.ui.lazylist.ComposableHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class LazyListContent implements Function1 {
    public List items;
    public boolean enabled;
    public Function1 onSelect;
    public Function1 onAction;
    public int index;

    @Override
    public final Object invoke(Object obj) {
        List list = this.items;
        int index = this.index;
        boolean enabled = this.enabled;
        Function1 onSelect = this.onSelect;
        Function1 onAction = this.onAction;
        ComposableHost composableHost = (ComposableHost) obj;
        // The count is read once, so entries added to the list later appear only after this block
        // runs again.
        int size = list.size();
        ListItemFunction listItemFunction = new ListItemFunction(9);
        listItemFunction.items = list;
        // Keeps the field writes above from being reordered after later stores, so a thread that
        // reads the published object also sees its fields.
        VarHandle.storeStoreFence();
        ImageItemContent content = new ImageItemContent();
        content.items = list;
        content.index = index;
        content.enabled = enabled;
        content.onSelect = onSelect;
        content.onAction = onAction;
        VarHandle.storeStoreFence();
        composableHost.items(size, null, listItemFunction, ComposableLambdaKt.composableLambdaInstance(2039820996, true, content));
        return Unit.INSTANCE;
    }
}
