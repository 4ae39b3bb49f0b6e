/*
 * Fills lazy lists and grids from a captured item list, or maps chosen indices back to items,
 * depending on kind. For the layout kinds it builds a key factory (ItemCallback), a content-type
 * factory (ListItemGetter) and composable item content (LazyItemContent), each holding the same
 * items list, then calls the scope's items with the list's current size. items and onItems must be
 * assigned before invoke.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.windowing.Mapper1;

import app.ui.search.SearchActionLambda;

import androidx.compose.foundation.lazy.LazyListScope;


import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

public final class ListLayoutLambda implements Function1 {

    public List items;
    public Function1 onItems;
    public final int kind;

    public ListLayoutLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                List items = this.items;
                Function1 onItems = this.onItems;
                LazyListScope scope = (LazyListScope) value;
                // Throws NullPointerException if the scope is null.
                scope.getClass();
                // The renderer handed to the key factory together with the list.
                Mapper1 itemRenderer = new Mapper1(2);
                int count = items.size();
                ItemCallback itemCallback = new ItemCallback(0);
                itemCallback.itemRenderer = itemRenderer;
                itemCallback.items = items;
                VarHandle.storeStoreFence();
                ListItemGetter itemGetter = new ListItemGetter(0);
                itemGetter.items = items;
                VarHandle.storeStoreFence();
                LazyItemContent content = new LazyItemContent(0);
                content.items = items;
                content.itemContent = onItems;
                VarHandle.storeStoreFence();
                // In the LazyListScope.items argument order: count, key, contentType, content. The
                // content is a tracked composable lambda under a fixed key.
                scope.items(count, itemCallback, itemGetter, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                return Unit.INSTANCE;
            }
            case 1: {
                List items = this.items;
                Function1 onItems = this.onItems;
                LazyGridScope lazyGrid = (LazyGridScope) value;
                lazyGrid.getClass();
                // Adds one header cell before the items. Default mask 5 (binary 101) marks the key
                // and contentType as defaulted, so only the Mapper1(21) span and the header
                // content are supplied.
                LazyGridScope.item$default(lazyGrid, null, new Mapper1(21), null, ComposableLambdas2.gridHeaderContent, 5, null);
                Mapper1 itemRenderer = new Mapper1(22);
                int count = items.size();
                ItemCallback itemCallback = new ItemCallback(6);
                itemCallback.itemRenderer = itemRenderer;
                itemCallback.items = items;
                VarHandle.storeStoreFence();
                ListItemGetter itemGetter = new ListItemGetter(8);
                itemGetter.items = items;
                VarHandle.storeStoreFence();
                LazyItemContent content = new LazyItemContent(1);
                content.items = items;
                content.itemContent = onItems;
                VarHandle.storeStoreFence();
                // In the LazyGridScope.items argument order: count, key, span, contentType,
                // content. The null span lets every item take the default span.
                lazyGrid.items(count, itemCallback, null, itemGetter, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, content));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onItems = this.onItems;
                List items = this.items;
                ((List) value).getClass();
                // Turns a list of indices into the matching items. For example, items [a,b,c] and
                // value [2,0] call onItems with [c,a].
                Iterable indices = (List) value;
                // Presized to the index count, or to 10 if that size is unknown.
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator it = indices.iterator();
                while (it.hasNext()) {
                    // An index outside items throws IndexOutOfBoundsException before onItems runs,
                    // so onItems is never called with a partial list.
                    mapped.add(items.get(((Number) it.next()).intValue()));
                }
                onItems.invoke(mapped);
                return Unit.INSTANCE;
            }
            case 3: {
                List items = this.items;
                Function1 onItems = this.onItems;
                LazyGridScope lazyGrid = (LazyGridScope) value;
                lazyGrid.getClass();
                // The same grid setup as kind 1 but without a header cell, using a
                // SearchActionLambda renderer and different factory variants.
                SearchActionLambda itemRenderer = new SearchActionLambda(21);
                int count = items.size();
                ItemCallback itemCallback = new ItemCallback(20);
                itemCallback.itemRenderer = itemRenderer;
                itemCallback.items = items;
                VarHandle.storeStoreFence();
                ListItemGetter itemGetter = new ListItemGetter(24);
                itemGetter.items = items;
                VarHandle.storeStoreFence();
                LazyItemContent content = new LazyItemContent(2);
                content.items = items;
                content.itemContent = onItems;
                VarHandle.storeStoreFence();
                lazyGrid.items(count, itemCallback, null, itemGetter, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, content));
                return Unit.INSTANCE;
            }
            default: {
                List items = this.items;
                Function1 onItems = this.onItems;
                LazyListScope scope = (LazyListScope) value;
                scope.getClass();
                int count = items.size();
                ListItemGetter itemGetter = new ListItemGetter(28);
                itemGetter.items = items;
                VarHandle.storeStoreFence();
                LazyItemContent content = new LazyItemContent(3);
                content.items = items;
                content.itemContent = onItems;
                VarHandle.storeStoreFence();
                // Only a content-type factory is supplied. The null key means items are tracked by
                // position, so reordering the list does not carry item state along.
                scope.items(count, null, itemGetter, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                return Unit.INSTANCE;
            }
        }
    }
}
