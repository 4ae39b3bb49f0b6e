/*
 * Supplies the composable body for two screens through one three-argument function, and the branch
 * is picked by kind. Branch 0 lays out the game pad screen: a column holding a header and a
 * pointer-aware box. The box holds two action columns of three slots each, a status indicator, a
 * loading overlay and a bottom bar. Any other kind emits a collapsible local-folders section
 * inside a lazy list item. Both branches read the same public fields but cast them to different
 * types, so each field must hold the type its branch expects before invoke runs. Callbacks built
 * from those fields are cached in the composer's remembered slots and rebuilt only when their
 * inputs change.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.animation3.LayoutModifiers;
import app.gesture2.TalviVoComponentsKt;
import handlers.StoreAction;
import app.landatro.StateSetterAction;
import brian.home.R;
import app.keyboard.LandatroComposeLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.launcher4.ChangeEvent;
import app.launcher4.InputSettingsStore;
import app.nodes.ComposeHelpers;
import app.scroll.HapticSelectionState;
import ui.components.settings.CollapsibleSettingsKt;
import app.ui.settings2.ScreenHeaderKt;
import tracing.TraceChecks;
import app.coroutines.CleanerViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ranges.IntRange;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

// Composable content: kind 0 is the game pad screen body, any other kind the landatro local folders section.
public final class ScreenLambda implements Function3 {
   /**
    * Kind 0 hands this to the pointer handler; the other kind reads it as the section's expanded
    * flag and flips it from the remembered toggle.
    */
   public MutableState folderEnabled;
   public State uiState;
   public MutableState selection;
   public MutableState dialogState;
   /**
    * Read as a Boolean in both branches; in kind 0 it also decides whether the overlay and the
    * bottom bar are shown.
    */
   public MutableState loading;
   /**
    * Kind 0 reads its value as a float and uses it as a pointer-input key; the other kind passes
    * the state on as the section content's statusState.
    */
   public State zoom;
   public State items;
   /**
    * Cast to Function0 and used as the header's back action for kind 0, cast to Function4 and
    * passed on as the content callback otherwise.
    */
   public Function model;
   /**
    * A CoroutineScope for kind 0, captured by every click and tap handler; a Context for the other
    * kind.
    */
   public Object controller;
   /**
    * For kind 0 a State whose Boolean feeds the status indicator's first flag; otherwise the
    * folder result launcher.
    */
   public Object visibility3;
   /**
    * For kind 0 a State read as the indicator's error flag; otherwise a MutableState handed to the
    * section content.
    */
   public State isEnabled6;
   /**
    * For kind 0 a State read as the indicator's accessibility flag; otherwise a MutableState
    * handed to the section content.
    */
   public State hasError4;
   /**
    * For kind 0 the HapticSelectionState captured by the status click callback; otherwise the file
    * result launcher.
    */
   public Object listener;
   /**
    * For kind 0 the HapticSelectionState captured by both index click handlers; otherwise a
    * pending MutableState.
    */
   public Object visibility2;
   /**
    * For kind 0 the InputSettingsStore read by the overlay and the store action; otherwise a
    * CleanerViewModel.
    */
   public Object pickerState;
   /**
    * For kind 0 a MutableIntState counter shared by the action columns and the mode toggle;
    * otherwise SharedPreferences.
    */
   public Object dialogState2;
   /**
    * Chosen at construction and never changed; 0 selects the game pad body and any other value the
    * landatro section.
    */
   public final int kind;

   /**
    * Stores only the branch selector; every other field is left null until it is assigned
    * directly.
    */
   public ScreenLambda(int kind) {
      this.kind = kind;
   }

   /**
    * Receives the receiver scope, the Composer and the changed bit flags, and always returns Unit
    * after emitting UI or skipping.
    */
   @Override
   public final Object invoke(Object one, Object two, Object three) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Only 0 has its own case, so every other value, negative ones included, falls to the
      // folders section.
      switch(kind) {
         case 0: {
            Function0 onBack = (Function0)this.model;
            CoroutineScope scope = (CoroutineScope)this.controller;
            State uiState = this.uiState;
            State zoom = this.zoom;
            MutableState folderEnabled = this.folderEnabled;
            MutableState selection = this.selection;
            MutableState dialogState = this.dialogState;
            HapticSelectionState listener = (HapticSelectionState)this.listener;
            InputSettingsStore model = (InputSettingsStore)this.pickerState;
            HapticSelectionState pickerState = (HapticSelectionState)this.visibility2;
            State items = this.items;
            MutableState loading = this.loading;
            // Read in both action columns and captured by the index clicks and the mode toggle, so
            // all of them share one counter.
            MutableIntState counter = (MutableIntState)this.dialogState2;
            State isShizukuInstalled = (State)this.visibility3;
            State error = this.isEnabled6;
            State isAccessibilityServiceEnabled = this.hasError4;
            PaddingValues $this$GridActionRemapScreen = (PaddingValues)one;
            Composer $composer2 = (Composer)two;
            int $changed2 = ((Number)three).intValue();
            // Throws NullPointerException at once if the padding receiver is null, before any
            // composer state is touched.
            $this$GridActionRemapScreen.getClass();
            // When the caller left the receiver's bits unset (bits 1 and 2 clear), they are filled
            // from the composer: 4 if the padding changed, 2 if not. For example, $changed2 = 0
            // with unchanged padding gives changed = 2.
            int changed = ($changed2 & 6) == 0
                  ? $changed2 | ($composer2.changed($this$GridActionRemapScreen) ? 4 : 2)
                  : $changed2;

            // The composer may skip only when the masked flags equal 18, meaning the receiver is
            // known unchanged and the force bit is clear. In the example above, 2 & 19 = 2, which
            // is not 18, so the body runs.
            if ($composer2.shouldExecute((changed & 19) != 18, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(916354116, changed, -1, "jr.brian.home.ui.screens.GamePadScreen.<anonymous> (TalviVoScreen.kt:92)");
               }

               Modifier.Companion companion = Modifier.Companion;
               // Fills the screen, applies the scaffold padding from the receiver, then keeps
               // content off the system bars.
               Modifier columnModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0F), $this$GridActionRemapScreen));
               Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
               Alignment.Companion alignment = Alignment.Companion;
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), $composer2, 0);
               int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
               CompositionLocalMap columnLocals = $composer2.getCurrentCompositionLocalMap();
               Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer2, columnModifier);
               ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
               Function0 columnConstructor = uiNode.getConstructor();
               // Node emission needs an applier; without one the composition is invalid and cannot
               // build nodes.
               if ($composer2.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               // Reuses the existing column node on recomposition and creates one only while
               // inserting. The matching endNode is the last of the three at the end of this
               // branch.
               $composer2.startReusableNode();
               if ($composer2.getInserting()) {
                  $composer2.createNode(columnConstructor);
               } else {
                  $composer2.useNode();
               }

               Composer columnComposer = Updater.constructor_impl($composer2);
               LayoutModifiers.setColumnMeasureAndLocals(uiNode, columnComposer, columnPolicy, columnComposer, columnLocals);
               Updater.set_impl(columnComposer, columnMaterialized, ComposeHelpers.initNodeUpdater(uiNode, columnComposer, columnKeyHash, columnComposer));
               // The header goes first in the column, so it stays above the pointer-aware box.
               ScreenHeaderKt.ScreenHeader(false, (String)null, onBack, $composer2, 0, 3);
               Modifier fillWidth = SizeKt.fillMaxSize(companion, 1.0F);
               float padding = 8;
               // Mask 1 marks the horizontal argument as defaulted, so only vertical padding of 8
               // dp is applied.
               Modifier pointerModifier = PaddingKt.padding_VpY3zN4$default(fillWidth, 0.0F, Dp.constructor_impl(padding), 1, null);
               ChangeEvent pointerKey = (ChangeEvent)uiState.getValue();
               Float zoomValue = ((Number)zoom.getValue()).floatValue();
               // The bitwise | makes sure both changed checks run, so each consumes its slot in
               // order. A logical || would skip the second check and shift later slot reads.
               boolean pointerChanged = $composer2.changedInstance(scope) | $composer2.changed(uiState);
               Object pointerHandler = $composer2.rememberedValue();
               // Rebuilds the handler when the scope or uiState changed, or on first composition
               // when the slot is still empty.
               if (pointerChanged || pointerHandler == Composer.Companion.getEmpty()) {
                  PointerInputHandler handler = new PointerInputHandler(0);
                  pointerHandler = handler;
                  handler.scope = scope;
                  handler.folderEnabled = folderEnabled;
                  handler.selection = selection;
                  handler.dialogState = dialogState;
                  handler.uiState = uiState;
                  // Publishes the assigned fields before the object is stored and shared, so
                  // another thread never sees a half-filled handler.
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(pointerHandler);
               }

               // The pointer coroutine restarts whenever either key changes: the current uiState
               // value or the zoom value.
               Modifier boxModifier = SuspendingPointerInputFilterKt.pointerInput(pointerModifier, pointerKey, zoomValue, (PointerInputEventHandler)pointerHandler);
               MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
               int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
               CompositionLocalMap boxLocals = $composer2.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = ComposedModifierKt.materializeModifier($composer2, boxModifier);
               Function0 boxConstructor = uiNode.getConstructor();
               if ($composer2.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               $composer2.startReusableNode();
               if ($composer2.getInserting()) {
                  $composer2.createNode(boxConstructor);
               } else {
                  $composer2.useNode();
               }

               Composer boxComposer = Updater.constructor_impl($composer2);
               // The box uses top-start alignment without propagating minimum constraints to its
               // children, as chosen by the false argument of the cached policy.
               ComposeHelpers.setNodeMeasureAndLocals(uiNode, boxComposer, boxPolicy, boxComposer, boxLocals);
               Updater.set_impl(boxComposer, boxMaterialized, ComposeHelpers.initNodeUpdater(uiNode, boxComposer, boxKeyHash, boxComposer));
               Modifier rowModifier = SizeKt.fillMaxSize(companion, 1.0F);
               // SpaceBetween pushes the two action columns to opposite edges of the full-size
               // row.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), alignment.getTop(), $composer2, 6);
               int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
               CompositionLocalMap rowLocals = $composer2.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer2, rowModifier);
               Function0 rowConstructor = uiNode.getConstructor();
               if ($composer2.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               $composer2.startReusableNode();
               if ($composer2.getInserting()) {
                  $composer2.createNode(rowConstructor);
               } else {
                  $composer2.useNode();
               }

               Composer rowComposer = Updater.constructor_impl($composer2);
               LayoutModifiers.setRowMeasureAndLocals(uiNode, rowComposer, rowPolicy, rowComposer, rowLocals);
               Updater.set_impl(rowComposer, rowMaterialized, ComposeHelpers.initNodeUpdater(uiNode, rowComposer, rowKeyHash, rowComposer));
               List leftItems = (List)items.getValue();
               // IntRange is inclusive, so this column covers indices 0, 1 and 2 of the shared
               // items list.
               IntRange leftRange = new IntRange(0, 2);
               boolean leftLoading = ToggleStates.readBoolean(loading);
               int leftCounter = counter.getIntValue();
               // Loading and counter are not keys here, so a rebuilt list or scope recreates the
               // click handler but changes to those states alone do not.
               boolean leftClickChanged = $composer2.changedInstance(pickerState) | $composer2.changed(items) | $composer2.changedInstance(scope);
               Object leftClick = $composer2.rememberedValue();
               if (leftClickChanged || leftClick == Composer.Companion.getEmpty()) {
                  // Kind 0 of IndexClickLambda serves the left column; the right column uses kind
                  // 1 with the same captured states.
                  IndexClickLambda click = new IndexClickLambda(0);
                  leftClick = click;
                  click.haptics = pickerState;
                  click.loading = loading;
                  click.counter = counter;
                  click.items = items;
                  click.scope = scope;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(leftClick);
               }

               Function1 onLeftClick = (Function1)leftClick;
               boolean leftTapChanged = $composer2.changed(items) | $composer2.changedInstance(scope);
               Object leftTap = $composer2.rememberedValue();
               if (leftTapChanged || leftTap == Composer.Companion.getEmpty()) {
                  // The tap handler's keys are only items and scope, so it survives changes to the
                  // haptic picker state.
                  PageTapHandler tap = new PageTapHandler(0);
                  leftTap = tap;
                  tap.loading = loading;
                  tap.items = items;
                  tap.scope = scope;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(leftTap);
               }

               // Mask 14 defaults top, end and bottom, leaving only an 8 dp start inset on the
               // left column.
               TalviVoComponentsKt.ActionColumn(leftItems, leftRange, leftLoading, leftCounter, onLeftClick, (Function1)leftTap,
                     PaddingKt.padding_qDBjuR0$default(companion, Dp.constructor_impl(padding), 0.0F, 0.0F, 0.0F, 14, null), $composer2, 1572864);
               List rightItems = (List)items.getValue();
               // Indices 3, 4 and 5 of the same list, so the two columns together show the first
               // six items.
               IntRange rightRange = new IntRange(3, 5);
               boolean rightLoading = (Boolean)loading.getValue();
               int rightCounter = counter.getIntValue();
               boolean rightClickChanged = $composer2.changedInstance(pickerState) | $composer2.changed(items) | $composer2.changedInstance(scope);
               Object rightClick = $composer2.rememberedValue();
               if (rightClickChanged || rightClick == Composer.Companion.getEmpty()) {
                  IndexClickLambda click = new IndexClickLambda(1);
                  rightClick = click;
                  click.haptics = pickerState;
                  click.loading = loading;
                  click.counter = counter;
                  click.items = items;
                  click.scope = scope;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(rightClick);
               }

               Function1 onRightClick = (Function1)rightClick;
               boolean rightTapChanged = $composer2.changed(items) | $composer2.changedInstance(scope);
               Object rightTap = $composer2.rememberedValue();
               if (rightTapChanged || rightTap == Composer.Companion.getEmpty()) {
                  PageTapHandler tap = new PageTapHandler(1);
                  rightTap = tap;
                  tap.loading = loading;
                  tap.items = items;
                  tap.scope = scope;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(rightTap);
               }

               // Mask 11 defaults start, top and bottom, leaving only an 8 dp end inset that
               // mirrors the left column.
               TalviVoComponentsKt.ActionColumn(rightItems, rightRange, rightLoading, rightCounter, onRightClick, (Function1)rightTap,
                     PaddingKt.padding_qDBjuR0$default(companion, 0.0F, 0.0F, Dp.constructor_impl(padding), 0.0F, 11, null), $composer2, 1572864);
               // Closes the row, so the indicator, overlay and bar that follow become direct
               // children of the box and can use BoxScope alignment.
               $composer2.endNode();
               boolean shizukuInstalled = (Boolean)isShizukuInstalled.getValue();
               boolean hasError = (Boolean)error.getValue();
               boolean accessibilityEnabled = (Boolean)isAccessibilityServiceEnabled.getValue();
               boolean listenerChanged = $composer2.changedInstance(listener);
               Object statusClick = $composer2.rememberedValue();
               // Rebuilt only when the listener instance changes; the callback captures nothing
               // else.
               if (listenerChanged || statusClick == Composer.Companion.getEmpty()) {
                  ResultLambda result = new ResultLambda(26);
                  statusClick = result;
                  result.listener = listener;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(statusClick);
               }

               Function0 onStatusClick = (Function0)statusClick;
               Alignment topCenter = alignment.getTopCenter();
               BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
               // Mask 13 defaults start, end and bottom, so the indicator sits top-center with an
               // 8 dp top inset.
               TalviVoComponentsKt.ShizukuStatusIndicator(shizukuInstalled, hasError, accessibilityEnabled, onStatusClick,
                     PaddingKt.padding_qDBjuR0$default(boxScope.align(companion, topCenter), 0.0F, Dp.constructor_impl(padding), 0.0F, 0.0F, 13, null),
                     $composer2, 0, 0);
               // The overlay is shown only while loading is true and fades in and out with the
               // default fade specs.
               boolean overlayVisible = (Boolean)loading.getValue();
               EnterTransition enter = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
               ExitTransition exit = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
               // Centers the overlay, then raises it 40 dp by a negative y offset (mask 1 defaults
               // x).
               Modifier overlayModifier = OffsetKt.offset_VpY3zN4$default(boxScope.align(companion, alignment.getCenter()), 0.0F,
                     Dp.constructor_impl(-40), 1, null);
               // Unlike the handlers above, this lambda is not cached in a slot.
               // rememberComposableLambda keeps one composable instance for its key and swaps in
               // this new block on each pass.
               OverlayContentLambda overlay = new OverlayContentLambda(1);
               overlay.store = model;
               overlay.uiState = uiState;
               overlay.zoom = zoom;
               VarHandle.storeStoreFence();
               AnimatedVisibilityKt.AnimatedVisibility(overlayVisible, overlayModifier, enter, exit, null,
                     ComposableLambdaKt.rememberComposableLambda(-2035922792, true, overlay, $composer2, 54),
                     $composer2, 200064, 16);
               // The bar uses the same loading flag as the overlay, so both appear and disappear
               // together.
               boolean barVisible = (Boolean)loading.getValue();
               boolean storeChanged = $composer2.changedInstance(model);
               Object storeClick = $composer2.rememberedValue();
               if (storeChanged || storeClick == Composer.Companion.getEmpty()) {
                  StoreAction action = new StoreAction(1);
                  storeClick = action;
                  action.store = model;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(storeClick);
               }

               Function0 onStoreClick = (Function0)storeClick;
               Object modeToggle = $composer2.rememberedValue();
               // No keys are checked, so the toggle is built once per slot and keeps its first
               // loading and counter states for the life of the composition.
               if (modeToggle == Composer.Companion.getEmpty()) {
                  ModeToggleLambda toggle = new ModeToggleLambda(0);
                  modeToggle = toggle;
                  toggle.loading = loading;
                  toggle.counter = counter;
                  VarHandle.storeStoreFence();
                  $composer2.updateRememberedValue(modeToggle);
               }

               Function0 onModeToggle = (Function0)modeToggle;
               // Mask 7 defaults start, top and end, leaving a 16 dp bottom inset for the bar at
               // bottom-center.
               TalviVoComponentsKt.BottomActionBar(384, $composer2,
                     PaddingKt.padding_qDBjuR0$default(boxScope.align(companion, alignment.getBottomCenter()), 0.0F, 0.0F, 0.0F,
                     Dp.constructor_impl(16), 7, null), onStoreClick, onModeToggle, barVisible);
               // The first call closes the box and the second closes the column; this order must
               // match the three startReusableNode calls.
               $composer2.endNode();
               $composer2.endNode();
               if (TraceChecks.isTraceActive($composer2)) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // Skipping leaves every node and remembered slot of this group as it was on the
               // previous pass.
               $composer2.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            MutableState folderEnabled = this.folderEnabled;
            State uiState = this.uiState;
            MutableState selection = this.selection;
            MutableState dialogState = this.dialogState;
            Function4 callback = (Function4)this.model;
            // Here the controller field must hold a Context, not the CoroutineScope that kind 0
            // expects.
            Context context = (Context)this.controller;
            ManagedActivityResultLauncher folderLauncher = (ManagedActivityResultLauncher)this.visibility3;
            MutableState loading = this.loading;
            MutableState enabledState = (MutableState)this.isEnabled6;
            MutableState errorState = (MutableState)this.hasError4;
            ManagedActivityResultLauncher fileLauncher = (ManagedActivityResultLauncher)this.listener;
            MutableState pendingState = (MutableState)this.visibility2;
            CleanerViewModel viewModel = (CleanerViewModel)this.pickerState;
            SharedPreferences prefs = (SharedPreferences)this.dialogState2;
            State zoom = this.zoom;
            State items = this.items;
            LazyItemScope itemScope = (LazyItemScope)one;
            Composer $composer3 = (Composer)two;
            int $changed3 = ((Number)three).intValue();
            // A null item scope throws NullPointerException before the composer is used.
            itemScope.getClass();
            // Same flag scheme as kind 0: 4 if the item scope changed and 2 if not, used only when
            // the caller left those bits unset.
            int changed = ($changed3 & 6) == 0
                  ? $changed3 | ($composer3.changed(itemScope) ? 4 : 2)
                  : $changed3;

            if ($composer3.shouldExecute((changed & 19) != 18, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1825877228, changed, -1, "jr.brian.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:533)");
               }

               String label = StringResources_androidKt.stringResource(R.string.landatro_local_folders_label, $composer3, 0);
               ImageVector icon = FolderKt.getFolder(Icons.Filled.INSTANCE);
               boolean expanded = (Boolean)folderEnabled.getValue();
               Object toggle = $composer3.rememberedValue();
               // Built once on first composition and keyed on nothing; StateSetterAction kind 7
               // acts on folderEnabled.
               if (toggle == Composer.Companion.getEmpty()) {
                  StateSetterAction action = new StateSetterAction(7);
                  toggle = action;
                  action.state = folderEnabled;
                  VarHandle.storeStoreFence();
                  $composer3.updateRememberedValue(toggle);
               }

               Function0 onToggle = (Function0)toggle;
               // Not stored in a remembered slot; the rememberComposableLambda below keeps one
               // composable for key 948404586 and updates it with this block.
               LandatroComposeLambda content = new LandatroComposeLambda(2);
               content.uiState = uiState;
               content.selection = selection;
               content.dialogState = dialogState;
               content.callback = callback;
               content.context = context;
               content.folderLauncher = folderLauncher;
               content.loading = loading;
               content.enabledState = enabledState;
               content.errorState = errorState;
               content.fileLauncher = fileLauncher;
               content.pendingState = pendingState;
               content.viewModel = viewModel;
               content.prefs = prefs;
               // The zoom field reaches the section content as its statusState.
               content.statusState = zoom;
               content.items = items;
               VarHandle.storeStoreFence();
               // The section reads the expanded flag for this pass, and the toggle writes
               // folderEnabled, which recomposes the item with the new value.
               CollapsibleSettingsKt.CollapsibleSettingsSection(label, icon, expanded, onToggle, null,
                     ComposableLambdaKt.rememberComposableLambda(948404586, true, content, $composer3, 54),
                     $composer3, 199680, 16);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // When skipped, the section keeps its previous content and its toggle slot
               // untouched.
               $composer3.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
