/*
 * Draws the screen body as a Compose content lambda that receives the scaffold padding, the
 * composer and its change flags. It emits a full-size Box with the theme background. Inside, a
 * Column holds the header and a LazyColumn whose items come from a remembered
 * ScreenContentBuilder. After the Column, the Box holds an AnimatedVisibility overlay shown while
 * importing is true. The fields are read once at the start of invoke, so every one must be set
 * before the lambda first runs. Node starts and endNode calls must stay paired: the first endNode
 * closes the Column, the second the Box.
 */
package app.landatro;

import app.ui.ComposeLambdaHost;

import app.coroutines.CleanerViewModel;
import app.feed.ThemeColors;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.scroll.HapticSelectionState;
import app.update.UiCallbacks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.layout.LayoutNodeSetup;
import app.nodes.ComposeHelpers;

import app.ui.settings2.ScreenHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class LandatroScreenContent implements Function3 {
    public Function0 onBack;
    public HapticSelectionState repository;
    public SharedPreferences preferences;
    public State isPlaying;
    public State isRefreshing;
    public CleanerViewModel player;
    public State searchActive;
    public State hasItems;
    public HapticSelectionState store;
    public FocusManager focusManager;
    public State listState;
    public State scrollState;
    public State folders;
    public State selected;
    public State sizeState;
    public Function4 onAction;
    public Context context;
    public ManagedActivityResultLauncher viewModel;
    public ManagedActivityResultLauncher navigator;
    public State errorState;
    public MutableState dialogState;
    public MutableState nameState;
    public MutableState pendingState;
    public MutableState deleteState;
    public MutableState editState;
    public MutableState importing;
    public MutableState exporting;
    public MutableState pathState;
    public MutableState sortState;
    public MutableState filterState;
    public MutableState flagState;
    public MutableState toggleState;
    public MutableState countState;
    public MutableState visibleState;
    /**
     * Reaches only the overlay lambda, not the list builder.
     */
    public SnapshotStateMap expandedFolders;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 function0 = this.onBack;
        HapticSelectionState hapticSelectionState = this.repository;
        SharedPreferences sharedPreferences = this.preferences;
        State state = this.isPlaying;
        State state2 = this.isRefreshing;
        CleanerViewModel cleanerViewModel = this.player;
        State state3 = this.searchActive;
        State state4 = this.hasItems;
        HapticSelectionState hapticSelectionState2 = this.store;
        FocusManager focusManager = this.focusManager;
        State state5 = this.listState;
        State state6 = this.scrollState;
        State state7 = this.folders;
        State state8 = this.selected;
        State state9 = this.sizeState;
        Function4 function4 = this.onAction;
        Context context = this.context;
        ManagedActivityResultLauncher appInfoHolder = this.viewModel;
        ManagedActivityResultLauncher appInfoHolder2 = this.navigator;
        State state10 = this.errorState;
        MutableState mutableState = this.dialogState;
        MutableState mutableState2 = this.nameState;
        MutableState mutableState3 = this.pendingState;
        MutableState mutableState4 = this.deleteState;
        MutableState mutableState5 = this.editState;
        MutableState mutableState6 = this.importing;
        MutableState mutableState7 = this.exporting;
        MutableState mutableState8 = this.pathState;
        MutableState mutableState9 = this.sortState;
        MutableState mutableState10 = this.filterState;
        MutableState mutableState11 = this.flagState;
        MutableState mutableState12 = this.toggleState;
        MutableState mutableState13 = this.countState;
        MutableState mutableState14 = this.visibleState;
        SnapshotStateMap snapshotStateMap = this.expandedFolders;
        PaddingValues gridMeasurePolicy = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Bits 1 and 2 describe the padding argument. When neither is set, the composer compares
        // the padding itself and marks 4 for changed or 2 for same. For example, intValue 0 with
        // equal padding gives i = 2.
        int i = (intValue & 6) == 0 ? intValue | (composer.changed(gridMeasurePolicy) ? 4 : 2) : intValue;
        // With i = 18 (padding same, bit 16 set), 18 & 19 is 18, so the body may be skipped, while
        // i = 20 gives 16 and makes it run. Bit 0 is passed on as the second argument. Skipping
        // jumps to the group end and keeps the previous output.
        if (!composer.shouldExecute((i & 19) != 18, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace markers run only while a Compose trace is recording, and the end at the bottom
            // must stay paired with this start.
            ComposerKt.traceEventStart(137406655, i, -1, "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous> (LandatroScreen.kt:304)");
        }
        Modifier modifier = Modifier.Companion;
        // Order matters here. The background is drawn over the full size first, then the scaffold
        // padding and the system-bar insets shrink only the content area, so the color still
        // reaches behind the bars.
        Modifier boxModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize(modifier, 1.0f), ThemeColors.backgroundColor(composer), null, 2, null), gridMeasurePolicy));
        Alignment.Companion companion = Alignment.Companion;
        // Children sit at the top start, and min constraints are not forced onto them.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
        // The composite key hash identifies this node's position for saved state and is written
        // into the node below.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        // Emitting a layout node needs a UI applier; without one the runtime reports an invalid
        // applier before any node work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first composition a new layout node is created. On later ones, the existing node
        // at this position is reused and only updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer boxUpdater = Updater.constructor_impl(composer);
        ComposeHelpers.setMeasurePolicyAndLocals(companion2, boxUpdater, boxPolicy, boxUpdater, currentCompositionLocalMap);
        // The key hash is applied as an argument first, so the modifier is set after the measure
        // policy, locals and key hash are already on the node.
        Updater.set_impl(boxUpdater, materializeModifier, ComposeHelpers.applyKeyHash(companion2, boxUpdater, hashCode, boxUpdater));
        // The Column stacks the header and the list from the top, aligned to the start, and
        // carries no modifier of its own.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), companion.getStart(), composer, 0);
        int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 constructor2 = companion2.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl(composer);
        LayoutNodeSetup.setMeasurePolicyAndLocals(companion2, columnUpdater, columnPolicy, columnUpdater, currentCompositionLocalMap2);
        Updater.set_impl(columnUpdater, materializeModifier2, ComposeHelpers.applyKeyHash(companion2, columnUpdater, hashCode2, columnUpdater));
        // The header comes first in the Column, outside the LazyColumn, so it stays above the list
        // and does not scroll with it.
        ScreenHeaderKt.ScreenHeader(false, null, function0, composer, 0, 3);
        // The list fills the rest with 32 dp side margins. Its content gets 16 dp top and bottom
        // padding and 16 dp gaps between items.
        Modifier listModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(modifier, 1.0f), Dp.constructor_impl(32), 0.0f, 2, null);
        PaddingValues paddingValues = PaddingKt.PaddingValues_YgX7TsA$default(0.0f, Dp.constructor_impl(16), 1, null);
        Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(16));
        // Bitwise | instead of || runs every changed call, which Compose needs because each call
        // reads and stores its own slot; short-circuiting would shift the slots that follow. The
        // MutableState fields are absent here, so a new MutableState object passed in later does
        // not rebuild the builder.
        boolean changed = composer.changedInstance(hapticSelectionState) | composer.changedInstance(sharedPreferences) | composer.changed(state) | composer.changed(state2) | composer.changedInstance(cleanerViewModel) | composer.changed(state3) | composer.changed(state4) | composer.changedInstance(hapticSelectionState2) | composer.changedInstance(focusManager) | composer.changed(state5) | composer.changed(state6) | composer.changed(state7) | composer.changed(state8) | composer.changed(state9) | composer.changed(function4) | composer.changedInstance(context) | composer.changedInstance(appInfoHolder) | composer.changedInstance(appInfoHolder2) | composer.changed(state10);
        Object rememberedValue = composer.rememberedValue();
        // The builder is rebuilt when any checked input differs, or on first composition when the
        // slot still holds the Empty marker. Otherwise the earlier instance is reused, keeping the
        // LazyColumn content lambda stable.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            ScreenContentBuilder screenContentBuilder = new ScreenContentBuilder();
            rememberedValue = screenContentBuilder;
            screenContentBuilder.repository = hapticSelectionState;
            screenContentBuilder.preferences = sharedPreferences;
            // Field names do not match between the two classes, and the link is made only by these
            // assignments. For example, dialogState feeds the builder's selectedFolder and
            // importing feeds its deleteState, so check these lines when renaming.
            screenContentBuilder.selectedFolder = mutableState;
            screenContentBuilder.nameState = mutableState2;
            screenContentBuilder.player = cleanerViewModel;
            screenContentBuilder.isLoading = state;
            screenContentBuilder.pendingNameState = state2;
            screenContentBuilder.searchQuery = state3;
            screenContentBuilder.filteredFolders = state4;
            screenContentBuilder.editing = mutableState3;
            screenContentBuilder.store = hapticSelectionState2;
            screenContentBuilder.focusManager = focusManager;
            screenContentBuilder.dialogState = mutableState4;
            screenContentBuilder.errorState = mutableState5;
            screenContentBuilder.deleteState = mutableState6;
            screenContentBuilder.playingState = mutableState7;
            screenContentBuilder.volumeState = state8;
            screenContentBuilder.queueState = state5;
            screenContentBuilder.selectedItem = state6;
            screenContentBuilder.progressState = state7;
            screenContentBuilder.durationState = state9;
            screenContentBuilder.titleState = mutableState8;
            screenContentBuilder.dirtyState = mutableState9;
            screenContentBuilder.confirmState = mutableState10;
            screenContentBuilder.callbacks = function4;
            screenContentBuilder.context = context;
            screenContentBuilder.viewModel = appInfoHolder;
            screenContentBuilder.refreshState3 = mutableState11;
            screenContentBuilder.importState = mutableState12;
            screenContentBuilder.exportState = mutableState13;
            screenContentBuilder.navigator = appInfoHolder2;
            screenContentBuilder.pickerState = mutableState14;
            screenContentBuilder.sourceState = state10;
            // The fence orders the field writes before the object is stored in the slot table, so
            // any thread reading it sees the assigned fields.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
        }
        // The remembered builder is the list content, so the items are rebuilt from it each time
        // the LazyColumn runs its content lambda.
        LazyDslKt.LazyColumn(listModifier, null, paddingValues, false, spacing, null, null, false, null, (Function1) rememberedValue, composer, 24966, 490);
        // Closes the Column. The overlay below is emitted into the Box after it, so it is drawn on
        // top of the list.
        composer.endNode();
        // Reading importing during composition subscribes this scope, so toggling it recomposes
        // and shows or hides the overlay.
        boolean booleanValue = ((Boolean) mutableState6.getValue()).booleanValue();
        Object rememberedValue2 = composer.rememberedValue();
        Composer.Companion companion3 = Composer.Companion;
        // Created once per slot and never replaced, since the check is only for Empty. Each
        // transition has its own slot holding UiCallbacks(21), passed as the vertical slide offset
        // function.
        if (rememberedValue2 == companion3.getEmpty()) {
            rememberedValue2 = new UiCallbacks(21);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The overlay slides in vertically while fading in, and leaves by sliding and fading out.
        EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) rememberedValue2, 1, null).plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null));
        Object rememberedValue3 = composer.rememberedValue();
        if (rememberedValue3 == companion3.getEmpty()) {
            rememberedValue3 = new UiCallbacks(21);
            composer.updateRememberedValue(rememberedValue3);
        }
        ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) rememberedValue3, 1, null).plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
        // A new host is built on every run with the current expandedFolders, editState, importing
        // and deleteState. rememberComposableLambda, under a fixed key, keeps one composable
        // lambda and swaps in this host as its body.
        ComposeLambdaHost composeLambdaHost = new ComposeLambdaHost(8);
        composeLambdaHost.capture4 = snapshotStateMap;
        composeLambdaHost.capture1 = mutableState5;
        composeLambdaHost.capture2 = mutableState6;
        composeLambdaHost.capture3 = mutableState4;
        VarHandle.storeStoreFence();
        AnimatedVisibilityKt.AnimatedVisibility(booleanValue, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-1973517279, true, composeLambdaHost, composer, 54), composer, 200064, 18);
        // Closes the Box opened at the top.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
