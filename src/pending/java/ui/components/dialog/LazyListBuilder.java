/*
 * Fills a lazy list or grid scope from the items and onClick fields, which are set before invoke.
 * Each variant creates per-item helper objects, gives them all the same list, and calls items with
 * the list size, a key function, a content-type function and a composable item body built from
 * LazyItemContent, whose variant differs per case. Variants 0, 2 and any unlisted value target a
 * LazyListScope, while 1 and 3 target a LazyGridScope. The unlisted-value case also adds one
 * leading item first.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.grid.DispatchLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import app.mapping.QueryRowMapper;
import app.ui.compose.IndexedMapLambda;
import app.ui.compose.ListItemFunction;
import app.ui.compose3.TextActionDispatcher;
import app.ui.screens.ScreenLambdas2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import lazygrid.LazyGridScope;

// Adds one lazy list or grid entry per item, each calling onClick when chosen.
public final class LazyListBuilder implements Function1 {
    public List items;

    public Function1 onClick;

    public final int variant;

    public LazyListBuilder(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant picks both the scope type cast from obj and the helper variants; a scope of
        // the wrong type throws ClassCastException.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
            {
                List gridItems = items;
                Function1 onItemSelected = onClick;
                LazyListScope scope = (LazyListScope) obj;
                // getClass throws NullPointerException on a null scope before any helper is built.
                scope.getClass();
                QueryRowMapper queryRowMapper = new QueryRowMapper(15);
                // size is read once here, so the entry count is fixed for this invoke; a later
                // change to the list only takes effect when invoke runs again.
                int size = gridItems.size();
                IndexedMapLambda keyLambda = new IndexedMapLambda(2);
                keyLambda.keySelector = queryRowMapper;
                keyLambda.items = gridItems;
                // Each fence orders a helper's field writes before that helper is stored in
                // another object or passed to items.
                VarHandle.storeStoreFence();
                ListItemFunction listItemFunction = new ListItemFunction(2);
                listItemFunction.items = gridItems;
                VarHandle.storeStoreFence();
                LazyItemContent itemContent = new LazyItemContent(0);
                itemContent.items = gridItems;
                itemContent.onItemClick = onItemSelected;
                VarHandle.storeStoreFence();
                // The arguments follow items(count, key, contentType, itemContent), and the
                // composable body is created with tracked true. List variants reuse the key
                // -1117249557, and grid variants reuse 802480018.
                scope.items(size, keyLambda, listItemFunction, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemContent));
                return unit;
            }
            case 1:
            {
                List gridItems2 = items;
                Function1 onItemSelected2 = onClick;
                LazyGridScope gridScope = (LazyGridScope) obj;
                gridScope.getClass();
                int size = gridItems2.size();
                ListItemFunction listItemFunction = new ListItemFunction(5);
                listItemFunction.items = gridItems2;
                VarHandle.storeStoreFence();
                LazyItemContent itemContent = new LazyItemContent(1);
                itemContent.items = gridItems2;
                itemContent.onItemClick = onItemSelected2;
                VarHandle.storeStoreFence();
                // No key function is given, so the grid falls back to position-based keys and
                // entries are identified by index.
                gridScope.items(size, null, listItemFunction, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
                return unit;
            }
            case 2:
            {
                List gridItems3 = items;
                Function1 onItemSelected3 = onClick;
                LazyListScope scope2 = (LazyListScope) obj;
                scope2.getClass();
                TextActionDispatcher textActionDispatcher = new TextActionDispatcher(11);
                int size2 = gridItems3.size();
                IndexedMapLambda keyLambda = new IndexedMapLambda(10);
                keyLambda.keySelector = textActionDispatcher;
                keyLambda.items = gridItems3;
                VarHandle.storeStoreFence();
                ListItemFunction listItemFunction2 = new ListItemFunction(12);
                listItemFunction2.items = gridItems3;
                VarHandle.storeStoreFence();
                LazyItemContent itemContent = new LazyItemContent(3);
                itemContent.items = gridItems3;
                itemContent.onItemClick = onItemSelected3;
                VarHandle.storeStoreFence();
                // Same call shape as variant 0; only the helper variants differ.
                scope2.items(size2, keyLambda, listItemFunction2, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemContent));
                return unit;
            }
            case 3:
            {
                List gridItems4 = items;
                Function1 onItemSelected4 = onClick;
                LazyGridScope gridScope2 = (LazyGridScope) obj;
                gridScope2.getClass();
                DispatchLambda dispatchLambda = new DispatchLambda(7);
                int size3 = gridItems4.size();
                IndexedMapLambda keyLambda = new IndexedMapLambda(13);
                keyLambda.keySelector = dispatchLambda;
                keyLambda.items = gridItems4;
                VarHandle.storeStoreFence();
                ListItemFunction listItemFunction3 = new ListItemFunction(15);
                listItemFunction3.items = gridItems4;
                VarHandle.storeStoreFence();
                LazyItemContent itemContent = new LazyItemContent(4);
                itemContent.items = gridItems4;
                itemContent.onItemClick = onItemSelected4;
                VarHandle.storeStoreFence();
                // Unlike variant 1, this grid supplies a key function.
                gridScope2.items(size3, keyLambda, listItemFunction3, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
                return unit;
            }
            default:
            {
                List items = this.items;
                Function1 onClick = this.onClick;
                LazyListScope scope3 = (LazyListScope) obj;
                scope3.getClass();
                // Adds one leading item with ScreenLambdas2.bodyLambda before the per-item
                // entries; that item is not counted in size4.
                LazyListScope.item(scope3, null, new DispatchLambda(27), ScreenLambdas2.bodyLambda, 5);
                DispatchLambda dispatchLambda2 = new DispatchLambda(28);
                int size4 = items.size();
                IndexedMapLambda keyLambda = new IndexedMapLambda(19);
                keyLambda.keySelector = dispatchLambda2;
                keyLambda.items = items;
                VarHandle.storeStoreFence();
                ListItemFunction listItemFunction4 = new ListItemFunction(23);
                listItemFunction4.items = items;
                VarHandle.storeStoreFence();
                LazyItemContent itemContent = new LazyItemContent(5);
                itemContent.items = items;
                itemContent.onItemClick = onClick;
                VarHandle.storeStoreFence();
                scope3.items(size4, keyLambda, listItemFunction4, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemContent));
                return unit;
            }
        }
    }
}
