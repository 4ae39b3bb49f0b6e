/*
 * Builds the app drawer screen inside a lazy list. First comes a sticky header from
 * AppDrawerContentLambda, then three items in order: a tab row, a list section and the drawer
 * content. The constructor captures 37 values, and invoke copies a subset into each content
 * object. Several values are copied into more than one section, so those sections see the same
 * objects: selection, pageIndex, theme, expanded, enabledState, entries and tabIndex. Because
 * invoke makes new content objects on each call, a fresh call picks up the current field values,
 * but the captured fields are final and cannot change after construction.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.ActionConsumer;
import app.launcher.AppFilterController;
import app.display.HandleState;
import app.home.AppsSortOrder;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentBuilder implements Function1 {
    public final androidx.compose.foundation.pager.PagerState filter;
    public final State selection;
    public final MutableIntState pageIndex;
    public final int count;
    public final Function0 onBack;
    public final HandleState onResult;
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;
    public final SnapshotStateMap stateMap;
    public final AppsSortOrder theme;
    public final Function0 onSave;
    public final Function1 onItemClick;
    /**
     * Passed to the header content unchanged; this class never reads its parts.
     */
    public final long packedSize;
    public final Function0 onDismiss;
    public final State visible;
    public final MutableIntState tabIndex;
    /**
     * Copied into both the tab row and the list section, so the two always get the same value.
     */
    public final boolean expanded;
    public final HandleState onSelectLeft;
    public final HandleState onSelectRight;
    public final State enabledState;
    /**
     * The same list object is given to the list section and the drawer content.
     */
    public final List entries;
    public final ActionConsumer displayResolver;
    public final Context context;
    public final HandleState onConfirm;
    public final HandleState onCancel;
    public final AppFilterController launchOptions;
    public final Function1 onPick;
    public final int rows;
    public final int columns;
    public final float scale;
    public final MutableState errorMessage;
    public final List groups;
    public final boolean loading;
    public final List history;
    public final int retryCount;
    public final CoroutineScope scope;
    /**
     * Holds the LazyListState passed as the last constructor argument, and only the drawer content
     * receives it.
     */
    public final LazyListState focusManager;

    /**
     * Arguments are stored exactly as passed, without checks. Many share a type: four HandleState,
     * three State, two MutableIntState, two FocusRequester and several Function0. Argument order must
     * match field meaning, because a swap still compiles.
     */
    public ScreenContentBuilder(androidx.compose.foundation.pager.PagerState filter, State state, MutableIntState mutableIntState, int i, Function0 function0, HandleState handleState, FocusRequester focusRequester, FocusRequester focusRequester2, SnapshotStateMap snapshotStateMap, AppsSortOrder appsSortOrder, Function0 function02, Function1 function1, long j, Function0 function03, State state2, MutableIntState mutableIntState2, boolean z, HandleState handleState2, HandleState handleState3, State state3, List list, ActionConsumer actionConsumer, Context context, HandleState handleState4, HandleState handleState5, AppFilterController appFilterController, Function1 function12, int i2, int i3, float f, MutableState mutableState, List list2, boolean z2, List list3, int i4, CoroutineScope coroutineScope, LazyListState dragState) {
        this.filter = filter;
        this.selection = state;
        this.pageIndex = mutableIntState;
        this.count = i;
        this.onBack = function0;
        this.onResult = handleState;
        this.firstFocus = focusRequester;
        this.secondFocus = focusRequester2;
        this.stateMap = snapshotStateMap;
        this.theme = appsSortOrder;
        this.onSave = function02;
        this.onItemClick = function1;
        this.packedSize = j;
        this.onDismiss = function03;
        this.visible = state2;
        this.tabIndex = mutableIntState2;
        this.expanded = z;
        this.onSelectLeft = handleState2;
        this.onSelectRight = handleState3;
        this.enabledState = state3;
        this.entries = list;
        this.displayResolver = actionConsumer;
        this.context = context;
        this.onConfirm = handleState4;
        this.onCancel = handleState5;
        this.launchOptions = appFilterController;
        this.onPick = function12;
        this.rows = i2;
        this.columns = i3;
        this.scale = f;
        this.errorMessage = mutableState;
        this.groups = list2;
        this.loading = z2;
        this.history = list3;
        this.retryCount = i4;
        this.scope = coroutineScope;
        this.focusManager = dragState;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyScope = (LazyListScope) obj;
        // Throws NullPointerException if no scope is passed, before any content is added.
        lazyScope.getClass();
        AppDrawerContentLambda contentLambda = new AppDrawerContentLambda();
        contentLambda.filter = this.filter;
        contentLambda.selection = this.selection;
        contentLambda.pageIndex = this.pageIndex;
        contentLambda.count = this.count;
        contentLambda.onBack = this.onBack;
        contentLambda.onResult = this.onResult;
        contentLambda.firstFocus = this.firstFocus;
        contentLambda.secondFocus = this.secondFocus;
        contentLambda.stateMap = this.stateMap;
        contentLambda.theme = this.theme;
        contentLambda.onSave = this.onSave;
        contentLambda.onItemClick = this.onItemClick;
        contentLambda.packedSize = this.packedSize;
        contentLambda.onDismiss = this.onDismiss;
        contentLambda.visible = this.visible;
        // Orders all the field copies before the lambda is registered, so the content object is
        // never seen half-filled.
        VarHandle.storeStoreFence();
        // The sticky header stays pinned at the top while the items scroll beneath it, and
        // registering it first puts it ahead of them. Its content takes one more argument than
        // item content does, which is why it is cast to Function4.
        lazyScope.stickyHeader(null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-404753675, true, contentLambda));
        AppDrawerTabRow tabRow = new AppDrawerTabRow(0);
        tabRow.tabIndex = this.tabIndex;
        tabRow.expanded = this.expanded;
        tabRow.pageIndex = this.pageIndex;
        tabRow.onSelectLeft = this.onSelectLeft;
        tabRow.onSelectRight = this.onSelectRight;
        tabRow.theme = this.theme;
        tabRow.enabledState = this.enabledState;
        tabRow.selection = this.selection;
        VarHandle.storeStoreFence();
        // Key and content type are null, so the three items below are identified by position, and
        // their order here is their order on screen.
        lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(744777705, true, tabRow));
        ScreenContentLambda3 listContent = new ScreenContentLambda3(0);
        listContent.expanded = this.expanded;
        listContent.enabledState = this.enabledState;
        listContent.entries = this.entries;
        listContent.displayResolver = this.displayResolver;
        listContent.context = this.context;
        listContent.onConfirm = this.onConfirm;
        listContent.onCancel = this.onCancel;
        listContent.launchOptions = this.launchOptions;
        listContent.onPick = this.onPick;
        VarHandle.storeStoreFence();
        // enabledState and expanded are the same objects the tab row received, so both sections
        // react to the same state.
        lazyScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1995532320, true, listContent));
        AppDrawerContent drawerContent = new AppDrawerContent();
        drawerContent.tabIndex = this.tabIndex;
        drawerContent.rows = this.rows;
        drawerContent.columns = this.columns;
        drawerContent.scale = this.scale;
        drawerContent.errorMessage = this.errorMessage;
        drawerContent.groups = this.groups;
        drawerContent.entries = this.entries;
        drawerContent.loading = this.loading;
        drawerContent.history = this.history;
        drawerContent.retryCount = this.retryCount;
        drawerContent.scope = this.scope;
        drawerContent.focusManager = this.focusManager;
        drawerContent.selection = this.selection;
        VarHandle.storeStoreFence();
        // Gets tabIndex and selection shared with the tab row, and entries shared with the list
        // section.
        lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(2070645025, true, drawerContent));
        return Unit.INSTANCE;
    }
}
