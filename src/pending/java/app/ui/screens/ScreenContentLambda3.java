/*
 * Composable content lambdas for two screens, chosen by kind. Kind 0 renders an app dock as a
 * lazy-list item when expandedState and enabled are both true. Any other kind fills the screen
 * with a box that fades between a picker and an editor, depending on whether the selected state
 * holds a FieldKey. The untyped fields are filled in by the caller and cast to different types per
 * kind. Both paths check the changed flags to decide whether to skip. They then create or reuse a
 * layout node with Box's measure policy and remember their callbacks across recompositions.
 */
package app.ui.screens;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.core.GameSelectedCallback;
import app.display.HandleState;
import app.home.AddJingleViewModel;
import app.launcher.ActionConsumer;
import app.launcher.AppFilterController;
import app.theme.ThemeColors;
import app.ui.compose3.TextActionDispatcher;
import landatro.FieldKey;
import ui.components.dock.AppDockKt;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class ScreenContentLambda3 implements Function3 {

    /**
     * A value of 0 selects the dock item; any other value selects the picker and editor screen.
     */
    public final int kind;
    /**
     * Kind 0 draws the dock only when this is true and expandedState holds true; other kinds copy
     * it into the picker content.
     */
    public boolean enabled;
    /**
     * Must hold a Boolean for kind 0, because it is unboxed there; other kinds pass it to the
     * picker content unchanged.
     */
    public State expandedState;
    /**
     * Untyped slots whose types depend on kind. Kind 0 reads context as a Context and items as a
     * List. It reads the callback slots as ActionConsumer, two HandleStates, AppFilterController
     * and Function1. Other kinds read context as an AddJingleViewModel and items as a
     * MutableState. They read the callback slots as Function0, launcher, Uri, MutableState and
     * SnapshotStateMap. A mismatch throws ClassCastException on invoke.
     */
    public Object context;
    public Object callbackOne;
    public Object callbackTwo;
    public Object callbackThree;
    public Object callbackFour;
    public Object callbackFive;
    public Object items;

    public ScreenContentLambda3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            // c is unboxed to int, so a null flag argument throws NullPointerException.
            case 0: return invoke0((LazyItemScope) a, (Composer) b, (Integer) c);
            default: {
                MutableState selected = (MutableState) items;
                Function0 onBack = (Function0) callbackOne;
                AddJingleViewModel viewModel = (AddJingleViewModel) context;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) callbackTwo;
                Uri uri = (Uri) callbackThree;
                MutableState nameState = (MutableState) callbackFour;
                SnapshotStateMap stateMap = (SnapshotStateMap) callbackFive;
                PaddingValues padding = (PaddingValues) a;
                Composer composer = (Composer) b;
                int flags         = (Integer) c;
                // Throws NullPointerException before any composition work if padding is null.
                padding.getClass();
                // When bits 1 and 2 are both clear, the caller did not say whether padding
                // changed, so the composer is asked: 4 means changed and 2 means same. Example:
                // flags 0 with the same padding as last time becomes 2.
                if ((flags & 6) == 0) flags |= composer.changed(padding) ? 4 : 2;
                // The body is skipped only when the masked bits equal 18, padding reported
                // unchanged plus bit 16. Bit 0 is passed so a forced recomposition still runs; a
                // skip keeps the earlier output through skipToGroupEnd.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and text only label the trace and change nothing in the output.
                        ComposerKt.traceEventStart(-1433773672, flags, -1, "com.example.home.ui.screens.landatro.AddJingleScreen.<anonymous> (AddJingleScreen.kt:154)");
                    }
                    // The background is applied before the padding and system bar insets, so it
                    // covers the whole screen while the content is inset.
                    Modifier boxModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeColors.getOledBackgroundColor(composer), null, 2, null), padding));
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The node steps below must keep this order: read the key hash and locals,
                    // start the node, create or reuse it, set its four properties, emit the
                    // children, then endNode.
                    int scopeHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // invalidApplier throws when there is no applier to attach the node to.
                    if (composer.getApplier() == null) ComposablesKt.invalidApplier();
                    composer.startReusableNode();
                    // On first composition a new node is built from the factory; on later passes
                    // the existing node is reused.
                    if (composer.getInserting()) composer.createNode(factory); else composer.useNode();
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl(nodeComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(nodeComposer, scopeHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.set_impl(nodeComposer, finalModifier, ComposeUiNode.Companion.getSetModifier());
                    Object selectedValue = selected.getValue();
                    // A null selection shows the picker; a non-null value that is not a FieldKey
                    // throws ClassCastException.
                    boolean pickerVisible = (FieldKey) selectedValue == null;
                    ComposableFactory factory3 = new ComposableFactory(2);
                    factory3.value = onBack;
                    factory3.enabled = enabled;
                    factory3.source = viewModel;
                    factory3.state = expandedState;
                    factory3.callback = launcher;
                    factory3.extra = uri;
                    factory3.target = nameState;
                    factory3.handler = selected;
                    // Publishes the factory's fields before the factory is handed to
                    // rememberComposableLambda.
                    VarHandle.storeStoreFence();
                    // Keeps one lambda instance for this key across recompositions and refreshes
                    // it with the new factory, so AnimatedVisibility receives stable content.
                    ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-466110730, true, factory3, composer, 54);
                    EnterTransition enterSpec2 = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
                    ExitTransition exitSpec2 = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
                    // The picker fades in and out as pickerVisible changes.
                    AnimatedVisibilityKt.AnimatedVisibility(pickerVisible, null, enterSpec2, exitSpec2, null, (kotlin.jvm.functions.Function3) contentLambda, composer, 200064, 18);
                    Object editorSelected = selected.getValue();
                    // Reads selected again; editorVisible is always the opposite of pickerVisible,
                    // so the two blocks swap places.
                    boolean editorVisible = (FieldKey) editorSelected != null;
                    // Remembered slots are matched by position, so these two reads must keep their
                    // order each composition; the dispatchers are built only on the first pass.
                    Object enterCached = composer.rememberedValue();
                    if (enterCached == Composer.Companion.getEmpty()) {
                        TextActionDispatcher enterDelay = new TextActionDispatcher(3);
                        composer.updateRememberedValue(enterDelay);
                        enterCached = enterDelay;
                    }
                    // The remembered function supplies the vertical slide offset; the fade is
                    // added to it with plus further down.
                    EnterTransition enterStagger = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterCached, 1, null);
                    EnterTransition fadeEnter = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
                    Object exitCached = composer.rememberedValue();
                    if (exitCached == Composer.Companion.getEmpty()) {
                        TextActionDispatcher exitDelay = new TextActionDispatcher(3);
                        composer.updateRememberedValue(exitDelay);
                        exitCached = exitDelay;
                    }
                    ExitTransition staggerExit = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitCached, 1, null);
                    ExitTransition fadeExit = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
                    // Carries the map, view model, selection and name state into the editor
                    // content, then is fenced like the picker factory.
                    GameSelectedCallback editorFactory = new GameSelectedCallback(15);
                    editorFactory.stateMap = stateMap;
                    editorFactory.viewModel = viewModel;
                    editorFactory.items = selected;
                    editorFactory.state = nameState;
                    VarHandle.storeStoreFence();
                    ComposableLambda editorLambda = ComposableLambdaKt.rememberComposableLambda(1769026093, true, editorFactory, composer, 54);
                    // The editor slides and fades in together, and slides and fades out together.
                    AnimatedVisibilityKt.AnimatedVisibility(editorVisible, null, enterStagger.plus(fadeEnter), staggerExit.plus(fadeExit), null, (kotlin.jvm.functions.Function3) editorLambda, composer, 200064, 18);
                    // Closes the box node, so both AnimatedVisibility blocks are children of it.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    // Reuses the previous output of this group unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lazy-list item content for kind 0. It draws the dock inside a box only when expandedState
     * holds true and enabled is set, and otherwise emits an empty group.
     */
    private Unit invoke0(LazyItemScope itemScope, Composer composer, int flags) {
        List itemList = (List) items;
        ActionConsumer consumer = (ActionConsumer) callbackOne;
        Context appContext = (Context) context;
        HandleState firstHandle = (HandleState) callbackTwo;
        HandleState secondHandle = (HandleState) callbackThree;
        AppFilterController filterController = (AppFilterController) callbackFour;
        Function1 onItemAction = (Function1) callbackFive;
        // Throws NullPointerException if the item scope is null, although the scope is not used
        // afterwards.
        itemScope.getClass();
        // The body is skipped only when bit 16 is set and bit 0 is clear; the item scope's own
        // change bits are not checked.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1995532320, flags, -1, "com.example.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:279)");
            }
            // expandedState is read first, so the read is recorded even when enabled is false and
            // a change to it recomposes this item; a null value throws on unboxing.
            if (((Boolean) expandedState.getValue()).booleanValue() && enabled) {
                // The two branches use different group keys, so switching between them replaces
                // the group instead of reusing the dock's slots.
                composer.startReplaceGroup(2034143000);
                Modifier fillModifier = c0.s2_2.j(Modifier.Companion, AppsTabLayoutBody.spacing);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int scopeHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) ComposablesKt.invalidApplier();
                composer.startReusableNode();
                if (composer.getInserting()) composer.createNode(factory); else composer.useNode();
                Composer nodeComposer = Updater.constructor_impl(composer);
                Updater.set_impl(nodeComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Updater.set_impl(nodeComposer, scopeHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Updater.set_impl(nodeComposer, finalModifier, ComposeUiNode.Companion.getSetModifier());
                // Uses | rather than || so both changedInstance calls always run; each uses a
                // composer slot, and skipping one would shift the later slots. The callback is
                // rebuilt only on the first pass or when an input instance changed.
                boolean chose    = composer.changedInstance(consumer) | composer.changedInstance(appContext);
                Object  current1 = composer.rememberedValue();
                if (chose || current1 == Composer.Companion.getEmpty()) {
                    ActionDispatcher action = new ActionDispatcher(0);
                    action.resolver = consumer; action.context = appContext;
                    VarHandle.storeStoreFence();
                    current1 = action;
                    composer.updateRememberedValue(current1);
                }
                Function1 onJingleChosen = (Function1) current1;
                // Checks the same two inputs in the opposite order; the call order is tied to slot
                // positions, so keep it as written.
                boolean chosen   = composer.changedInstance(appContext) | composer.changedInstance(consumer);
                Object  current2 = composer.rememberedValue();
                if (chosen || current2 == Composer.Companion.getEmpty()) {
                    ActionDispatcher action = new ActionDispatcher(1);
                    action.context = appContext; action.resolver = consumer;
                    VarHandle.storeStoreFence();
                    current2 = action;
                    composer.updateRememberedValue(current2);
                }
                Function1 onJingleClick = (Function1) current2;
                // Rebuilt only on the first pass or when firstHandle is a different instance; the
                // next block does the same for secondHandle.
                boolean changed  = composer.changedInstance(firstHandle);
                Object  current3 = composer.rememberedValue();
                if (changed || current3 == Composer.Companion.getEmpty()) {
                    ResultForwarder target = new ResultForwarder(0);
                    target.target = firstHandle;
                    VarHandle.storeStoreFence();
                    current3 = target;
                    composer.updateRememberedValue(current3);
                }
                Function1 onJingleLongClick = (Function1) current3;
                boolean longClicked = composer.changedInstance(secondHandle);
                Object  current4    = composer.rememberedValue();
                if (longClicked || current4 == Composer.Companion.getEmpty()) {
                    ResultForwarder target = new ResultForwarder(1);
                    target.target = secondHandle;
                    VarHandle.storeStoreFence();
                    current4 = target;
                    composer.updateRememberedValue(current4);
                }
                Function1 onDrawerOpen = (Function1) current4;
                // Rebuilt only on the first pass or when filterController is a different instance.
                boolean opened   = composer.changedInstance(filterController);
                Object  current5 = composer.rememberedValue();
                if (opened || current5 == Composer.Companion.getEmpty()) {
                    ValueDispatcher value = new ValueDispatcher(1);
                    value.receiver = filterController;
                    VarHandle.storeStoreFence();
                    current5 = value;
                    composer.updateRememberedValue(current5);
                }
                Function1 onDrawerClose = (Function1) current5;
                // The five remembered callbacks keep their identity between passes; onItemAction
                // is passed as received, without remembering.
                AppDockKt.AppDock(itemList, null,
                        onJingleChosen, onJingleClick, onJingleLongClick, onDrawerOpen, onDrawerClose,
                        onItemAction, composer, 0);
                // The node must close before its enclosing replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The empty group keeps a group in this position when the dock is hidden.
                composer.startReplaceGroup(2035874722);
                composer.endReplaceGroup();
            }
            // Pairs with the traceEventStart above and runs only while tracing is active.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
