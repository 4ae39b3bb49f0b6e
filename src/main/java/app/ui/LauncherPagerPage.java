/*
 * Composes one page of a horizontal pager. The page index picks a tab kind from the tabs state,
 * and the page is drawn inside a full-size box layout node whose modifier the optional animation
 * preset may extend. Each tab kind gets its own replace group. Four of the five kinds also get a
 * movable group keyed by the refresh counter, so bumping that counter rebuilds their content with
 * fresh remembered values. Lambdas holding the shared menu, selection and drag states are
 * remembered per group, and the launch lambda is rebuilt whenever the scope, page count, pager
 * state, editor or color scheme changes. The remaining callbacks and states come in through the
 * constructor and are forwarded to the tab composables.
 */
package app.ui;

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

import app.compose.lambdas2.AnimationPreset;
import app.coroutines.ColorScheme;
import app.coroutines.ToggleViewModel;
import app.feed.ThemeColors;
import app.jingle.model.HomeTab;
import app.launcher4.AppDrawerSettings;
import app.launcher4.HomeScreenEditor;
import app.launcher4.PageTypeStore;
import app.locals.LocalPageManager;
import app.nodes.ComposeHelpers;
import app.providers.IntCounter;
import app.providers.ManagerLocalsKt;
import app.result.AppDrawerUIState;
import app.result.WidgetUIState;
import canvas.ui.UnifiedCanvasTabKt;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import widget.model.WidgetPage;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

/**
 * Everything the page content needs is held in final fields, so one instance can be called for any
 * page index. Only the page number and the composer arrive with each call.
 */
public final class LauncherPagerPage implements Function4 {
    public final AnimationPreset animationPreset;
    public final PagerState pagerState;
    public final State tabsState;
    /**
     * Page lists are keyed by boxed page number. A page with no entry, or with a null entry, shows
     * the drawer's full app list instead.
     */
    public final Map appsByPage;
    /**
     * May be null. When present, its current value keys the movable groups below; when absent they
     * are keyed by null and a counter bump cannot rebuild them.
     */
    public final IntCounter refreshCounter;
    /**
     * Compared on each recomposition, together with four other inputs, to decide whether the
     * remembered launch lambdas must be rebuilt.
     */
    public final int pageCount;
    public final ToggleViewModel toggleViewModel;
    public final Function0 onOpenSettings;
    public final Function0 onOpenSearch;
    public final CoroutineScope scope;
    public final HomeScreenEditor homeScreenEditor;
    public final ColorScheme colorScheme;
    public final Function0 onAddWidget;
    public final Function0 onEditWidget;
    public final Function0 onRemoveWidget;
    public final Function0 onOpenAppDrawer;
    public final Function0 onResetLayout;
    public final Function1 onPageSelected;
    public final NavHostController dialogController;
    public final Function0 onOpenCanvas;
    /**
     * Read through getValue during composition, so a new drawer state recomposes the branches that
     * use apps.
     */
    public final State appDrawerState;
    public final MutableIntState gridSizeState;
    /**
     * The menu, selection and drag states are captured by lambdas that are remembered only on the
     * first composition of their group. A different state object passed later is not picked up
     * until that group is recreated.
     */
    public final MutableState menuVisibleState;
    public final MutableState selectedItemState;
    public final MutableState selectedOffsetState;
    public final State widgetState;
    public final MutableState dragItemState;
    public final MutableIntState dragIndexState;
    public final MutableState dragOffsetState;

    public LauncherPagerPage(
        AnimationPreset animationPreset,
        PagerState pagerState,
        State tabsState,
        Map appsByPage,
        IntCounter refreshCounter,
        int pageCount,
        ToggleViewModel toggleViewModel,
        Function0 onOpenSettings,
        Function0 onOpenSearch,
        CoroutineScope scope,
        HomeScreenEditor homeScreenEditor,
        ColorScheme colorScheme,
        Function0 onAddWidget,
        Function0 onEditWidget,
        Function0 onRemoveWidget,
        Function0 onOpenAppDrawer,
        Function0 onResetLayout,
        Function1 onPageSelected,
        NavHostController dialogController,
        Function0 onOpenCanvas,
        State appDrawerState,
        MutableIntState gridSizeState,
        MutableState menuVisibleState,
        MutableState selectedItemState,
        MutableState selectedOffsetState,
        State widgetState,
        MutableState dragItemState,
        MutableIntState dragIndexState,
        MutableState dragOffsetState) {
        this.animationPreset = animationPreset;
        this.pagerState = pagerState;
        this.tabsState = tabsState;
        this.appsByPage = appsByPage;
        this.refreshCounter = refreshCounter;
        this.pageCount = pageCount;
        this.toggleViewModel = toggleViewModel;
        this.onOpenSettings = onOpenSettings;
        this.onOpenSearch = onOpenSearch;
        this.scope = scope;
        this.homeScreenEditor = homeScreenEditor;
        this.colorScheme = colorScheme;
        this.onAddWidget = onAddWidget;
        this.onEditWidget = onEditWidget;
        this.onRemoveWidget = onRemoveWidget;
        this.onOpenAppDrawer = onOpenAppDrawer;
        this.onResetLayout = onResetLayout;
        this.onPageSelected = onPageSelected;
        this.dialogController = dialogController;
        this.onOpenCanvas = onOpenCanvas;
        this.appDrawerState = appDrawerState;
        this.gridSizeState = gridSizeState;
        this.menuVisibleState = menuVisibleState;
        this.selectedItemState = selectedItemState;
        this.selectedOffsetState = selectedOffsetState;
        this.widgetState = widgetState;
        this.dragItemState = dragItemState;
        this.dragIndexState = dragIndexState;
        this.dragOffsetState = dragOffsetState;
    }

    /**
     * The pager calls this with its item scope, the page index, the composer and the change bits;
     * the scope argument is never read.
     */
    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        Integer pageKey = (Integer) pageArg;
        int page = pageKey;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1652522262, changed, -1, "com.example.home.ui.screens.LauncherPagerScreen.<anonymous>.<anonymous> (LauncherPagerScreen.kt:322)");
        }
        HomeTab homeTab;
        // Pages past the end of the tabs list fall back to the apps tab. With three tabs, page 3
        // composes as an apps page.
        if (page < ((List) tabsState.getValue()).size()) {
            homeTab = (HomeTab) ((List) tabsState.getValue()).get(page);
        } else {
            homeTab = HomeTab.APPS_TAB;
        }
        Modifier modifier;
        // The preset's modifier function receives the pager state and the boxed page key. A
        // missing preset or a null result leaves only the size modifier.
        if (animationPreset == null || (modifier = (Modifier) animationPreset.modifier.invoke(pagerState, pageKey)) == null) {
            modifier = Modifier.Companion;
        }
        // Size is applied before the animation modifier, so the animation acts on the full-size
        // box.
        Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F).then(modifier);
        // Children stack at the top start and are not forced to the box's minimum constraints.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The steps down to the modifier update emit the box's layout node by hand: capture the
        // key hash and locals, materialize the modifier, then create or reuse the node.
        int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // Fails early when the composer has no applier, since the node below could not be
        // attached.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is created; on recomposition the node already at this
        // position is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The measure policy, locals, key hash and modifier are pushed into the node through the
        // updater on every pass.
        Composer updater = Updater.constructor_impl(composer);
        ComposeHelpers.setNodeMeasureAndLocals(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
        Updater.set_impl(updater, materializedModifier, ComposeHelpers.initNodeUpdater(companion, updater, hashCode, updater));
        // Each ordinal opens its own replace group key, so a page that changes tab kind discards
        // the old branch's remembered values instead of reusing their slots.
        switch (homeTab.ordinal()) {
            case 0: {
                composer.startReplaceGroup(1276697739);
                // The boxed pageKey is the map key, so entries must be stored under Integer page
                // numbers.
                List pageApps = (List) appsByPage.get(pageKey);
                List apps = pageApps == null ? ((AppDrawerUIState) appDrawerState.getValue()).getAllApps() : pageApps;
                // Keyed by the counter value. Incrementing the counter makes Compose treat this
                // content as a new group and rebuild it from scratch.
                composer.startMovableGroup(1149566029, refreshCounter != null ? Integer.valueOf(refreshCounter.counter.getIntValue()) : null);
                List unfilteredApps = ((AppDrawerUIState) appDrawerState.getValue()).getAllAppsUnfiltered();
                boolean isLoading = ((AppDrawerUIState) appDrawerState.getValue()).isLoading();
                long primaryColor = ThemeColors.INSTANCE.primaryColor_WaAFU9c(composer, 0);
                List allAppsUnfiltered = ((AppDrawerUIState) appDrawerState.getValue()).getAllAppsUnfiltered();
                int gridSize = gridSizeState.getIntValue();
                // The non-short-circuit | makes all five change checks run on every pass, which
                // keeps the composer's slot reads in the same order each time.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(pageCount) | composer.changed(pagerState)
                        | composer.changedInstance(homeScreenEditor) | composer.changedInstance(colorScheme);
                Object remembered = composer.rememberedValue();
                // Built on first composition or when any input above changed; otherwise the stored
                // lambda is reused as is.
                if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                    IndexLaunchLambda launchLambda = new IndexLaunchLambda(0);
                    remembered = launchLambda;
                    launchLambda.scope = scope;
                    launchLambda.pageCount = pageCount;
                    launchLambda.pagerState = pagerState;
                    launchLambda.editor = homeScreenEditor;
                    launchLambda.colorScheme = colorScheme;
                    // Orders the field writes before the lambda is stored in the slot table, so a
                    // reader of the stored value sees the fields already set.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                Function1 onLaunch = (Function1) remembered;
                Object rememberedToggle = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                // There is no input check here: the toggle lambda is created once for this group
                // and then reused on every pass.
                if (rememberedToggle == composerCompanion.getEmpty()) {
                    StateToggleLambda toggleLambda = new StateToggleLambda(28);
                    rememberedToggle = toggleLambda;
                    toggleLambda.state = menuVisibleState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedToggle);
                }
                Function0 onToggleMenu = (Function0) rememberedToggle;
                Object rememberedSelection = composer.rememberedValue();
                // Also remembered once. It carries the selected item and offset states and is
                // handed on as a two-argument callback.
                if (rememberedSelection == composerCompanion.getEmpty()) {
                    SelectionLambda selectionLambda = new SelectionLambda(0);
                    rememberedSelection = selectionLambda;
                    selectionLambda.itemState = selectedItemState;
                    selectionLambda.offsetState = selectedOffsetState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSelection);
                }
                // AppsTab.kt is another version than this page's: where this page hands the dock settings, ES-DE
                // system apps and ROM search routes, it takes its menu's Widgets, Themes and apps-changed callbacks.
                // They get this page's widget picker route, the settings (their themes) and a bump of the refresh
                // counter (the tab's content rebuilt over the apps reloaded).
                Function0 onOpenWidgets = () -> {
                    // The route carries this page's index; for page 2 it navigates to
                    // widget_picker/2.
                    NavController.navigate$default(dialogController, "widget_picker/" + page, null, null, 6, null);
                    return Unit.INSTANCE;
                };
                Function0 onAppsChanged = () -> {
                    // Without a counter this callback does nothing. With one, the increment
                    // changes the key read at the movable group above on the next composition.
                    if (refreshCounter != null) {
                        refreshCounter.increment();
                    }
                    return Unit.INSTANCE;
                };
                // Where this page hands its app search button (the graph's NavigateAction 16), AppsTab.kt takes its Grid
                // dialog's Add page: that adds an apps page to the home's pages and raises the page count (ActionRunner),
                // and refuses a seventh page as the canvas's own add does; the menu's Search takes the button.
                PageTypeStore pageStore = composer.consume(LocalPageManager.local);
                Function0 onAddPage = () -> {
                    // The page list size is read when the lambda runs, not when it was built, so
                    // pages added since composition count toward the limit.
                    if (((List) pageStore.pagesFlow.getValue()).size() < 6) {
                        new ActionRunner(pageStore, homeScreenEditor.getPageCountState(), 0).invoke(HomeTab.APPS_TAB);
                    }
                    return Unit.INSTANCE;
                };
                // Where this page hands its page count and its remove-page lambda, AppsTab.kt takes its grid's columns and
                // their setter (its Grid dialog's Columns): the app grid store's column count, which the drawer's grid reads too.
                AppDrawerSettings grid = composer.consume(ManagerLocalsKt.getLocalGridSettingsManager());
                // The argument is cast to Integer, so a value of any other type throws
                // ClassCastException.
                Function1 onColumnsChange = count -> {
                    grid.setColumnCount((Integer) count);
                    return Unit.INSTANCE;
                };
                // The column count is read during composition from the grid settings' count state.
                AppsTabContent.AppsTab(apps, unfilteredApps, isLoading, page, grid.getColumnCountState().getIntValue(), gridSize, allAppsUnfiltered, toggleViewModel, null,
                        primaryColor, pagerState, onOpenSettings, onOpenSearch, onColumnsChange, onAddPage, onOpenWidgets, onOpenSettings,
                        onAppsChanged, onResetLayout, onPageSelected, onToggleMenu, (Function2) rememberedSelection, onAddWidget, composer,
                        changed << 6 & 0x1c00, 0, 54);
                // Groups close in reverse order of opening: the movable group first, then the
                // replace group.
                composer.endMovableGroup();
                composer.endReplaceGroup();
                break;
            }
            case 1: {
                composer.startReplaceGroup(1279471247);
                List tabs = (List) tabsState.getValue();
                // Widget pages are counted over the non-app tabs before this page.
                int widgetPageIndex = 0;
                // Worked example: tabs apps, other, apps, other at page 3. Only entry 1 counts, so
                // widgetPageIndex is 1 and the second widget page is shown.
                for (int i = 0; i < page; i++) {
                    if (CollectionsKt.getOrNull(tabs, i) != HomeTab.APPS_TAB) {
                        widgetPageIndex++;
                    }
                }
                // getOrNull yields null when the widget state holds fewer pages than were counted,
                // and then nothing is drawn inside the box.
                WidgetPage widgetPage = CollectionsKt.getOrNull(((WidgetUIState) widgetState.getValue()).getWidgetPages(), widgetPageIndex);
                if (widgetPage != null) {
                    // Nested replace groups with distinct keys for the found and missing cases
                    // keep the two outcomes in separate slots.
                    composer.startReplaceGroup(1279693517);
                    // This key differs from the apps branch's movable group, but the same counter
                    // value decides when the content is rebuilt.
                    composer.startMovableGroup(1149659997, refreshCounter != null ? Integer.valueOf(refreshCounter.counter.getIntValue()) : null);
                    List widgets = widgetPage.getWidgets();
                    List unfilteredApps = ((AppDrawerUIState) appDrawerState.getValue()).getAllAppsUnfiltered();
                    long secondaryColor = ThemeColors.INSTANCE.secondaryColor_WaAFU9c(composer, 0);
                    int gridSize = gridSizeState.getIntValue();
                    Object rememberedDrag = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    // Remembered once; the lambda shares the drag item, index and offset states.
                    if (rememberedDrag == composerCompanion.getEmpty()) {
                        DragStateLambda dragLambda = new DragStateLambda(0);
                        rememberedDrag = dragLambda;
                        dragLambda.itemState = dragItemState;
                        dragLambda.indexState = dragIndexState;
                        dragLambda.offsetState = dragOffsetState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedDrag);
                    }
                    Function2 onDrag = (Function2) rememberedDrag;
                    // The same five inputs as the apps branch decide when this branch's launch
                    // lambda is rebuilt.
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(pageCount) | composer.changed(pagerState)
                            | composer.changedInstance(homeScreenEditor) | composer.changedInstance(colorScheme);
                    Object rememberedLaunch = composer.rememberedValue();
                    if (inputsChanged || rememberedLaunch == composerCompanion.getEmpty()) {
                        IndexLaunchLambda launchLambda = new IndexLaunchLambda(1);
                        rememberedLaunch = launchLambda;
                        launchLambda.scope = scope;
                        launchLambda.pageCount = pageCount;
                        launchLambda.pagerState = pagerState;
                        launchLambda.editor = homeScreenEditor;
                        launchLambda.colorScheme = colorScheme;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedLaunch);
                    }
                    Function1 onLaunch = (Function1) rememberedLaunch;
                    Object rememberedToggle = composer.rememberedValue();
                    if (rememberedToggle == composerCompanion.getEmpty()) {
                        StateToggleLambda toggleLambda = new StateToggleLambda(29);
                        rememberedToggle = toggleLambda;
                        toggleLambda.state = menuVisibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedToggle);
                    }
                    Function0 onToggleMenu = (Function0) rememberedToggle;
                    Object rememberedSelection = composer.rememberedValue();
                    if (rememberedSelection == composerCompanion.getEmpty()) {
                        SelectionLambda selectionLambda = new SelectionLambda(1);
                        rememberedSelection = selectionLambda;
                        selectionLambda.itemState = selectedItemState;
                        selectionLambda.offsetState = selectedOffsetState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedSelection);
                    }
                    Function2 onSelect = (Function2) rememberedSelection;
                    // Receives both the widget page index and the pager page index. They differ
                    // whenever apps pages come before this one.
                    WidgetTabContent.WidgetTab(widgetPageIndex, page, widgets, colorScheme, null, toggleViewModel, null, unfilteredApps,
                            pageCount, pagerState, dialogController, secondaryColor, onOpenSearch, onOpenSettings, onDrag, onLaunch,
                            onAddWidget, onEditWidget, onRemoveWidget, onOpenAppDrawer, onResetLayout, onPageSelected, onToggleMenu,
                            onSelect, gridSize, composer, changed & 0x70, 24576, 3456);
                    composer.endMovableGroup();
                    composer.endReplaceGroup();
                } else {
                    // An empty group for the missing-page case, matching the group structure of
                    // the found case.
                    composer.startReplaceGroup(1282854246);
                    composer.endReplaceGroup();
                }
                // Closes the outer group this case opened first.
                composer.endReplaceGroup();
                break;
            }
            case 2: {
                composer.startReplaceGroup(1283268592);
                List tabs = (List) tabsState.getValue();
                // The same counting as the widget branch; here the result only decides whether the
                // combined tab is composed.
                int widgetPageIndex = 0;
                for (int i = 0; i < page; i++) {
                    if (CollectionsKt.getOrNull(tabs, i) != HomeTab.APPS_TAB) {
                        widgetPageIndex++;
                    }
                }
                // Only the presence of the widget page matters; the page itself is not passed on.
                if (CollectionsKt.getOrNull(((WidgetUIState) widgetState.getValue()).getWidgetPages(), widgetPageIndex) != null) {
                    composer.startReplaceGroup(1283491823);
                    // Apps come from the same page map and fallback as in the apps branch.
                    List pageApps = (List) appsByPage.get(pageKey);
                    List apps = pageApps == null ? ((AppDrawerUIState) appDrawerState.getValue()).getAllApps() : pageApps;
                    composer.startMovableGroup(1149785437, refreshCounter != null ? Integer.valueOf(refreshCounter.counter.getIntValue()) : null);
                    List unfilteredApps = ((AppDrawerUIState) appDrawerState.getValue()).getAllAppsUnfiltered();
                    List allAppsUnfiltered = ((AppDrawerUIState) appDrawerState.getValue()).getAllAppsUnfiltered();
                    long secondaryColor = ThemeColors.INSTANCE.secondaryColor_WaAFU9c(composer, 0);
                    boolean isLoading = ((AppDrawerUIState) appDrawerState.getValue()).isLoading();
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(pageCount) | composer.changed(pagerState)
                            | composer.changedInstance(homeScreenEditor) | composer.changedInstance(colorScheme);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        IndexLaunchLambda launchLambda = new IndexLaunchLambda(2);
                        remembered = launchLambda;
                        launchLambda.scope = scope;
                        launchLambda.pageCount = pageCount;
                        launchLambda.pagerState = pagerState;
                        launchLambda.editor = homeScreenEditor;
                        launchLambda.colorScheme = colorScheme;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // Only the launch lambda is remembered here; this branch passes no menu,
                    // selection or drag callbacks.
                    CombinedTabContent.CombinedTab(page, apps, unfilteredApps, null, 0, pageCount, isLoading, pagerState, allAppsUnfiltered,
                            toggleViewModel, secondaryColor, onOpenSearch, onOpenSettings, (Function1) remembered, null, onEditWidget,
                            onRemoveWidget, onOpenAppDrawer, onResetLayout, onPageSelected, composer, changed >> 3 & 0xe, 0);
                    composer.endMovableGroup();
                    composer.endReplaceGroup();
                } else {
                    // An empty group keeps the structure when no widget page exists at the counted
                    // index.
                    composer.startReplaceGroup(1285851078);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                break;
            }
            case 3:
                // There is no movable group here, so a refresh counter bump does not rebuild this
                // content. Only the canvas callback and the grid size are passed.
                composer.startReplaceGroup(1282924554);
                GraphicsLayerBlock.Content(onOpenCanvas, gridSizeState.getIntValue(), null, composer, 0);
                composer.endReplaceGroup();
                break;
            case 4: {
                composer.startReplaceGroup(1285977930);
                // Keyed by the counter like the apps branch, so bumping it rebuilds the canvas
                // tab.
                composer.startMovableGroup(1149862600, refreshCounter != null ? Integer.valueOf(refreshCounter.counter.getIntValue()) : null);
                List unfilteredApps = ((AppDrawerUIState) appDrawerState.getValue()).getAllAppsUnfiltered();
                int gridSize = gridSizeState.getIntValue();
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(pageCount) | composer.changed(pagerState)
                        | composer.changedInstance(homeScreenEditor) | composer.changedInstance(colorScheme);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                    // This launch lambda is rebuilt under the same five-input check as the other
                    // branches.
                    IndexLaunchLambda launchLambda = new IndexLaunchLambda(3);
                    remembered = launchLambda;
                    launchLambda.scope = scope;
                    launchLambda.pageCount = pageCount;
                    launchLambda.pagerState = pagerState;
                    launchLambda.editor = homeScreenEditor;
                    launchLambda.colorScheme = colorScheme;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                UnifiedCanvasTabKt.UnifiedCanvasTab(page, pagerState, pageCount, null, unfilteredApps, onOpenCanvas, onOpenAppDrawer,
                        onOpenSettings, (Function1) remembered, onAddWidget, gridSize, onOpenSearch, null, null, colorScheme, null,
                        toggleViewModel, composer, changed >> 3 & 0xe, 0);
                composer.endMovableGroup();
                composer.endReplaceGroup();
                break;
            }
            default:
                // Any other ordinal ends here with a thrown error, so a new tab kind needs its own
                // branch above.
                throw ComposeHelpers.noWhenBranchMatched(composer, 1149569132);
        }
        // Closes the box node started before the switch; every branch must end its own groups
        // before this point.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
