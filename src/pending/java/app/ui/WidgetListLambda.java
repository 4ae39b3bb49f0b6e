/*
 * Fills a LazyListScope in one of two ways. Case 0 adds six single items in a fixed order, each a
 * composable lambda wrapping a small content object that captures only the fields it needs. Every
 * other case flattens the widget lists of all categories in widgetsState and adds them as one
 * items block. Each cell of that block is rendered by a WidgetItemContent that receives the host,
 * manager, key, context, callbacks and states. These calls only register items with the scope, and
 * the lazy layout composes them later.
 */
package app.ui;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import app.animation3.ValueMapper;
import app.canvas.IndexedMapper;
import app.coroutines.WallpaperPrefsViewModel;
import app.providers.ItemProvider;
import app.ui.dialog.IndexedGetter;
import canvas.ui.WidgetItemContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import widget.model.WidgetCategory;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * The five Object fields are cast differently per case. Case 0 reads them as ItemProvider,
 * MutableState, WallpaperPrefsViewModel and two States. Any other case reads them as
 * AppWidgetHost, String, AppWidgetManager, Function2 and ManagedActivityResultLauncher. A creator that sets mismatched
 * types fails with ClassCastException at invoke.
 */
public final class WidgetListLambda implements Function1 {
    /**
     * The widget-item branch reads this as a List of WidgetCategory, while case 0 hands it to its
     * second item.
     */
    public MutableState widgetsState;
    public Context context;
    public Function0 onAddWidget;
    public MutableState hostState;
    public MutableState pickerState;
    public Object widgetHost;
    public Object appWidgetKey;
    public Object widgetManager;
    public Object contentComposable;
    public Object launcher;
    public final int caseIndex;

    public WidgetListLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return addFixedItems((LazyListScope) obj);
            default:
                return addWidgetItems((LazyListScope) obj);
        }
    }

    private Object addFixedItems(LazyListScope LazyVerticalGrid) {
        // In case 0, appWidgetKey holds the item provider and widgetHost holds a state, so the
        // field names do not describe what this branch stores in them.
        ItemProvider itemProvider = (ItemProvider) this.appWidgetKey;
        MutableState hostStateItem = (MutableState) this.widgetHost;
        WallpaperPrefsViewModel model = (WallpaperPrefsViewModel) this.widgetManager;
        State firstMapState = (State) this.contentComposable;
        State secondMapState = (State) this.launcher;
        // Each content object is filled and then fenced before it is wrapped, so its captured
        // fields are visible to the composition that later runs it.
        ComposeLambdaSwitch composeLambdaSwitch = new ComposeLambdaSwitch(4);
        composeLambdaSwitch.content = this.onAddWidget;
        VarHandle.storeStoreFence();
        // Items appear in the order they are added. The null key and content type let the list
        // fall back to keys based on position.
        LazyVerticalGrid.item(null, null, ComposableLambdaKt.composableLambdaInstance(1821774554, true, composeLambdaSwitch));
        ScreenContentLambda widgetsContent = new ScreenContentLambda(12);
        widgetsContent.state = this.widgetsState;
        VarHandle.storeStoreFence();
        LazyVerticalGrid.item(null, null, ComposableLambdaKt.composableLambdaInstance(542406851, true, widgetsContent));
        ComposeLambdaHost composeLambdaHost = new ComposeLambdaHost(5);
        composeLambdaHost.capture3 = this.context;
        composeLambdaHost.capture4 = itemProvider;
        composeLambdaHost.capture1 = this.hostState;
        composeLambdaHost.capture2 = this.pickerState;
        VarHandle.storeStoreFence();
        LazyVerticalGrid.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1061597022, true, composeLambdaHost));
        ScreenContentLambda hostContent = new ScreenContentLambda(13);
        hostContent.state = hostStateItem;
        VarHandle.storeStoreFence();
        LazyVerticalGrid.item(null, null, ComposableLambdaKt.composableLambdaInstance(1629366401, true, hostContent));
        // The two ThemeShareLambda items share one model but read different map states: case 1
        // reads the first and case 0 reads the second.
        ThemeShareLambda firstModelContent = new ThemeShareLambda(1);
        firstModelContent.model = model;
        firstModelContent.mapState = firstMapState;
        VarHandle.storeStoreFence();
        // item expects a three-argument composable content, so the lambda instance is cast to
        // Function3.
        LazyVerticalGrid.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(25362528, true, firstModelContent));
        ThemeShareLambda secondModelContent = new ThemeShareLambda(0);
        secondModelContent.model = model;
        secondModelContent.mapState = secondMapState;
        VarHandle.storeStoreFence();
        LazyVerticalGrid.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1578641345, true, secondModelContent));
        return Unit.INSTANCE;
    }

    private Object addWidgetItems(LazyListScope LazyVerticalGrid) {
        AppWidgetHost host = (AppWidgetHost) this.widgetHost;
        String key = (String) this.appWidgetKey;
        AppWidgetManager manager = (AppWidgetManager) this.widgetManager;
        Function2 content = (Function2) this.contentComposable;
        ManagedActivityResultLauncher resultLauncher = (ManagedActivityResultLauncher) this.launcher;
        // The state is read once here, so the registered cells reflect this snapshot until the
        // block runs again. The value must be a List of WidgetCategory.
        Iterable categories = (List) this.widgetsState.getValue();
        ArrayList arrayList = new ArrayList<>();

        // Flattens the widgets of all categories into one list.
        for (WidgetCategory category : (Iterable<WidgetCategory>) categories) {
            CollectionsKt.addAll(arrayList, category.getWidgets());
        }

        ValueMapper valueMapper = new ValueMapper(10);
        // count is taken after flattening. With no categories, or categories without widgets, it
        // is 0 and no cells are added.
        int count = arrayList.size();
        // items takes count, then a key function, then a content-type function. mapperFn supplies
        // the keys and keyFn supplies the content types, and both index into the same flattened
        // list.
        IndexedMapper mapperFn = new IndexedMapper(7);
        mapperFn.mapper = valueMapper;
        mapperFn.items = arrayList;
        VarHandle.storeStoreFence();
        IndexedGetter keyFn = new IndexedGetter(3);
        keyFn.state = arrayList;
        VarHandle.storeStoreFence();
        // Each cell's content receives the flattened list and every shared dependency, and it
        // picks its widget by the index the list passes in.
        WidgetItemContent itemContent = new WidgetItemContent();
        itemContent.items = arrayList;
        itemContent.widgetHost = host;
        itemContent.context = this.context;
        itemContent.appWidgetKey = key;
        itemContent.widgetManager = manager;
        itemContent.contentComposable = content;
        itemContent.onAddWidget = this.onAddWidget;
        itemContent.launcher = resultLauncher;
        itemContent.hostState = this.hostState;
        itemContent.pickerState = this.pickerState;
        VarHandle.storeStoreFence();
        // The item content is a four-argument composable (scope, index, Composer, changed), hence
        // the cast to Function4.
        LazyVerticalGrid.items(count, mapperFn, keyFn, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        return Unit.INSTANCE;
    }
}
