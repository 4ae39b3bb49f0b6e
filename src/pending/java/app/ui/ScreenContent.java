/*
 * Content lambda for a lazy list. Given a LazyListScope, it adds one sticky header and then three
 * items, and this order is the on-screen order. Each entry is backed by a fresh holder object that
 * gets only the captured state it needs, wrapped by composableLambdaInstance with its own fixed
 * key and tracking enabled. Several holders receive the same state objects (drawerState,
 * topBarAlpha, viewModel, selectedIndex, isLoading, menuVisible, items, detailFocus), so a change
 * made through one entry is seen by the others on recomposition.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;

import app.coroutines.ToggleViewModel;
import app.launcher4.AppRepository;
import app.launcher4.AppearanceStores;
import app.scroll.HapticSelectionState;
import app.ui.dialog.DisplayChooserController;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;

public final class ScreenContent implements Function1 {
    public final PagerState scaffoldState;
    public final State drawerState;
    public final MutableIntState topBarAlpha;
    public final int currentTab;
    public final Function0 onBack;
    public final HapticSelectionState headerSelection;
    public final FocusRequester searchFocus;
    public final FocusRequester detailFocus;
    public final SnapshotStateMap listState;
    public final ToggleViewModel viewModel;
    public final Function0 onNavigate;
    public final Function1 onItemClick;
    public final long animationDuration;
    public final Function0 onRefresh;
    public final State expanded;
    public final MutableIntState selectedIndex;
    /**
     * isLoading, isAtTop, columns, rows, density and count are plain values copied at
     * construction. Unlike the State fields, which are read live, they change only when a new
     * ScreenContent is built.
     */
    public final boolean isLoading;
    public final HapticSelectionState sectionSelection;
    public final HapticSelectionState toggleSelection;
    public final State menuVisible;
    public final List items;
    public final AppRepository repository;
    public final DisplayChooserController displayChooser;
    public final Context context;
    public final HapticSelectionState sheetDialog;
    public final HapticSelectionState confirmDialog;
    public final AppearanceStores settingsRepo;
    public final Function1 onSelect;
    public final FocusRequester listFocus;
    public final int columns;
    public final int rows;
    public final float density;
    public final MutableState error;
    public final List tabs;
    public final boolean isAtTop;
    public final List options;
    public final int count;
    public final CoroutineScope coroutineScope;
    public final LazyListState lazyListState;

    /**
     * The constructor only copies arguments. Every field is final, so a new instance is needed
     * whenever any captured value changes.
     */
    public ScreenContent(PagerState scaffoldState, State drawerState, MutableIntState topBarAlpha, int currentTab,
            Function0 onBack, HapticSelectionState headerSelection, FocusRequester searchFocus,
            FocusRequester detailFocus, SnapshotStateMap listState, ToggleViewModel viewModel, Function0 onNavigate,
            Function1 onItemClick, long animationDuration, Function0 onRefresh, State expanded,
            MutableIntState selectedIndex, boolean isLoading, HapticSelectionState sectionSelection,
            HapticSelectionState toggleSelection, State menuVisible, List items, AppRepository repository,
            DisplayChooserController displayChooser, Context context, HapticSelectionState sheetDialog,
            HapticSelectionState confirmDialog, AppearanceStores settingsRepo, Function1 onSelect,
            FocusRequester listFocus, int columns, int rows, float density, MutableState error, List tabs,
            boolean isAtTop, List options, int count, CoroutineScope coroutineScope, LazyListState lazyListState) {
        this.scaffoldState = scaffoldState;
        this.drawerState = drawerState;
        this.topBarAlpha = topBarAlpha;
        this.currentTab = currentTab;
        this.onBack = onBack;
        this.headerSelection = headerSelection;
        this.searchFocus = searchFocus;
        this.detailFocus = detailFocus;
        this.listState = listState;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onItemClick = onItemClick;
        this.animationDuration = animationDuration;
        this.onRefresh = onRefresh;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
        this.isLoading = isLoading;
        this.sectionSelection = sectionSelection;
        this.toggleSelection = toggleSelection;
        this.menuVisible = menuVisible;
        this.items = items;
        this.repository = repository;
        this.displayChooser = displayChooser;
        this.context = context;
        this.sheetDialog = sheetDialog;
        this.confirmDialog = confirmDialog;
        this.settingsRepo = settingsRepo;
        this.onSelect = onSelect;
        this.listFocus = listFocus;
        this.columns = columns;
        this.rows = rows;
        this.density = density;
        this.error = error;
        this.tabs = tabs;
        this.isAtTop = isAtTop;
        this.options = options;
        this.count = count;
        this.coroutineScope = coroutineScope;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast fails unless the caller passes a LazyListScope, which is what a lazy list gives
        // its content block.
        LazyListScope composeScope = (LazyListScope) p1;

        // Header item
        DrawerTabContentLambda tabContent = new DrawerTabContentLambda();
        // The header holder gets fifteen values, including currentTab, the back, navigate,
        // item-click and refresh callbacks, and the search and detail focus requesters.
        tabContent.scaffoldState = scaffoldState;
        tabContent.drawerState = drawerState;
        tabContent.topBarAlpha = topBarAlpha;
        tabContent.currentTab = currentTab;
        tabContent.onBack = onBack;
        tabContent.headerSelection = headerSelection;
        tabContent.searchFocus = searchFocus;
        tabContent.detailFocus = detailFocus;
        tabContent.listState = listState;
        tabContent.viewModel = viewModel;
        tabContent.onNavigate = onNavigate;
        tabContent.onItemClick = onItemClick;
        tabContent.animationDuration = animationDuration;
        tabContent.onRefresh = onRefresh;
        tabContent.expanded = expanded;
        // stickyHeader takes the four-argument composable form, hence the cast. As a sticky
        // header, this entry stays pinned at the top while the items below scroll.
        composeScope.stickyHeader(null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-404753675, true, tabContent));

        // Kind 0 of the multi-screen holder. It shares selectedIndex with the drawer content
        // below, and isLoading and menuVisible with the section content.
        MultiScreenLambda screenSection = new MultiScreenLambda(0);
        screenSection.selectedIndex = selectedIndex;
        screenSection.isLoading = isLoading;
        screenSection.topBarAlpha = topBarAlpha;
        screenSection.sectionSelection = sectionSelection;
        screenSection.toggleSelection = toggleSelection;
        screenSection.viewModel = viewModel;
        screenSection.menuVisible = menuVisible;
        screenSection.drawerState = drawerState;
        // Items are added with a null key and a null content type, so the lazy list identifies
        // them by position.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(744777705, true, screenSection));

        // Section content receives the repository, the display chooser, the context and both
        // dialog states, plus listFocus and the same detailFocus the header holds.
        DrawerSectionContent sectionContent = new DrawerSectionContent(0);
        sectionContent.isLoading = isLoading;
        sectionContent.menuVisible = menuVisible;
        sectionContent.items = items;
        sectionContent.repository = repository;
        sectionContent.displayChooser = displayChooser;
        sectionContent.context = context;
        sectionContent.sheetDialog = sheetDialog;
        sectionContent.confirmDialog = confirmDialog;
        sectionContent.settingsRepo = settingsRepo;
        sectionContent.onSelect = onSelect;
        sectionContent.listFocus = listFocus;
        sectionContent.detailFocus = detailFocus;
        composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1995532320, true, sectionContent));

        // Drawer content receives columns, rows, density, the error state, tabs, items, options,
        // count, the coroutine scope and lazyListState.
        AppDrawerContent drawerContent = new AppDrawerContent();
        drawerContent.selectedIndex = selectedIndex;
        drawerContent.columns = columns;
        drawerContent.rows = rows;
        drawerContent.density = density;
        drawerContent.error = error;
        drawerContent.tabs = tabs;
        drawerContent.items = items;
        drawerContent.isAtTop = isAtTop;
        drawerContent.options = options;
        drawerContent.count = count;
        drawerContent.coroutineScope = coroutineScope;
        drawerContent.lazyListState = lazyListState;
        drawerContent.drawerState = drawerState;
        composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(2070645025, true, drawerContent));
        return Unit.INSTANCE;
    }
}
