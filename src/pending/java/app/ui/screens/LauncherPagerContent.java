/*
 * Composable page body for a pager. For each page index it looks up the tab type, emits a
 * full-size box node, and fills that box with the content for the tab. The constructor values are
 * state holders and callbacks captured from the enclosing screen; invoke reads their values during
 * composition, so changes to them recompose the page. Ordinal 0 renders the app drawer tab, 1 the
 * widgets tab, 2 the combined apps and widgets tab, and 3 the RSS tab. Tabs 1 and 2 draw only when
 * a widget page exists for their position. Callbacks passed down are cached in the composer's
 * remember slots, and some of them are rebuilt when their inputs change.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import app.callbacks.PendingStateLambda;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.pager.PagerState;
import app.compose.lambdas.ColumnScope;
import helpers.ComposeNodeHelpers;
import kotlinx.coroutines.CoroutineScope;
import app.result.AppDrawerUIState;
import app.delete.result.WidgetUiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.QuadFunction;
import app.home.AppsSortOrder;
import app.home.WidgetViewModel;
import kotlin.Unit;
import app.launcher.ComposeErrors;
import app.launcher.ListState;
import app.launcher.PageCountManager;
import app.launcher.PagePersistence;
import layout.BoxMeasurePolicy;
import app.layout.SizeModifiers;
import app.locals.PageIndexHolder;
import app.jingle.model.HomeTab;
import app.settings.SettingsToggleLambda;
import app.theme.ThemeColors;
import app.typography.ContentTypography;
import app.ui.animation.AnimationPreset;
import widget.model.WidgetPage;

public final class LauncherPagerContent implements QuadFunction {
    public final AnimationPreset $windowSizeClass;
    public final PagerState $view;
    /**
     * Holds a list of HomeTab, one per page. Pages past its end render as the apps tab.
     */
    public final State tabState;
    /**
     * Per-page item lists, keyed by the boxed page index. A missing entry falls back to the view
     * model's items.
     */
    public final Map currentPageItems;
    /**
     * May be null. When present, its page value keys the movable group around each tab's content.
     */
    public final PageIndexHolder pageIndex$delegate;
    /**
     * Passed to the tabs and captured in each widget callback. A change to it forces that callback
     * to be rebuilt.
     */
    public final int pageSize;
    public final AppsSortOrder $sortOrder;
    public final Function0 onBack;
    public final Function0 onAction;
    /**
     * This scope, together with the next four values, is captured by every PageWidgetLambda. Each
     * of them is also compared on every composition to decide whether that callback is rebuilt.
     */
    public final CoroutineScope $coroutineScope;
    public final PagePersistence $widgetWindow;
    public final PageCountManager $widgetHost;
    public final ListState listState;
    public final WidgetViewModel $widgetViewModel;
    public final Function0 listener;
    public final Function0 itemList;
    public final Function0 onLaunch;
    public final Function0 onRemove;
    public final Function0 onSettings;
    public final Function1 itemFactory;
    public final ContentTypography shapeSpec;
    public final Function0 $onCloseTab;
    /**
     * Holds an AppDrawerUIState, read for items, viewerApps and isBooting.
     */
    public final State viewModel;
    /**
     * Its int value is passed as the selected index to every tab.
     */
    public final MutableIntState itemInfo$delegate;
    /**
     * This holder and the two settings holders below are captured only when their callback slot is
     * still empty.
     */
    public final MutableState searchQuery$delegate;
    public final MutableState settingsState;
    public final MutableState settingsToggle$delegate;
    /**
     * Its custom list holds the WidgetPage entries that countNonAppsTabs indexes into.
     */
    public final State $widgetState;
    /**
     * These three holders are captured by the pending-state callback used only by the widgets tab.
     */
    public final MutableState infoFlags;
    public final MutableIntState infoIndex;
    public final MutableState infoTarget;

    public LauncherPagerContent(
            AnimationPreset $windowSizeClass,
            PagerState $view,
            State $tabState,
            Map $currentPageItems,
            PageIndexHolder $pageIndex,
            int $pageSize,
            AppsSortOrder $sortOrder,
            Function0 $onBack,
            Function0 $onAction,
            CoroutineScope $coroutineScope,
            PagePersistence $widgetWindow,
            PageCountManager $widgetHost,
            ListState $listState,
            WidgetViewModel $widgetViewModel,
            Function0 $listener,
            Function0 $itemList,
            Function0 $onLaunch,
            Function0 $onRemove,
            Function0 $onSettings,
            Function1 $itemFactory,
            ContentTypography $shapeSpec,
            Function0 $onCloseTab,
            State $viewModel,
            MutableIntState $itemInfo,
            MutableState $searchQuery,
            MutableState $settingsState,
            MutableState $settingsToggle,
            State $widgetState,
            MutableState $infoFlags,
            MutableIntState $infoIndex,
            MutableState $infoTarget
    ) {
        this.$windowSizeClass = $windowSizeClass;
        this.$view = $view;
        this.tabState = $tabState;
        this.currentPageItems = $currentPageItems;
        this.pageIndex$delegate = $pageIndex;
        this.pageSize = $pageSize;
        this.$sortOrder = $sortOrder;
        this.onBack = $onBack;
        this.onAction = $onAction;
        this.$coroutineScope = $coroutineScope;
        this.$widgetWindow = $widgetWindow;
        this.$widgetHost = $widgetHost;
        this.listState = $listState;
        this.$widgetViewModel = $widgetViewModel;
        this.listener = $listener;
        this.itemList = $itemList;
        this.onLaunch = $onLaunch;
        this.onRemove = $onRemove;
        this.onSettings = $onSettings;
        this.itemFactory = $itemFactory;
        this.shapeSpec = $shapeSpec;
        this.$onCloseTab = $onCloseTab;
        this.viewModel = $viewModel;
        this.itemInfo$delegate = $itemInfo;
        this.searchQuery$delegate = $searchQuery;
        this.settingsState = $settingsState;
        this.settingsToggle$delegate = $settingsToggle;
        this.$widgetState = $widgetState;
        this.infoFlags = $infoFlags;
        this.infoIndex = $infoIndex;
        this.infoTarget = $infoTarget;
    }

    /**
     * Arguments arrive as the column scope, the boxed page index, the composer and the change
     * flags, in that order.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ColumnScope scope = (ColumnScope) o;
        // The boxed index is kept for map lookups and the modifier factory. The unboxed copy is
        // used for comparisons and for the tab calls.
        Integer pageIndex = (Integer) o1;
        int page = pageIndex;
        Composer composer = (Composer) o2;
        // Bits 4 to 6 of these flags describe the page argument. Each tab call below moves them to
        // where that callee expects its page parameter.
        int changedFlags = (Integer) o3;
        // Dereferences the scope so that a null scope fails immediately.
        scope.getClass();
        // Tracing runs only while a trace is active. The matching end call at the bottom checks
        // the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1652522262, changedFlags, -1,
                    "jr.brian.home.ui.screens.LauncherPagerScreen.<anonymous>.<anonymous> (LauncherPagerScreen.kt:305)");
        }
        State tabState = this.tabState;
        // With three tabs listed, page 5 falls outside the list and renders as APPS_TAB.
        HomeTab tabType = page < ((List) tabState.getValue()).size() ? (HomeTab) ((List) tabState.getValue()).get(page)
                : HomeTab.APPS_TAB;
        AnimationPreset windowSizeClass = this.$windowSizeClass;
        PagerState view = this.$view;
        Modifier pageModifier;
        // The window size class may be absent, or its factory may return null. Either way the page
        // gets no extra modifier.
        if (windowSizeClass == null
                || (pageModifier = (Modifier) windowSizeClass.modifierFactory.invoke(view, pageIndex)) == null) {
            pageModifier = Modifier.Companion;
        }
        // Fill-max-size comes first, and the page-specific modifier is chained after it.
        Modifier boxModifier = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F).then(pageModifier);
        MeasurePolicy policy = BoxMeasurePolicy.of(Alignment.Companion.getTopStart(), false);
        // The key hash, the composition locals and the materialized modifier are read before the
        // node starts, because the node update below needs all three.
        int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // An emitted node requires an applier. Without one, the composer reports an invalid
        // applier.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Opens the box node. endNode at the bottom closes it after the tab content has been
        // emitted inside.
        composer.startReusableNode();
        // On first composition a new node is created. On recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        // Sets the measure policy and composition locals on the node. The next statement then sets
        // the key hash and the modifier.
        ComposeNodeHelpers.applyMeasurePolicyAndLocals(companion, updater, policy, updater, currentCompositionLocalMap);
        Updater.set_impl(updater, materialized,
                ComposeNodeHelpers.applyCompositeKeyHash(companion, updater, hashCode, updater));
        // Each branch wraps its content in its own replace group. Switching tab type therefore
        // replaces the group instead of reconciling unrelated content.
        int ordinal = tabType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any ordinal above 3 throws here.
                        throw ComposeErrors.unexpectedBranch(composer, 1149567723);
                    }
                    composer.startReplaceGroup(1283226122);
                    // The RSS tab receives only the close callback and the selected index.
                    int selectedIndex = this.itemInfo$delegate.getIntValue();
                    RssTabKt.rssTab(this.$onCloseTab, selectedIndex, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1283574996);
                    // countNonAppsTabs converts the page into an index within the custom widget
                    // pages. Here the page found is only checked for existence.
                    if ((WidgetPage) CollectionsKt.getOrNull(
                            LauncherPagerScreenKt.countNonAppsTabs(page, (List) tabState.getValue()),
                            ((WidgetUiState) this.$widgetState.getValue()).custom) != null) {
                        composer.startReplaceGroup(1283798227);
                        // Page-specific items take priority. The view model's items are used when
                        // the map has no entry for this page.
                        List items = (List) this.currentPageItems.get(pageIndex);
                        if (items == null) {
                            items = ((AppDrawerUIState) this.viewModel.getValue()).items;
                        }
                        // Keyed by the holder's current page value, or by null when there is no
                        // holder, so the tab's state stays tied to that value.
                        composer.startMovableGroup(1149795321, this.pageIndex$delegate != null
                                ? Integer.valueOf(this.pageIndex$delegate.page.getIntValue()) : null);
                        List viewerApps = ((AppDrawerUIState) this.viewModel.getValue()).viewerApps;
                        List allApps = ((AppDrawerUIState) this.viewModel.getValue()).viewerApps;
                        long contentColor = ThemeColors.getThemeSecondaryColor(composer);
                        boolean isBooting = ((AppDrawerUIState) this.viewModel.getValue()).isBooting;
                        // The non-short-circuit | makes every changed call run. Each call also
                        // records its value in the composer's slots; with ||, an early true would
                        // skip later slots and misalign them.
                        boolean invalid = composer.changedInstance(this.$coroutineScope) | composer.changed(this.pageSize)
                                | composer.changed(view) | composer.changedInstance(this.$widgetWindow)
                                | composer.changedInstance(this.$widgetHost) | composer.changedInstance(this.listState)
                                | composer.changedInstance(this.$widgetViewModel);
                        Object widgetCallback = composer.rememberedValue();
                        // Rebuilt when any of the seven captured inputs changed, or on first
                        // composition. Otherwise the stored callback is reused.
                        if (invalid || widgetCallback == Composer.Companion.getEmpty()) {
                            PageWidgetLambda lambda = new PageWidgetLambda(2);
                            widgetCallback = lambda;
                            lambda.scope = this.$coroutineScope;
                            lambda.pageSize = this.pageSize;
                            lambda.filter = view;
                            lambda.pagePersistence = this.$widgetWindow;
                            lambda.pageCountManager = this.$widgetHost;
                            lambda.listState = this.listState;
                            lambda.widgetViewModel = this.$widgetViewModel;
                            // Orders the field writes before the lambda reference is stored in the
                            // slot table.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(widgetCallback);
                        }
                        // changedFlags >> 3 & 0xe moves the page bits from positions 4 to 6 down
                        // to 1 to 3. That is where this callee takes its first parameter, page.
                        AppsAndWidgetsTab.AppsAndWidgetsTabContent(page, items, viewerApps, null, 0, this.pageSize, isBooting,
                                view, allApps, this.$sortOrder, contentColor, this.onAction, this.onBack,
                                (Function1) widgetCallback, null, this.itemList, this.onLaunch, this.onRemove,
                                this.onSettings, this.itemFactory, composer, changedFlags >> 3 & 0xe, 0);
                        composer.endMovableGroup();
                        composer.endReplaceGroup();
                    } else {
                        // No widget page exists for this position. An empty group is still emitted
                        // and nothing is drawn.
                        composer.startReplaceGroup(1286307398);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer replace group opened at the start of this branch.
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1279622899);
                // Same conversion as in the combined tab, but the index is kept here because
                // WidgetsTabContent receives it as its first argument.
                int widgetPageIndex = LauncherPagerScreenKt.countNonAppsTabs(page, (List) tabState.getValue());
                WidgetPage widgetPage = (WidgetPage) CollectionsKt.getOrNull(widgetPageIndex,
                        ((WidgetUiState) this.$widgetState.getValue()).custom);
                if (widgetPage != null) {
                    composer.startReplaceGroup(1279845169);
                    composer.startMovableGroup(1149664889, this.pageIndex$delegate != null
                            ? Integer.valueOf(this.pageIndex$delegate.page.getIntValue()) : null);
                    List widgets = widgetPage.getWidgets();
                    List viewerApps = ((AppDrawerUIState) this.viewModel.getValue()).viewerApps;
                    long contentColor = ThemeColors.getThemeSecondaryColor(composer);
                    int selectedIndex = this.itemInfo$delegate.getIntValue();
                    // Remember slots are read in a fixed sequence: pending, widget, search,
                    // settings. Reordering these reads would hand each callback another callback's
                    // stored value.
                    Object pendingCallback = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    // Created on first composition only. It captures the three info state holders
                    // and is not keyed on any input.
                    if (pendingCallback == composerCompanion.getEmpty()) {
                        PendingStateLambda lambda = new PendingStateLambda(17);
                        pendingCallback = lambda;
                        lambda.flagsState = this.infoFlags;
                        lambda.indexState = this.infoIndex;
                        lambda.targetState = this.infoTarget;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(pendingCallback);
                    }
                    Function2 pendingFunction = (Function2) pendingCallback;
                    boolean invalid = composer.changedInstance(this.$coroutineScope) | composer.changed(this.pageSize)
                            | composer.changed(view) | composer.changedInstance(this.$widgetWindow)
                            | composer.changedInstance(this.$widgetHost) | composer.changedInstance(this.listState)
                            | composer.changedInstance(this.$widgetViewModel);
                    Object widgetCallback = composer.rememberedValue();
                    // Same rebuild rule as in the other tabs. Only the integer passed to
                    // PageWidgetLambda differs between tabs.
                    if (invalid || widgetCallback == composerCompanion.getEmpty()) {
                        PageWidgetLambda lambda = new PageWidgetLambda(1);
                        widgetCallback = lambda;
                        lambda.scope = this.$coroutineScope;
                        lambda.pageSize = this.pageSize;
                        lambda.filter = view;
                        lambda.pagePersistence = this.$widgetWindow;
                        lambda.pageCountManager = this.$widgetHost;
                        lambda.listState = this.listState;
                        lambda.widgetViewModel = this.$widgetViewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(widgetCallback);
                    }
                    Function1 widgetFunction = (Function1) widgetCallback;
                    Object searchCallback = composer.rememberedValue();
                    // The search callback, like the settings one after it, is remembered only when
                    // its slot is empty.
                    if (searchCallback == composerCompanion.getEmpty()) {
                        SearchQueryLambda lambda = new SearchQueryLambda(8);
                        searchCallback = lambda;
                        lambda.queryState = this.searchQuery$delegate;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(searchCallback);
                    }
                    Function0 searchFunction = (Function0) searchCallback;
                    Object settingsCallback = composer.rememberedValue();
                    if (settingsCallback == composerCompanion.getEmpty()) {
                        SettingsToggleLambda lambda = new SettingsToggleLambda(2);
                        settingsCallback = lambda;
                        lambda.settingsState = this.settingsState;
                        lambda.toggleState = this.settingsToggle$delegate;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(settingsCallback);
                    }
                    Function2 settingsFunction = (Function2) settingsCallback;
                    // changedFlags & 0x70 leaves the page bits in place, since page is this
                    // callee's second parameter and occupies bits 4 to 6.
                    WidgetsTab.WidgetsTabContent(widgetPageIndex, page, widgets, this.$widgetViewModel, null,
                            this.$sortOrder, null, viewerApps, this.pageSize, view, this.shapeSpec, contentColor,
                            this.onAction, this.onBack, pendingFunction, widgetFunction, this.listener, this.itemList,
                            this.onLaunch, this.onRemove, this.onSettings, this.itemFactory, searchFunction,
                            settingsFunction, selectedIndex, composer, changedFlags & 0x70, 24576, 3456);
                    composer.endMovableGroup();
                    composer.endReplaceGroup();
                } else {
                    // No widget page exists for this position, so an empty group stands in and
                    // nothing is drawn.
                    composer.startReplaceGroup(1283155814);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            // Branch for ordinal 0, the app drawer tab.
            composer.startReplaceGroup(1276702327);
            List pageItems = (List) this.currentPageItems.get(pageIndex);
            // Falls back to the view model's full item list when this page has no entry in the
            // map.
            List items = pageItems == null ? ((AppDrawerUIState) this.viewModel.getValue()).items : pageItems;
            composer.startMovableGroup(1149566177, this.pageIndex$delegate != null
                    ? Integer.valueOf(this.pageIndex$delegate.page.getIntValue()) : null);
            List viewerApps = ((AppDrawerUIState) this.viewModel.getValue()).viewerApps;
            boolean isBooting = ((AppDrawerUIState) this.viewModel.getValue()).isBooting;
            long themePrimaryColor = ThemeColors.getThemePrimaryColor(composer);
            List allApps = ((AppDrawerUIState) this.viewModel.getValue()).viewerApps;
            // The selected index is read here, during composition, so a change to it recomposes
            // this page.
            int selectedIndex = this.itemInfo$delegate.getIntValue();
            boolean invalid = composer.changedInstance(this.$coroutineScope) | composer.changed(this.pageSize)
                    | composer.changed(view) | composer.changedInstance(this.$widgetWindow)
                    | composer.changedInstance(this.$widgetHost) | composer.changedInstance(this.listState)
                    | composer.changedInstance(this.$widgetViewModel);
            Object widgetCallback = composer.rememberedValue();
            // Same seven-input rebuild rule as the other tabs, stored in this branch's own slot.
            if (invalid || widgetCallback == Composer.Companion.getEmpty()) {
                PageWidgetLambda lambda = new PageWidgetLambda(0);
                widgetCallback = lambda;
                lambda.scope = this.$coroutineScope;
                lambda.pageSize = this.pageSize;
                lambda.filter = view;
                lambda.pagePersistence = this.$widgetWindow;
                lambda.pageCountManager = this.$widgetHost;
                lambda.listState = this.listState;
                lambda.widgetViewModel = this.$widgetViewModel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(widgetCallback);
            }
            Function1 widgetFunction = (Function1) widgetCallback;
            Object searchCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (searchCallback == composerCompanion.getEmpty()) {
                // Created with 7 here and 8 in the widgets tab. Each tab keeps its own instance in
                // its own slot.
                SearchQueryLambda lambda = new SearchQueryLambda(7);
                searchCallback = lambda;
                lambda.queryState = this.searchQuery$delegate;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(searchCallback);
            }
            Function0 searchFunction = (Function0) searchCallback;
            Object settingsCallback = composer.rememberedValue();
            if (settingsCallback == composerCompanion.getEmpty()) {
                SettingsToggleLambda lambda = new SettingsToggleLambda(1);
                settingsCallback = lambda;
                lambda.settingsState = this.settingsState;
                lambda.toggleState = this.settingsToggle$delegate;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(settingsCallback);
            }
            // changedFlags << 6 & 0x1c00 shifts the page bits from 4 to 6 up to 10 to 12. That is
            // the slot of page, the fourth parameter here.
            AppDrawerTabKt.AppDrawerTab(items, viewerApps, isBooting, page, this.pageSize, selectedIndex, allApps,
                    this.$sortOrder, null, themePrimaryColor, view, this.onBack, this.onAction, widgetFunction,
                    this.listener, this.itemList, this.onLaunch, this.onRemove, this.onSettings, this.itemFactory,
                    searchFunction, (Function2) settingsCallback, composer, changedFlags << 6 & 0x1c00, 0, 54);
            composer.endMovableGroup();
            composer.endReplaceGroup();
        }
        // Closes the box node. Every branch must reach this point with its groups balanced.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
