/*
 * Builds the grid's contents. Given the LazyGridScope, it registers items.size() entries whose
 * key, content type and composable content all read from the same items list. The dialog's fields
 * are copied into a new GridItemContent on each call, with onDismiss becoming its onClick and
 * dialogState its showState.
 */
package ui.components.dialog;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.launcher.ActionConsumer;
import app.launcher.HiddenAppsPrefs;
import app.launcher.ImageLoader2;
import app.mapping.QueryRowMapper;
import app.ui.compose.IndexedMapLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

public final class GridItemsLambda implements Function1 {
    public ArrayList items;
    public ImageLoader2 viewMode;
    public HiddenAppsPrefs repository;
    public boolean showTitles;
    public ActionConsumer settings;
    public Context context;
    public Function0 onDismiss;
    public MutableState dialogState;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyGridScope LazyVerticalGrid = (LazyGridScope) obj;
        QueryRowMapper rowMapper = new QueryRowMapper(18);
        // The count is taken once here, but the list itself is shared by reference with the three
        // lambdas below, so later changes to it reach them and not this count.
        int size = this.items.size();
        IndexedMapLambda indexedMap = new IndexedMapLambda(5);
        indexedMap.mapper = rowMapper;
        indexedMap.items = this.items;
        ItemListLambda itemList = new ItemListLambda(1);
        itemList.items = this.items;
        GridItemContent content = new GridItemContent();
        content.items = this.items;
        content.viewMode = this.viewMode;
        content.repository = this.repository;
        content.showTitles = this.showTitles;
        content.preferences = this.settings;
        content.context = this.context;
        content.onClick = this.onDismiss;
        content.showState = this.dialogState;
        // The content's group key is the same number GridItemContent passes to its trace start.
        LazyVerticalGrid.q(size, indexedMap, itemList, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, content));
        return Unit.INSTANCE;
    }
}
