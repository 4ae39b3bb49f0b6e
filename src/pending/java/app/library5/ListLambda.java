/*
 * Registers one lazy-list entry per game in library.games. It builds three helpers over the same
 * list: an IndexedMapper with a ReducerDispatch selector, a ListItemLambda, and a
 * StatefulItemContent. The StatefulItemContent also carries the start index, count, tile size,
 * focus cache, index state and selection. It wraps the last helper as a composable lambda and
 * passes all of them, with the item count, to lazyScope.r.
 */
package app.library5;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bridge.IndexState;
import app.canvas.IndexedMapper;
import app.ui.dialog.ListItemLambda;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Item composable lambda for the library lane list.
 */
public final class ListLambda implements Function1 {
    public LibraryLane library;
    public int startIndex;
    public int count;
    public LaneTileSize config;
    public FocusRequesterCache theme;
    public IndexState listState;
    public MutableState selection;

    @Override
    public final Object invoke(Object scope) {
        var library = this.library;
        var startIndex = this.startIndex;
        var count = this.count;
        var config = this.config;
        var theme = this.theme;
        var listState = this.listState;
        var selection = this.selection;
        var lazyScope = (LazyListScope) scope;
        // All three helpers capture this same list reference.
        List<Object> items = library.games;
        {
            ReducerDispatch contentType = new ReducerDispatch(7);
            // The count is read once here, when the scope is filled.
            int itemCount = items.size();
            IndexedMapper keyMapper = new IndexedMapper(11);
            keyMapper.selector = contentType;
            keyMapper.items = items;
            // Each fence orders a helper's field writes before the helper is used later, so its
            // fields are set when it is read.
            VarHandle.storeStoreFence();
            var itemContent = new ListItemLambda(12);
            itemContent.items = items;
            VarHandle.storeStoreFence();
            var rowContent = new StatefulItemContent();
            rowContent.items = items;
            // Values change names on the way in: startIndex becomes selectedIndex, count becomes
            // offset, config becomes layout, theme becomes presenter, listState becomes style and
            // selection becomes visible.
            rowContent.selectedIndex = startIndex;
            rowContent.offset = count;
            rowContent.layout = config;
            rowContent.presenter = theme;
            rowContent.style = listState;
            rowContent.visible = selection;
            VarHandle.storeStoreFence();
            // Built with composableLambdaInstance rather than a remembered lambda, because this
            // builder runs outside a composition.
            var composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(2039820996, true, rowContent);
            lazyScope.r(itemCount, keyMapper, itemContent, composableLambdaInstance);
        }
        return Unit.INSTANCE;
    }
}
