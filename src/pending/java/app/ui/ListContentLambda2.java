/*
 * Fills a lazy grid scope with one item slot per entry. It builds two per-index helpers that read
 * the shared entries list, plus a GridItemContent that carries every captured value into the
 * composable item body. The objects are wired before they are handed to LazyItemsScope.items.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.launcher4.AppRepository;
import app.ui.dialog.DisplayChooserController;
import app.windowing.Mapper1;
import grid.LazyItemsScope;

public final class ListContentLambda2 implements kotlin.jvm.functions.Function1 {
    public List entries;
    public boolean expanded;
    public boolean selectable;
    public AppRepository source;
    public DisplayChooserController destination;
    public Context context;
    public MutableState visibility;

    @Override
    public final Object invoke(Object linked) {
        List entries = this.entries;
        boolean expanded = this.expanded;
        boolean selectable = this.selectable;
        AppRepository source = this.source;
        DisplayChooserController destination = this.destination;
        Context context = this.context;
        MutableState visibility = this.visibility;
        ((LazyItemsScope) linked).getClass();

        // Mapper1(7) is given to the ItemCallback as its itemRenderer. What it maps is decided
        // inside those classes.
        Mapper1 typeKey = new Mapper1(7);
        int size = entries.size();
        ItemCallback grid0 = new ItemCallback(2);
        grid0.itemRenderer = typeKey;
        grid0.items = entries;
        // storeStoreFence keeps the field stores above from being reordered after later stores, so
        // the object is fully set up before the reference is handed on.
        VarHandle.storeStoreFence();
        ListItemGetter placeable = new ListItemGetter(2);
        placeable.items = entries;
        VarHandle.storeStoreFence();
        GridItemContent layout2 = new GridItemContent();
        layout2.items = entries;
        layout2.isSelected = expanded;
        layout2.isEnabled = selectable;
        layout2.options = source;
        layout2.viewModel = destination;
        layout2.context = context;
        layout2.expandedState = visibility;
        // The items call below registers entries.size() slots, a count read once on this
        // invocation. The composable is wrapped with a fixed key, and true marks it as tracked.
        VarHandle.storeStoreFence();
        ((LazyItemsScope) linked).items(size, grid0, placeable, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, layout2));
        return kotlin.Unit.INSTANCE;
    }
}
