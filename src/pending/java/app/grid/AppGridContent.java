/*
 * Fills a LazyGridScope with the grid's cells. It adds one cell per entry of items, composed by an
 * AppGridItemContent that gets every handler and the shared focus map, then one cell per footer,
 * composed by a ComposeLambda that holds footers, badges and footerContent, and finally a single
 * trailing cell. Every field must be set before invoke runs, because invoke copies them into the
 * two content objects and checks none of them for null.
 */
package app.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.ui.compose3.ComposeLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

public final class AppGridContent implements Function1
{
    public List items;
    public List footers;
    public Function1 selection;
    public Function1 onLongClick;
    public Function1 onDoubleClick;
    public int columns;
    public CoroutineScope scope;
    public LazyGridState gridState;
    public SnapshotStateMap focusRequesters;
    public Function0 onFocusChanged;
    public Function1 itemContent;
    public boolean focusable;
    public List badges;
    public Function1 footerContent;

    @Override
    public final Object invoke(final Object obj)
    {
        List items = this.items;
        List footers = this.footers;
        Function1 selection = this.selection;
        Function1 onLongClick = this.onLongClick;
        Function1 onDoubleClick = this.onDoubleClick;
        int columns = this.columns;
        CoroutineScope scope = this.scope;
        LazyGridState gridState = this.gridState;
        SnapshotStateMap focusRequesters = this.focusRequesters;
        Function0 onFocusChanged = this.onFocusChanged;
        Function1 itemContent = this.itemContent;
        boolean focusable = this.focusable;
        List badges = this.badges;
        Function1 footerContent = this.footerContent;

        // The cast throws ClassCastException for anything other than a LazyGridScope, and getClass
        // only forces a null check on it.
        LazyGridScope gridScope = (LazyGridScope) obj;
        gridScope.getClass();
        // The cell count is read here, so the index each item cell receives stays below
        // items.size() only while the list keeps this size until the cells compose.
        final int count = items.size();
        final AppGridItemContent itemsContent = new AppGridItemContent();
        itemsContent.items = items;
        itemsContent.onClick = selection;
        itemsContent.onLongClick = onLongClick;
        itemsContent.onDoubleClick = onDoubleClick;
        itemsContent.columns = columns;
        itemsContent.scope = scope;
        itemsContent.gridState = gridState;
        itemsContent.focusRequesters = focusRequesters;
        itemsContent.onFocusChanged = onFocusChanged;
        itemsContent.itemContent = itemContent;
        itemsContent.focusable = focusable;
        // The fence orders the field writes above before the content object is handed to
        // composableLambdaInstance.
        VarHandle.storeStoreFence();
        // The key 806891208 is the same one AppGridItemContent passes to traceEventStart.
        final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(806891208, true, itemsContent);
        // Mask 14 leaves key, span and contentType at their defaults, so cells are identified by
        // position and that position is the index AppGridItemContent keys its state on.
        LazyGridScope.items$default(gridScope, count, null, null, null, composable, 14, null);

        final int count1 = footers.size();
        final ComposeLambda footersLambda = new ComposeLambda(1);
        footersLambda.capture1 = footers;
        footersLambda.capture2 = badges;
        footersLambda.capture3 = footerContent;
        VarHandle.storeStoreFence();
        final ComposableLambda composable2 = ComposableLambdaKt.composableLambdaInstance(-726922703, true, footersLambda);
        LazyGridScope.items$default(gridScope, count1, null, null, null, composable2, 14, null);

        // Mask 7 likewise leaves key, span and contentType at their defaults for the single
        // trailing cell.
        LazyGridScope.item$default(gridScope, null, null, null, AppGridComposables.trailingItem, 7, null);

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
