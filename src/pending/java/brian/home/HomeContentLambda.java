/*
 * Compose content lambda with two bodies chosen by variant. The runtime invokes each body with a
 * Composer and a changed-flags Integer, and each returns Unit. Variant 0, built by the
 * ten-argument constructor, remembers an AppNavGraph built from its captured controller, view
 * models, callbacks and states, then hosts it in a NavHost whose start route is "launcher".
 * Variant 1, built by the no-argument constructor, lays out a full-screen Box holding a Column (a
 * top animated section, a weighted marquee area and a second animated section) and, over the
 * Column, a horizontally sliding panel whose visibility follows a captured Boolean state. Both
 * bodies skip when the composer reports nothing to redo.
 */
package brian.home;

import androidx.navigation.compose.NavHostKt;
import app.prefs.GameInfo;
import app.ui.AppNavGraph;
import app.ui.MultiScreenLambda;
import app.ui.ScreenContentLambda;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;

import app.ui.search.GameMarquee;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class HomeContentLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    /**
     * Untyped slots shared by both variants. Variant 0 stores a NavHostController, view models and
     * callbacks here, while variant 1 reads the same fields as states, a SnapshotStateMap, a
     * PriteNexViewModel and a back action. Each field's real type therefore depends on variant,
     * and a wrong type throws ClassCastException in invoke.
     */
    public Object primary;
    public Context context;
    public boolean flag;
    public Object secondary;
    public ViewModel viewModel;
    public Object tertiary;
    public Object firstExtra;
    public Object secondExtra;
    public MutableState firstState;
    public MutableState secondState;

    /**
     * Each argument goes into the slot that case 0 casts back. The ColorScheme is stored in the
     * ViewModel-typed field, which compiles only because ColorScheme is a ViewModel subtype.
     */
    public HomeContentLambda(NavHostController controller, Context context, boolean enabled, app.coroutines.WallpaperViewModel wallpaperViewModel, app.coroutines.ColorScheme colorScheme, app.coroutines.ToggleViewModel toggleViewModel, Function1 firstCallback, Function1 secondCallback, MutableIntState mutableIntState, MutableState mutableState) {
        this.variant = 0;
        this.primary = controller;
        this.context = context;
        this.flag = enabled;
        this.secondary = wallpaperViewModel;
        this.viewModel = colorScheme;
        this.tertiary = toggleViewModel;
        this.firstExtra = firstCallback;
        this.secondExtra = secondCallback;
        this.firstState = mutableIntState;
        this.secondState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer2 = (Composer) obj;
                int flags = (Integer) changedObj;
                // Worked flags: when the low two bits equal 2 (say flags = 2 or 6), the first
                // argument is false and the composer may skip; any other pattern, such as 0 or 3,
                // makes it true. flags & 1 is passed as the second argument.
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing starts only when a trace is in progress and is ended by the
                        // matching check after NavHost, so the two checks must stay paired.
                        ComposerKt.traceEventStart(1440797146, flags, -1, "jr.brian.home.MainContent.<anonymous>.<anonymous> (MainContent.kt:431)");
                    }
                    NavHostController destination = (NavHostController) this.primary;
                    Context screen = this.context;
                    boolean connected = this.flag;
                    app.coroutines.WallpaperViewModel homePicker = (app.coroutines.WallpaperViewModel) this.secondary;
                    app.coroutines.ColorScheme back = (app.coroutines.ColorScheme) this.viewModel;
                    app.coroutines.ToggleViewModel source = (app.coroutines.ToggleViewModel) this.tertiary;
                    Function1 updateTitle = (Function1) this.firstExtra;
                    Function1 forward = (Function1) this.secondExtra;
                    MutableIntState direction = (MutableIntState) this.firstState;
                    MutableState isSwitching = this.secondState;
                    // Bitwise | rather than || means every changed call runs on each pass, so the
                    // composer compares all eight inputs. direction and isSwitching are not
                    // compared, so the remembered graph keeps the state instances it was first
                    // built with until one of the eight inputs changes.
                    boolean changed = composer2.changedInstance(screen) | composer2.changed(connected) | composer2.changedInstance(destination) | composer2.changedInstance(homePicker) | composer2.changedInstance(back) | composer2.changedInstance(source) | composer2.changed(updateTitle) | composer2.changed(forward);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new AppNavGraph is built on first composition, when the slot is empty, or
                    // whenever any compared input changed. Otherwise the remembered instance is
                    // reused, so NavHost receives the same builder object across recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        Object obj2 = new AppNavGraph();
                        AppNavGraph appNavGraph = (AppNavGraph) obj2;
                        appNavGraph.entries = screen;
                        appNavGraph.enabled = connected;
                        appNavGraph.scope = destination;
                        appNavGraph.finished = homePicker;
                        appNavGraph.pending = back;
                        appNavGraph.started = source;
                        appNavGraph.visible = updateTitle;
                        appNavGraph.count = forward;
                        appNavGraph.step = direction;
                        appNavGraph.selectedKeys = isSwitching;
                        // The fence orders the field writes above before the graph is handed to
                        // the composer, where it can be read.
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(obj2);
                        rememberedValue = obj2;
                    }
                    // The remembered graph is passed as the NavHost builder. destination is both
                    // the controller and a compared input, so swapping controllers rebuilds the
                    // graph.
                    NavHostKt.NavHost(destination, "launcher", null, null, null, null, null, null, null, null, (Function1) rememberedValue, composer2, 48, 0, 1020);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted NavHost in place.
                    composer2.skipToGroupEnd();
                }
                break;
            }
            // The captured fields are read and cast before the skip check, so a mistyped field
            // throws ClassCastException even on a skipped pass. Nulls pass the casts, but
            // gameState and visibleState are dereferenced below, so the fields the no-argument
            // constructor leaves unset must be assigned before a non-skipped invoke.
            default: {
                MutableState searchState = this.secondState;
                State gameState = (State) this.primary;
                SnapshotStateMap selection = (SnapshotStateMap) this.secondary;
                app.pritenex.PriteNexViewModel priteNexViewModel = (app.pritenex.PriteNexViewModel) this.viewModel;
                Context screenContext = this.context;
                Function0 onBack = (Function0) this.tertiary;
                State results = (State) this.firstExtra;
                MutableState query = (MutableState) this.secondExtra;
                boolean enabled = this.flag;
                MutableState visibleState = this.firstState;
                Composer composer = (Composer) obj;
                int flags2 = (Integer) changedObj;
                if (composer.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1470911611, flags2, -1, "jr.brian.home.esde.ui.PriteNexScreen.<anonymous> (PriteNexScreen.kt:150)");
                    }
                    Modifier defaultShimmingModifier2 = Modifier.Companion;
                    // Outer Box: it fills the screen with top-start alignment and holds the
                    // Column, then the sliding panel as a later child, which a Box draws above the
                    // Column.
                    Modifier boxScope = SizeKt.fillMaxSize(defaultShimmingModifier2, 1.0f);
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                    // The composite key hash is a long; Long.hashCode folds it to the int that
                    // setCompositeKeyHash receives.
                    int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, boxScope);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 function0 = nodeCompanion.getConstructor();
                    // A missing applier means no node can be emitted, so invalidApplier throws
                    // before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is created from the constructor. On
                    // later passes the existing node is reused, and the Updater.set_impl calls
                    // below refresh its measure policy, locals, key hash and modifier.
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    Composer composer2 = Updater.constructor_impl(composer);
                    Updater.set_impl(composer2, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.set_impl(composer2, compositionLocalMap3, nodeCompanion.getSetResolvedCompositionLocals());
                    Updater.set_impl(composer2, hashCode2, nodeCompanion.getSetCompositeKeyHash());
                    Function2 setModifier2 = nodeCompanion.getSetModifier();
                    Updater.set_impl(composer2, modifier3, setModifier2);
                    // Inner Column: it fills the Box and stacks its three children from the top,
                    // aligned to the start edge; the second endNode below closes it.
                    Modifier columnScope = SizeKt.fillMaxSize(defaultShimmingModifier2, 1.0f);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
                    int hashCode3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, columnScope);
                    Function0 function02 = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function02);
                    } else {
                        composer.useNode();
                    }
                    Composer composer4 = Updater.constructor_impl(composer);
                    Updater.set_impl(composer4, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.set_impl(composer4, compositionLocalMap4, nodeCompanion.getSetResolvedCompositionLocals());
                    Updater.set_impl(composer4, hashCode3, nodeCompanion.getSetCompositeKeyHash());
                    Function2 setModifier22 = nodeCompanion.getSetModifier();
                    Updater.set_impl(composer4, modifier4, setModifier22);
                    ScreenContentLambda screenContentLambda = new ScreenContentLambda(16);
                    screenContentLambda.state = searchState;
                    VarHandle.storeStoreFence();
                    // visible is fixed to true, so this section is always shown; it renders
                    // ScreenContentLambda variant 16 with searchState, remembered under its own
                    // key so the lambda instance stays stable across recompositions.
                    AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, true, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1602859057, true, screenContentLambda, composer, 54), composer, 1572918, 30);
                    // Weight 1 takes the height left over by the two animated sections. The check
                    // throws for zero or negative weights, and the ternary clamps values above
                    // Float.MAX_VALUE; neither triggers for 1.0.
                    float f = 1.0f;
                    if (!(f > 0.0f)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Modifier columnScope2 = defaultShimmingModifier2.then(new LayoutWeightElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                    Modifier columnScope3 = SizeKt.fillMaxWidth(columnScope2, 1.0f);
                    // Marquee Box: full width, weighted height, content centred; the first endNode
                    // below closes it.
                    MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int hashCode4 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier5 = ComposedModifierKt.materializeModifier(composer, columnScope3);
                    Function0 function03 = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function03);
                    } else {
                        composer.useNode();
                    }
                    Composer composer5 = Updater.constructor_impl(composer);
                    Updater.set_impl(composer5, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
                    Updater.set_impl(composer5, compositionLocalMap5, nodeCompanion.getSetResolvedCompositionLocals());
                    Updater.set_impl(composer5, hashCode4, nodeCompanion.getSetCompositeKeyHash());
                    Function2 setModifier23 = nodeCompanion.getSetModifier();
                    Updater.set_impl(composer5, modifier5, setModifier23);
                    // gameState is read inside composition, so a change of the current game
                    // recomposes this block.
                    GameInfo gameInfo = (GameInfo) gameState.getValue();
                    // Three cases, each in its own replace-group key so the composer can tell them
                    // apart. A game with a marquee image path shows the image, a game without one
                    // shows its name as a title, and no game emits an empty group so a group is
                    // still present.
                    if ((gameInfo != null ? gameInfo.marqueeImagePath : null) != null) {
                        composer.startReplaceGroup(376607444);
                        GameMarquee.image(gameInfo, composer, 0);
                        composer.endReplaceGroup();
                    } else if (gameInfo != null) {
                        composer.startReplaceGroup(376705900);
                        GameMarquee.title(gameInfo.name, null, 0L, 0, 0, 0, composer, 0, 62);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(376785663);
                        composer.endReplaceGroup();
                    }
                    // Closes the marquee Box, so the section below is a child of the Column rather
                    // than of this Box.
                    composer.endNode();
                    MultiScreenLambda multiScreenLambda = new MultiScreenLambda(3);
                    multiScreenLambda.first = selection;
                    multiScreenLambda.second = priteNexViewModel;
                    multiScreenLambda.third = screenContext;
                    multiScreenLambda.fourth = onBack;
                    multiScreenLambda.state = results;
                    multiScreenLambda.fifth = query;
                    multiScreenLambda.flag = enabled;
                    multiScreenLambda.sixth = visibleState;
                    VarHandle.storeStoreFence();
                    // MultiScreenLambda variant 3 receives eight captured values, including
                    // visibleState, which the sliding panel below also reads; visibility is again
                    // fixed to true.
                    AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, true, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1871831770, true, multiScreenLambda, composer, 54), composer, 1572918, 30);
                    // Closes the Column, so the panel after it becomes the outer Box's second
                    // child.
                    composer.endNode();
                    // Reading visibleState here makes the composition track it, so toggling it
                    // re-runs this block and animates the panel in or out.
                    boolean visible = (Boolean) visibleState.getValue();
                    Object rememberedValue = composer.rememberedValue();
                    // Each rememberedValue call reads the next slot, so the enter and exit offset
                    // functions are two separate UiCallbacks(21) instances. Each is created once,
                    // on first composition, and kept afterwards.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new app.update.UiCallbacks(21);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    EnterTransition enter2 = EnterExitTransitionKt.slideInHorizontally$default(null, (Function1) rememberedValue, 1, null);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new app.update.UiCallbacks(21);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ExitTransition exit = EnterExitTransitionKt.slideOutHorizontally$default(null, (Function1) rememberedValue2, 1, null);
                    ScreenContentLambda renderContent = new ScreenContentLambda(15);
                    renderContent.state = visibleState;
                    VarHandle.storeStoreFence();
                    // Unlike the two sections above, visibility here follows visible, and the
                    // panel slides horizontally in and out using the two remembered functions; its
                    // content is ScreenContentLambda variant 15 with visibleState.
                    AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter2, exit, null, ComposableLambdaKt.rememberComposableLambda(-89586457, true, renderContent, composer, 54), composer, 200064, 18);
                    // Closes the outer Box; the three startReusableNode calls above are matched by
                    // these three endNode calls.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets only variant 1, so every captured field stays at its default until it is assigned from
     * outside.
     */
    public HomeContentLambda() {
        this.variant = 1;
    }
}
