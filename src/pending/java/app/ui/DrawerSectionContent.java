/*
 * Supplies three composable bodies, chosen by kind, that each take a scope, a Composer and a
 * changed-flags int. Kind 0 fills a lazy list item with a top-start box holding AppDock, but only
 * when a visible flag and showPanel are both true. Kind 1 puts AppDock inside an animated
 * visibility block. Every other kind provides a wallpaper composition local around the launcher
 * content. The same public fields hold different objects per kind and are cast on each invoke. In
 * kinds 0 and 1 the dock callbacks are built from those fields and kept in composer slots until
 * their captured inputs change.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.launcher4.AppRepository;
import app.launcher4.AppearanceStores;
import app.launcher4.ContentStore;
import app.launcher4.HomeStore;
import app.scroll.HapticSelectionState;
import app.ui.dialog.DisplayChooserController;
import ui.components.dock.AppDockKt;
import host.LauncherHost;
import brian.home.LauncherContentLambda;
import app.bralevex.LocalsKt;
import state.LauncherState;
import app.prefs.WallpaperState;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class DrawerSectionContent implements Function3 {
    public final int kind;
    /**
     * The fields are shared slots whose types depend on kind. kind 0 reads columnCount as a
     * FocusRequester, kind 1 as a MutableIntState and the default kind as a State. items is a List
     * for kinds 0 and 1 but a MutableState holding a WallpaperState for the default kind. A value
     * of the wrong type fails with ClassCastException on invoke.
     */
    public Object items;
    public boolean showPanel;
    public Object searchState;
    public Object launchState;
    public Object context;
    public Object onAppClick;
    public Object onAppLongClick;
    public Object onFolderClick;
    public Function1 onDismiss;
    public Object focusRequester;
    public Object visibleState;
    public Object columnCount;

    /**
     * Builds a kind 1 instance, the only kind this constructor produces. Each parameter type
     * matches the cast that case 1 applies to the same field.
     */
    public DrawerSectionContent(List items, boolean showPanel, AppRepository searchState,
            DisplayChooserController launchState, Context context, HapticSelectionState onAppClick,
            HapticSelectionState onAppLongClick, AppearanceStores onFolderClick, Function1 onDismiss,
            FocusRequester focusRequester, SnapshotStateMap visibleState, MutableIntState columnCount) {
        kind = 1;
        this.items = items;
        this.showPanel = showPanel;
        this.searchState = searchState;
        this.launchState = launchState;
        this.context = context;
        this.onAppClick = onAppClick;
        this.onAppLongClick = onAppLongClick;
        this.onFolderClick = onFolderClick;
        this.onDismiss = onDismiss;
        this.focusRequester = focusRequester;
        this.visibleState = visibleState;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Lazy item content: the dock is shown only when visibleState's value and
                // showPanel are both true, otherwise an empty group is emitted.
                boolean isVisible = this.showPanel;
                State visiblePages = (State) this.visibleState;
                List pages = (List) this.items;
                AppRepository cancelPageAction = (AppRepository) this.searchState;
                DisplayChooserController onColumnCountChange = (DisplayChooserController) this.launchState;
                Context countText = (Context) this.context;
                HapticSelectionState onViewModeChange = (HapticSelectionState) this.onAppClick;
                HapticSelectionState onPageSelect = (HapticSelectionState) this.onAppLongClick;
                AppearanceStores onPageLongPress = (AppearanceStores) this.onFolderClick;
                FocusRequester checkIconSize = (FocusRequester) this.focusRequester;
                Function1 onMoveEnd = this.onDismiss;
                // columnCount is read as a FocusRequester here and ends up in the focus callback
                // built last among the remembered blocks.
                FocusRequester onDeletePage = (FocusRequester) this.columnCount;

                LazyItemScope item = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // getClass acts as a null check on the item scope, throwing NullPointerException
                // if it is null.
                item.getClass();
                // Decides whether the body must run. When bit 0 of changed is set, the composer is
                // told to execute regardless. Otherwise bits 0 and 4 decide together. changed 16
                // gives (16 & 17) == 16, which lets the composer skip. changed 0 gives 0, which is
                // not 16, so the body runs. changed 17 has bit 0 set, which forces a run.
                if ((changed & 1) == 0 ? $composer.shouldExecute(((changed & 17) != 16), changed & 1) : $composer.shouldExecute(true, changed & 1)) {
                    // Trace start and trace end sit behind the same isTraceInProgress check, so
                    // they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1995532320, changed, -1, "jr.brian.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:278)");
                    }
                    // Reading the State value during composition subscribes this item to it, so a
                    // flip of the flag recomposes the item. A null value fails when it is unboxed.
                    boolean z = (Boolean) visiblePages.getValue();
                    if (z && isVisible) {
                        // The visible and hidden branches use different group keys, so Compose
                        // does not confuse the box and its children with the empty branch when the
                        // flag changes.
                        $composer.startReplaceGroup(2034150719);
                        Modifier width = c0.b3_2.j(Modifier.Companion, AppDrawerTabKt.DefaultWidth);
                        // Box layout policy that places children at the top-start corner without
                        // passing minimum constraints on to them.
                        MeasurePolicy maybeCache = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        // The composite key hash is the int the node stores.
                        int changed2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentLocalMap = $composer.getCurrentCompositionLocalMap();
                        // materializeModifier resolves any composed modifier elements against this
                        // composer before the node stores the modifier.
                        Modifier modifier = ComposedModifierKt.materializeModifier($composer, width);
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0 factory = companion.getConstructor();
                        // invalidApplier is reached when the applier is not an Applier, before any
                        // node is started.
                        if (!($composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        // On the first insertion a new layout node is built with the factory. On
                        // recomposition the existing node is reused instead.
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        // The four setters push the measure policy, composition locals, key hash
                        // and modifier into the node. Updater applies a value only when it differs
                        // from the one already stored.
                        Composer nodeComposer = Updater.constructor_impl($composer);
                        Updater.set_impl(nodeComposer, maybeCache, companion.getSetMeasurePolicy());
                        Updater.set_impl(nodeComposer, currentLocalMap, companion.getSetResolvedCompositionLocals());
                        Updater.set_impl(nodeComposer, changed2, companion.getSetCompositeKeyHash());
                        Updater.set_impl(nodeComposer, modifier, companion.getSetModifier());
                        // Each remember block below rebuilds its callback only when a captured
                        // input is a different instance or the slot is still empty. A stable input
                        // therefore keeps the same callback object across recompositions. The
                        // blocks read slots in a fixed order, so adding, removing or conditionally
                        // skipping a block would shift every later slot.
                        boolean changed3 = $composer.changedInstance(cancelPageAction) | $composer.changedInstance(onColumnCountChange) | $composer.changedInstance(countText);
                        Object rememberedValue = $composer.rememberedValue();
                        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
                            // Item clicks get an ItemClickLambda of kind 0 holding the repository,
                            // the display controller and the context.
                            ItemClickLambda itemClickLambda = new ItemClickLambda(0);
                            itemClickLambda.source = cancelPageAction;
                            itemClickLambda.destination = onColumnCountChange;
                            itemClickLambda.context = countText;
                            // The fence orders the writes to the new callback's fields before the
                            // write that stores it in the composer, so whoever reads the stored
                            // callback sees its fields set.
                            VarHandle.storeStoreFence();
                            $composer.updateRememberedValue(itemClickLambda);
                            rememberedValue = itemClickLambda;
                        }
                        Function1 onItemClick = (Function1) rememberedValue;
                        boolean changed4 = $composer.changedInstance(countText) | $composer.changedInstance(cancelPageAction);
                        Object rememberedValue2 = $composer.rememberedValue();
                        if (changed4 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            // Long clicks use ActionLambda2 kind 0 with the same repository and
                            // context. Kind 1 of this class uses ActionLambda2 kind 3 instead.
                            ActionLambda2 actionLambda2 = new ActionLambda2(0);
                            actionLambda2.resolver = cancelPageAction;
                            actionLambda2.context = countText;
                            VarHandle.storeStoreFence();
                            $composer.updateRememberedValue(actionLambda2);
                            rememberedValue2 = actionLambda2;
                        }
                        Function1 onItemLongClick = (Function1) rememberedValue2;
                        boolean changed5 = $composer.changedInstance(onViewModeChange);
                        Object rememberedValue3 = $composer.rememberedValue();
                        if (changed5 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            // EventForwarder kinds 1 and 2 wrap the two HapticSelectionState
                            // callbacks, and ValueSetter kind 1 wraps the AppearanceStores value.
                            // Kind 1 of this class builds the same wrappers with kinds 6, 7 and 3.
                            EventForwarder eventForwarder = new EventForwarder(1);
                            eventForwarder.target = onViewModeChange;
                            VarHandle.storeStoreFence();
                            $composer.updateRememberedValue(eventForwarder);
                            rememberedValue3 = eventForwarder;
                        }
                        Function1 onResetClick = (Function1) rememberedValue3;
                        boolean onResetClick2 = $composer.changedInstance(onPageSelect);
                        Object onResetClick3 = $composer.rememberedValue();
                        if (onResetClick2 || onResetClick3 == Composer.Companion.getEmpty()) {
                            EventForwarder eventForwarder2 = new EventForwarder(2);
                            eventForwarder2.target = onPageSelect;
                            VarHandle.storeStoreFence();
                            $composer.updateRememberedValue(eventForwarder2);
                            onResetClick3 = eventForwarder2;
                        }
                        Function1 onPageDelete = (Function1) onResetClick3;
                        boolean onPageDelete2 = $composer.changedInstance(onPageLongPress);
                        Object onPageDelete3 = $composer.rememberedValue();
                        if (onPageDelete2 || onPageDelete3 == Composer.Companion.getEmpty()) {
                            ValueSetter valueSetter = new ValueSetter(1);
                            valueSetter.target = onPageLongPress;
                            VarHandle.storeStoreFence();
                            $composer.updateRememberedValue(valueSetter);
                            onPageDelete3 = valueSetter;
                        }
                        Function1 onMoveStart = (Function1) onPageDelete3;
                        // Unlike the blocks above, this one has no changed check. The focus
                        // callback is therefore made only on the first composition and keeps the
                        // FocusRequester it captured then.
                        Object onMoveStart2 = $composer.rememberedValue();
                        if (onMoveStart2 == Composer.Companion.getEmpty()) {
                            FocusRequestAction focusRequestAction = new FocusRequestAction(0);
                            focusRequestAction.setRequester(onDeletePage);
                            VarHandle.storeStoreFence();
                            $composer.updateRememberedValue(focusRequestAction);
                            onMoveStart2 = focusRequestAction;
                        }
                        Function0 onFocusBack = (Function0) onMoveStart2;
                        // AppDock receives the list, null as its second argument and the callbacks
                        // in this order. onDismiss and focusRequester are passed through
                        // unwrapped.
                        AppDockKt.AppDock(pages, null, onItemClick, onItemLongClick, onResetClick, onPageDelete, onMoveStart, onMoveEnd, checkIconSize, onFocusBack, $composer, 100663296, 2);
                        // endNode closes the node opened by startReusableNode, and endReplaceGroup
                        // then closes the visible branch's group. Both must run, in this order, on
                        // every path that opened them.
                        $composer.endNode();
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(2036121730);
                        $composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When shouldExecute declines, skipToGroupEnd keeps the output from the last
                    // composition.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Animated visibility content. Unlike kinds 0 and 2 it has no shouldExecute check,
                // so its body runs every time it is invoked.
                AnimatedVisibilityScope captureMode = (AnimatedVisibilityScope) obj;
                Composer $composer2 = (Composer) obj2;
                int changed6 = ((Integer) obj3).intValue();
                captureMode.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-228481681, changed6, -1, "jr.brian.home.ui.screens.AppsTab.<anonymous>.<anonymous>.<anonymous> (AppsTab.kt:654)");
                }
                // The display check callback is rebuilt when showPanel changes, or when the
                // repository, controller or context instance changes. showPanel becomes its
                // useCurrentDisplay flag.
                boolean changed7 = $composer2.changed(this.showPanel) | $composer2.changedInstance(this.searchState) | $composer2.changedInstance(this.launchState) | $composer2.changedInstance(this.context);
                Object rememberedValue4 = $composer2.rememberedValue();
                if (changed7 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    DisplayCheckAction displayCheckAction = new DisplayCheckAction();
                    displayCheckAction.useCurrentDisplay = this.showPanel;
                    displayCheckAction.displayResolver = (AppRepository) this.searchState;
                    displayCheckAction.launcher = (DisplayChooserController) this.launchState;
                    displayCheckAction.context = (Context) this.context;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(displayCheckAction);
                    rememberedValue4 = displayCheckAction;
                }
                Function1 checkDisplay = (Function1) rememberedValue4;
                boolean displayCheck2 = $composer2.changedInstance(this.context) | $composer2.changedInstance(this.searchState);
                Object rememberedValue5 = $composer2.rememberedValue();
                if (displayCheck2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    ActionLambda2 actionLambda22 = new ActionLambda2(3);
                    actionLambda22.resolver = (AppRepository) this.searchState;
                    actionLambda22.context = (Context) this.context;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(actionLambda22);
                    rememberedValue5 = actionLambda22;
                }
                Function1 enabled = (Function1) rememberedValue5;
                boolean enabled2 = $composer2.changedInstance(this.onAppClick);
                Object rememberedValue6 = $composer2.rememberedValue();
                if (enabled2 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    EventForwarder eventForwarder3 = new EventForwarder(6);
                    eventForwarder3.target = (HapticSelectionState) this.onAppClick;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(eventForwarder3);
                    rememberedValue6 = eventForwarder3;
                }
                Function1 onMenu = (Function1) rememberedValue6;
                boolean onMenu2 = $composer2.changedInstance(this.onAppLongClick);
                Object onMenu3 = $composer2.rememberedValue();
                if (onMenu2 || onMenu3 == Composer.Companion.getEmpty()) {
                    EventForwarder eventForwarder4 = new EventForwarder(7);
                    eventForwarder4.target = (HapticSelectionState) this.onAppLongClick;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(eventForwarder4);
                    onMenu3 = eventForwarder4;
                }
                Function1 onClose = (Function1) onMenu3;
                boolean onClose2 = $composer2.changedInstance(this.onFolderClick);
                Object onClose3 = $composer2.rememberedValue();
                if (onClose2 || onClose3 == Composer.Companion.getEmpty()) {
                    ValueSetter valueSetter2 = new ValueSetter(3);
                    valueSetter2.target = (AppearanceStores) this.onFolderClick;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(valueSetter2);
                    onClose3 = valueSetter2;
                }
                Function1 onReset = (Function1) onClose3;
                // This callback is keyed on the scope instance and visibleState. It captures
                // visibleState as a SnapshotStateMap and columnCount as a MutableIntState, so a
                // change to columnCount alone keeps the old callback.
                boolean onReset2 = $composer2.changedInstance(captureMode) | $composer2.changed(this.visibleState);
                Object onReset3 = $composer2.rememberedValue();
                if (onReset2 || onReset3 == Composer.Companion.getEmpty()) {
                    ActionInvoker2 actionInvoker2 = new ActionInvoker2(3);
                    actionInvoker2.first = (SnapshotStateMap) this.visibleState;
                    actionInvoker2.second = (MutableIntState) this.columnCount;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(actionInvoker2);
                    onReset3 = actionInvoker2;
                }
                Function0 onFocusBack2 = (Function0) onReset3;
                // The dock gets the callbacks in the same positions as in kind 0, with the
                // ActionInvoker2 in the focus-back slot instead of a focus request.
                AppDockKt.AppDock((List) this.items, null, checkDisplay, enabled, onMenu, onClose, onReset, (Function1) this.onDismiss, (FocusRequester) this.focusRequester, onFocusBack2, $composer2, 100663296, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                // Box content: it provides the wallpaper value to its children and composes the
                // launcher content beneath it.
                BoxScope boxScope = (BoxScope) obj;
                Composer $composer3 = (Composer) obj2;
                int changed8 = ((Integer) obj3).intValue();
                boxScope.getClass();
                if ((changed8 & 1) == 0 ? $composer3.shouldExecute(((changed8 & 17) != 16), changed8 & 1) : $composer3.shouldExecute(true, changed8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1958412100, changed8, -1, "jr.brian.home.LauncherContent.<anonymous> (LauncherContent.kt:99)");
                    }
                    // items holds a MutableState here. Reading its value subscribes this body to
                    // wallpaper changes, and the value is bound to LocalsKt.wallpaperLocal for
                    // everything inside the provider.
                    ProvidedValue value = LocalsKt.wallpaperLocal.provides((WallpaperState) ((MutableState) this.items).getValue());
                    // A new LauncherContentLambda is filled from the shared fields on every run of
                    // this body. searchState, launchState, context, onAppClick and onAppLongClick
                    // are read as launcher state, home store, host, content store and action.
                    // onFolderClick, focusRequester and columnCount are read as page, dock and
                    // drawer state.
                    LauncherContentLambda content = new LauncherContentLambda();
                    content.launcherState = (LauncherState) this.searchState;
                    content.homeStore = (HomeStore) this.launchState;
                    content.launcherHost = (LauncherHost) this.context;
                    content.onEvent = this.onDismiss;
                    content.contentStore = (ContentStore) this.onAppClick;
                    content.enabled = this.showPanel;
                    content.onAction = (Function0) this.onAppLongClick;
                    content.visibleState = (State) this.visibleState;
                    content.wallpaperState = (MutableState) this.items;
                    content.pageState = (State) this.onFolderClick;
                    content.dockState = (State) this.focusRequester;
                    content.drawerState = (State) this.columnCount;
                    VarHandle.storeStoreFence();
                    // rememberComposableLambda keeps one composable lambda for this key across
                    // recompositions and swaps in the new content each time. Children therefore
                    // see the latest fields without a new lambda identity.
                    CompositionLocalKt.CompositionLocalProvider(value, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-23374844, true, content, $composer3, 54), $composer3, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets only the kind and leaves every other field at its default. A caller must assign the
     * fields its kind reads before the first invoke. showPanel defaults to false, which keeps the
     * kind 0 dock hidden.
     */
    public DrawerSectionContent(int kind) {
        this.kind = kind;
    }
}
