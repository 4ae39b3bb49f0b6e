/*
 * Holds two composable bodies that share one set of captured fields. Type 0 lays out a full-screen
 * box containing a column, which holds an animated header, a weighted result area showing a search
 * bar for the current entry, and an animated content section. The same box also holds a panel that
 * slides over the column while a query flag is true. The other type wraps captured launchers, a
 * settings store and a refresher into sixteen remembered callbacks and passes them, with the
 * current preferences, to the custom paths section. Fields are typed Object because the bodies
 * cast the same field to different types: queryState, for instance, is a boolean state in one body
 * and a launcher in the other.
 */
package app.ui.compose3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.IntOffset;

import app.setup.GameEntry;
import app.prefs.PrefsState;
import app.compose.lambdas2.ClearActionRunner;
import app.compose.lambdas2.SettingsUpdater;
import ui.components.dialog.ScreenContent;
import ui.components.dialog.MimeTypeLauncher;
import esde.ui.sections.CustomPathsSection;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.animation.core.SpringSpec;

// Holds the captured values of two composable lambdas; type selects which body runs.
public final class ScreenContentLambda4 implements Function2 {

    public final int type;

    /**
     * The first body reads headerState for the header and resultState for the search bar. It
     * copies scope, onClose, context, selectionState, itemsMap, expandedState and queryState into
     * the content lambda, and also reads queryState itself.
     */
    public Object scope;
    public Object onClose;
    public Object context;
    public Object resultState;
    public Object selectionState;
    public Object itemsMap;
    public Object expandedState;
    /**
     * In the first body openState holds the Boolean that shows the header and content. In the
     * other body it holds the PrefsState passed to the section.
     */
    public State openState;
    public Object queryState;
    public Object headerState;

    public ScreenContentLambda4(int type) {
        this.type = type;
    }

    /**
     * p1 is cast to the Composer and p2 to the boxed change flags, and both bodies return Unit
     * whether they run or skip.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The body is skipped when the flags masked by 3 equal 2, meaning nothing changed
                // and nothing forces recomposition. For example, flags 2 skip, while 3 or 0 run
                // the body.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace calls are guarded by isTraceInProgress, so the label string is
                        // used only while tracing is active.
                        ComposerKt.traceEventStart(92223033, intValue, -1, "jr.brian.home.esde.ui.PriteNexScreen.<anonymous> (PriteNexScreen.kt:141)");
                    }
                    // The outer box fills the screen with top-start alignment. A box draws later
                    // children above earlier ones, so the slide-in panel added last draws over the
                    // column.
                    Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Alignment topStart = Alignment.Companion.getTopStart();
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts and written to it afterwards. The column and the result box
                    // repeat the same sequence.
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 boxConstructor = companion.getConstructor();
                    // A missing applier is reported through invalidApplier before any node is
                    // started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition the node is created from the constructor, and on later
                    // passes the existing node is reused. Each Updater.set_impl then writes its
                    // property only when inserting or when the value differs from the one stored.
                    if (composer.getInserting()) {
                        composer.createNode(boxConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Updater.constructor_impl wraps the same composer, so writes through it go to
                    // the node just created or reused.
                    Composer boxComposer = Updater.constructor_impl(composer);
                    Updater.set_impl(boxComposer, boxPolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(boxComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(boxComposer, boxKeyHash, companion.getSetCompositeKeyHash());
                    Updater.set_impl(boxComposer, materializeModifier, companion.getSetModifier());
                    // The column fills the box, stacks its children from the top and aligns them
                    // to the start edge.
                    Modifier columnModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    Function0 columnConstructor = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = Updater.constructor_impl(composer);
                    Updater.set_impl(columnComposer, columnPolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(columnComposer, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(columnComposer, columnKeyHash, companion.getSetCompositeKeyHash());
                    Updater.set_impl(columnComposer, materializeModifier2, companion.getSetModifier());
                    // Reading openState here subscribes this body to it. Toggling the value
                    // therefore recomposes and animates both the header and the content section,
                    // which reads the value again below.
                    boolean headerVisible = ((Boolean) this.openState.getValue()).booleanValue();
                    ScreenContent headerContent = new ScreenContent(2);
                    headerContent.state = this.headerState;
                    // The fence keeps the field store above from being reordered after the later
                    // stores that hand this object on. Every other construction in this file
                    // follows the same pattern.
                    VarHandle.storeStoreFence();
                    // rememberComposableLambda keeps one wrapper per key and updates it with the
                    // new instance on each pass, so changed captures reach the header without
                    // rebuilding the wrapper. The column-scope overload of AnimatedVisibility is
                    // used here.
                    AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, headerVisible, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(610722277, true, headerContent, composer, 54), composer, 1572870, 30);
                    // Weight 1 with fill true gives the result box all the column height left
                    // after the header and content sections.
                    Modifier resultModifier = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 1.0f);
                    Alignment center = Alignment.Companion.getCenter();
                    // maybeCachedBoxMeasurePolicy returns a box policy for the given alignment:
                    // centre for the result area and top-start for the outer box.
                    MeasurePolicy resultPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int resultKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, resultModifier);
                    Function0 resultConstructor = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(resultConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer resultComposer = Updater.constructor_impl(composer);
                    Updater.set_impl(resultComposer, resultPolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(resultComposer, currentCompositionLocalMap3, companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(resultComposer, resultKeyHash, companion.getSetCompositeKeyHash());
                    Updater.set_impl(resultComposer, materializeModifier3, companion.getSetModifier());
                    // There are three cases. An entry with an image path shows GameSearchBar, an
                    // entry without one shows TextSearchBar with its title, and no entry emits an
                    // empty group.
                    GameEntry gameEntry = (GameEntry) ((State) this.resultState).getValue();
                    if ((gameEntry != null ? gameEntry.getImagePath() : null) != null) {
                        // Each branch sits in its own replace group with a distinct key, so
                        // switching branches replaces the slots instead of reading state left by
                        // the previous branch. The empty group keeps the structure uniform.
                        composer.startReplaceGroup(1383093792);
                        SearchBarComposable.GameSearchBar(gameEntry, composer, 0);
                        composer.endReplaceGroup();
                    } else if (gameEntry != null) {
                        composer.startReplaceGroup(1383192248);
                        // TextSearchBar receives only the entry title, and its remaining arguments
                        // are left as nulls and zeros.
                        SearchBarComposable.TextSearchBar(gameEntry.title, null, 0L, 0, 0, 0, composer, 0, 62);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1383272011);
                        composer.endReplaceGroup();
                    }
                    // This closes the result box. The next endNode closes the column and the last
                    // one closes the outer box, so the three must stay paired with the three
                    // startReusableNode calls.
                    composer.endNode();
                    boolean contentVisible = ((Boolean) this.openState.getValue()).booleanValue();
                    // The content lambda receives seven captured fields, and anything else it
                    // needs from this class must be copied here before the fence.
                    ComposeContentLambda contentLambda = new ComposeContentLambda(0);
                    contentLambda.itemsMap = this.itemsMap;
                    contentLambda.scope = this.scope;
                    contentLambda.context = this.context;
                    contentLambda.onClose = this.onClose;
                    contentLambda.selectionState = this.selectionState;
                    contentLambda.expandedState = this.expandedState;
                    contentLambda.queryState = this.queryState;
                    VarHandle.storeStoreFence();
                    // The content section has its own key, separate from the header's, yet both
                    // show and hide on the same openState value.
                    AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, contentVisible, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1929749454, true, contentLambda, composer, 54), composer, 1572870, 30);
                    composer.endNode();
                    // queryState is read here as a MutableState holding a Boolean. The same object
                    // is also handed to the content lambda and to the sliding panel.
                    boolean booleanValue = ((Boolean) ((MutableState) this.queryState).getValue()).booleanValue();
                    // This is a positional remember: the factory is built only when the slot holds
                    // the Empty marker, which happens on first composition, and the same instance
                    // is returned afterwards. The two remember slots here must keep this order on
                    // every pass.
                    Object rememberedSlideIn = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedSlideIn == composerCompanion.getEmpty()) {
                        rememberedSlideIn = new ComposeStateFactory(3);
                        composer.updateRememberedValue(rememberedSlideIn);
                    }
                    Function1 slideInOffset = (Function1) rememberedSlideIn;
                    u.y1 sharedSpec = t.u0_2.a;
                    IntOffset.Companion intOffsetCompanion = IntOffset.Companion;
                    // Both slides use a spring with damping ratio 1 and stiffness 400, and they
                    // stop once within IntOffset's visibility threshold.
                    SpringSpec slideInSpec = AnimationSpecKt.spring(1.0f, 400.0f, IntOffset.box_impl(VisibilityThresholdsKt.getVisibilityThreshold(IntOffset.Companion)));
                    // slideIn receives the spring and a wrapper built around the remembered offset
                    // function. The exit side below builds its wrapper with a different integer
                    // argument.
                    c0.f3 slideInLambda = new c0.f3(slideInOffset, 1);
                    EnterTransition enterTransition = EnterExitTransitionKt.slideIn(slideInSpec, slideInLambda);
                    Object rememberedSlideOut = composer.rememberedValue();
                    if (rememberedSlideOut == composerCompanion.getEmpty()) {
                        rememberedSlideOut = new ComposeStateFactory(3);
                        composer.updateRememberedValue(rememberedSlideOut);
                    }
                    Function1 slideOutOffset = (Function1) rememberedSlideOut;
                    SpringSpec slideOutSpec = AnimationSpecKt.spring(1.0f, 400.0f, IntOffset.box_impl(VisibilityThresholdsKt.getVisibilityThreshold(IntOffset.Companion)));
                    c0.f3 slideOutLambda = new c0.f3(slideOutOffset, 3);
                    // The exit has its own spring and its own remembered offset function, so
                    // changing one side does not affect the other.
                    ExitTransition exitTransition = EnterExitTransitionKt.slideOut(slideOutSpec, slideOutLambda);
                    ScreenContent panelContent = new ScreenContent(1);
                    panelContent.state = this.queryState;
                    VarHandle.storeStoreFence();
                    // This overload has no column receiver, so the panel sits directly in the
                    // outer box and uses the explicit slide transitions when the query flag flips.
                    AnimatedVisibilityKt.AnimatedVisibility(booleanValue, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-1764720101, true, panelContent, composer, 54), composer, 200064, 18);
                    composer.endNode();
                    // The end event is emitted only while tracing is active, pairing with the
                    // start event above.
                    if (!ComposerKt.isTraceInProgress()) {
                        return Unit.INSTANCE;
                    }
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1145414568, intValue2, -1, "jr.brian.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:289)");
                    }
                    // Here openState holds the PrefsState shown by the section, and reading it
                    // subscribes this body to preference changes.
                    PrefsState value = (PrefsState) this.openState.getValue();
                    // Each callback below is rebuilt only on first composition or when a captured
                    // instance it uses differs by identity from the one recorded; otherwise the
                    // same function object is passed down again.
                    boolean changed = composer2.changedInstance(this.resultState);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Each MimeTypeLauncher receives a selector integer and a launcher cast
                        // from a captured field, and the seven built here each use a different
                        // field.
                        MimeTypeLauncher launcher = new MimeTypeLauncher(12);
                        rememberedValue = launcher;
                        // The cast requires resultState to be an ActivityResultLauncher in this
                        // body, and any other type throws ClassCastException when the callback is
                        // first built.
                        launcher.launcher = (ActivityResultLauncher) this.resultState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 launchAction1 = (Function0) rememberedValue;
                    // The non-short-circuit | makes both changedInstance calls run on every pass.
                    // With ||, a true first result would skip the second slot and shift every
                    // later remembered value.
                    boolean changed2 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Every ClearActionRunner takes the settings store from selectionState and
                        // the refresher from headerState, and they differ only in their selector
                        // integer.
                        ClearActionRunner runner = new ClearActionRunner(3);
                        rememberedValue2 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 clearAction1 = (Function0) rememberedValue2;
                    boolean changed3 = composer2.changedInstance(this.selectionState);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // The two SettingsUpdater callbacks are the only ones passed as Function1,
                        // and both depend only on selectionState.
                        SettingsUpdater updater = new SettingsUpdater(27);
                        rememberedValue3 = updater;
                        updater.settings = this.selectionState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function1 updateAction1 = (Function1) rememberedValue3;
                    boolean changed4 = composer2.changedInstance(this.selectionState);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        SettingsUpdater updater = new SettingsUpdater(28);
                        rememberedValue4 = updater;
                        updater.settings = this.selectionState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    Function1 updateAction2 = (Function1) rememberedValue4;
                    boolean changed5 = composer2.changedInstance(this.expandedState);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        MimeTypeLauncher launcher = new MimeTypeLauncher(16);
                        rememberedValue5 = launcher;
                        launcher.launcher = (ActivityResultLauncher) this.expandedState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 launchAction2 = (Function0) rememberedValue5;
                    boolean changed6 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        ClearActionRunner runner = new ClearActionRunner(4);
                        rememberedValue6 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    Function0 clearAction2 = (Function0) rememberedValue6;
                    boolean changed7 = composer2.changedInstance(this.queryState);
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        MimeTypeLauncher launcher = new MimeTypeLauncher(17);
                        rememberedValue7 = launcher;
                        launcher.launcher = (ActivityResultLauncher) this.queryState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    Function0 launchAction3 = (Function0) rememberedValue7;
                    boolean changed8 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue8 = composer2.rememberedValue();
                    if (changed8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        ClearActionRunner runner = new ClearActionRunner(5);
                        rememberedValue8 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    Function0 clearAction3 = (Function0) rememberedValue8;
                    boolean changed9 = composer2.changedInstance(this.itemsMap);
                    Object rememberedValue9 = composer2.rememberedValue();
                    if (changed9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        MimeTypeLauncher launcher = new MimeTypeLauncher(18);
                        rememberedValue9 = launcher;
                        launcher.launcher = (ActivityResultLauncher) this.itemsMap;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue9);
                    }
                    Function0 launchAction4 = (Function0) rememberedValue9;
                    boolean changed10 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue10 = composer2.rememberedValue();
                    if (changed10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                        ClearActionRunner runner = new ClearActionRunner(6);
                        rememberedValue10 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue10);
                    }
                    Function0 clearAction4 = (Function0) rememberedValue10;
                    boolean changed11 = composer2.changedInstance(this.scope);
                    Object rememberedValue11 = composer2.rememberedValue();
                    if (changed11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                        MimeTypeLauncher launcher = new MimeTypeLauncher(13);
                        rememberedValue11 = launcher;
                        launcher.launcher = (ActivityResultLauncher) this.scope;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue11);
                    }
                    Function0 launchAction5 = (Function0) rememberedValue11;
                    boolean changed12 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue12 = composer2.rememberedValue();
                    if (changed12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                        // Selector integers are not in call order, so argument position alone
                        // fixes which clear action pairs with which launcher.
                        ClearActionRunner runner = new ClearActionRunner(0);
                        rememberedValue12 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue12);
                    }
                    Function0 clearAction5 = (Function0) rememberedValue12;
                    boolean changed13 = composer2.changedInstance(this.context);
                    Object rememberedValue13 = composer2.rememberedValue();
                    if (changed13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                        MimeTypeLauncher launcher = new MimeTypeLauncher(14);
                        rememberedValue13 = launcher;
                        launcher.launcher = (ActivityResultLauncher) this.context;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue13);
                    }
                    Function0 launchAction6 = (Function0) rememberedValue13;
                    boolean changed14 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue14 = composer2.rememberedValue();
                    if (changed14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                        ClearActionRunner runner = new ClearActionRunner(1);
                        rememberedValue14 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue14);
                    }
                    Function0 clearAction6 = (Function0) rememberedValue14;
                    boolean changed15 = composer2.changedInstance(this.onClose);
                    Object rememberedValue15 = composer2.rememberedValue();
                    if (changed15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                        MimeTypeLauncher launcher = new MimeTypeLauncher(15);
                        rememberedValue15 = launcher;
                        launcher.launcher = (ActivityResultLauncher) this.onClose;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue15);
                    }
                    Function0 launchAction7 = (Function0) rememberedValue15;
                    boolean changed16 = composer2.changedInstance(this.selectionState) | composer2.changedInstance(this.headerState);
                    Object rememberedValue16 = composer2.rememberedValue();
                    if (changed16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                        ClearActionRunner runner = new ClearActionRunner(2);
                        rememberedValue16 = runner;
                        runner.settings = (SettingsStore) this.selectionState;
                        runner.refresher = this.headerState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue16);
                    }
                    // Sixteen callbacks follow the preferences value: one launch and clear pair,
                    // then the two updaters, then six more launch and clear pairs. The last clear
                    // action is taken straight from the sixteenth remembered slot.
                    CustomPathsSection.CustomPathsSectionContent(value, launchAction1, clearAction1, updateAction1, updateAction2, launchAction2, clearAction2, launchAction3, clearAction3, launchAction4, clearAction4, launchAction5, clearAction5, launchAction6, clearAction6, launchAction7, (Function0) rememberedValue16, composer2, 0, 0);
                    if (!ComposerKt.isTraceInProgress()) {
                        return Unit.INSTANCE;
                    }
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
