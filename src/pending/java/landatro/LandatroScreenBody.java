/*
 * Draws the Landatro screen body inside the padding supplied by its scaffold. The layout is a
 * full-size Box holding a Column with the header and a LazyColumn, plus an animated overlay
 * controlled by menuExpanded. The public fields must be assigned before invoke. Most of them are
 * passed to LandatroScreenContent, which declares the list items, and four go to the overlay.
 * Nodes are emitted by hand, so each startReusableNode needs a matching endNode in nesting order:
 * the Box opens first, the Column opens inside it, the Column closes before the overlay is added,
 * and the Box closes last.
 */
package landatro;

import app.core.GameSelectedCallback;

import android.content.Context;
import android.content.SharedPreferences;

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
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.ui.compose3.TextActionDispatcher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import app.display.HandleState;
import app.home.HomeViewModel;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import ui.components.settings.ScreenHeader;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.theme.ThemeColors;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.BackgroundKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class LandatroScreenBody implements Function3 {
    public HandleState repository;
    public SharedPreferences preferences;
    public MutableState queryState;
    public MutableState textState;
    public MutableState expandedState;
    public MutableState focusedState;
    public MutableState draftState;
    public Function0 onBack;
    public State isLoading;
    public State hasError;
    public HomeViewModel viewModel;
    public State playingState;
    public State selectionState;
    public HandleState repositoryCopy;
    public FocusManager focusManager;
    public State uiState;
    public State errorState;
    public State listState;
    public State filterState;
    public State sortState;
    public Function4 navigator;
    public Context context;
    public ManagedActivityResultLauncher pickerLauncher;
    public State scrollState;
    public SnapshotStateMap tagMap;
    public MutableState menuExpanded;
    public ManagedActivityResultLauncher deleteLauncher;
    public MutableState dialogVisible;
    public MutableState searchActive;
    public MutableState sheetVisible;
    public MutableState pendingDelete;
    public MutableState pendingRename;
    public MutableState pendingShare;
    public MutableState pendingFavorite;
    public MutableState pendingAction;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is the scaffold's inner padding, which is applied to the Box modifier
        // below.
        PaddingValues Box = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        int $changed = intValue;

        Box.getClass();
        // When the caller's bits for the padding are 0 (unknown), the composer compares the value
        // itself and records 4 if it changed or 2 if it is the same.
        if ((intValue & 6) == 0) {
            $changed |= composer.changed(Box) ? 4 : 2;
        }

        // Starting from an incoming 16, a changed padding gives 20, and 20 & 19 = 16, which is not
        // 18, so the body runs. An unchanged padding gives 18, which matches 18 and lets the
        // composer skip.
        if (composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(137406655, $changed, -1, "jr.brian.home.ui.screens.landatro.LandatroScreen.<anonymous> (LandatroScreen.kt:304)");
            }

            Modifier.Companion companion = Modifier.Companion;
            // The background is applied before the scaffold padding and systemBarsPadding, so the
            // colour fills the whole screen while the content is inset by both.
            Modifier background = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize(companion, 1.0f), ThemeColors.getOledBackgroundColor(composer), null, 2, null), Box));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxConstructor = node.getConstructor();
            // Fails fast if there is no applier to receive the node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new node is created; on later passes the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(boxConstructor);
            } else {
                composer.useNode();
            }
            // Each Updater.set_impl call writes a property only while inserting or when the value
            // differs from the stored one.
            Composer boxUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.set_impl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Updater.set_impl(boxUpdater, boxKeyHash, node.getSetCompositeKeyHash());
            Updater.set_impl(boxUpdater, boxModifier, node.getSetModifier());

            // The Column stacks its children from the top and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 columnConstructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set_impl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Updater.set_impl(columnUpdater, columnKeyHash, node.getSetCompositeKeyHash());
            Updater.set_impl(columnUpdater, columnModifier, node.getSetModifier());

            // The header receives onBack as its back action.
            ScreenHeader.Content(false, null, onBack, composer, 0, 3);

            // Adds 32 dp of horizontal padding and leaves the vertical padding at its default.
            Modifier listModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(companion, 1.0f), Dp.constructor_impl(32), 0.0f, 2, null);

            float spacing = 16;
            // Mask 1 leaves the horizontal value at its default, so the content padding is 16 dp
            // top and bottom only.
            PaddingValues paddingValues = PaddingKt.PaddingValues_YgX7TsA$default(0.0f, Dp.constructor_impl(spacing), 1, null);

            // Places a 16 dp gap between consecutive list items.
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing));

            // The single | makes every changed call run on every pass; each call reads and updates
            // its own slot, and skipping some would shift the slots read next time. The
            // MutableState fields and tagMap are copied into the builder but not compared here.
            boolean changed =
                    composer.changedInstance(repository)
                    | composer.changedInstance(preferences)
                    | composer.changed(isLoading)
                    | composer.changed(hasError)
                    | composer.changedInstance(viewModel)
                    | composer.changed(playingState)
                    | composer.changed(selectionState)
                    | composer.changedInstance(repositoryCopy)
                    | composer.changedInstance(focusManager)
                    | composer.changed(uiState)
                    | composer.changed(errorState)
                    | composer.changed(listState)
                    | composer.changed(filterState)
                    | composer.changed(sortState)
                    | composer.changed(navigator)
                    | composer.changedInstance(context)
                    | composer.changedInstance(pickerLauncher)
                    | composer.changedInstance(deleteLauncher)
                    | composer.changed(scrollState);
            Object value = composer.rememberedValue();

            Object it;
            // The list builder is rebuilt when any compared capture changed or on the first
            // composition. Otherwise the remembered builder is reused as it is.
            if (changed || value == Composer.Companion.getEmpty()) {
                LandatroScreenContent listContent = new LandatroScreenContent();
                value = listContent;
                listContent.repository = repository;
                listContent.preferences = preferences;
                listContent.query = queryState;
                listContent.selection = textState;
                listContent.landatroViewModel = viewModel;
                listContent.mainState = isLoading;
                listContent.dataState = hasError;
                listContent.playingState = playingState;
                listContent.errorState = selectionState;
                listContent.filter = expandedState;
                listContent.backupRepository = repositoryCopy;
                listContent.focusManager = focusManager;
                listContent.listState = focusedState;
                listContent.editing = draftState;
                listContent.searchVisible = menuExpanded;
                listContent.sortOrder = dialogVisible;
                listContent.sortState = filterState;
                listContent.tagState = uiState;
                listContent.countState = errorState;
                listContent.durationState = listState;
                listContent.volumeState = sortState;
                listContent.shareState = searchActive;
                listContent.renameState = sheetVisible;
                listContent.favoriteState = pendingDelete;
                listContent.actionContent = navigator;
                listContent.context = context;
                listContent.pickerLauncher = pickerLauncher;
                listContent.isLoading = pendingRename;
                listContent.hasError = pendingShare;
                listContent.isRefreshing = pendingFavorite;
                listContent.deleteLauncher = deleteLauncher;
                listContent.showConfirm = pendingAction;
                listContent.uiState = scrollState;
                // Orders the field writes before the builder is stored, so a reader of the
                // remembered value sees every capture.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(value);
                it = value;
            } else {
                it = value;
            }
            // The LazyColumn calls the builder to declare its items, using the modifier, content
            // padding and spacing set above.
            LazyDslKt.LazyColumn(listModifier, null, paddingValues, false, arrangement, null, null, false, null, (Function1) it, composer, 24966, 490);

            // Closes the Column node. The overlay that follows is added as a direct child of the
            // Box.
            composer.endNode();

            // Reading menuExpanded here recomposes this body when the flag changes, which starts
            // the enter or exit animation.
            boolean visible = (Boolean) menuExpanded.getValue();
            Object enterAction = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The offset function for sliding in is created once and kept in its own slot.
            if(enterAction == composerCompanion.getEmpty()){enterAction = new TextActionDispatcher(3); composer.updateRememberedValue(enterAction);}

            // The overlay enters by sliding in vertically and fading in at the same time.
            EnterTransition in = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterAction, 1, null).plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null));

            // The exit offset function uses the next slot, separate from the enter one, so the two
            // reads must keep this order.
            Object exitAction = composer.rememberedValue();

            if (exitAction == composerCompanion.getEmpty()) {
                exitAction = new TextActionDispatcher(3);
                composer.updateRememberedValue(exitAction);
            }

            ExitTransition out = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitAction, 1, null).plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));

            // The overlay block is rebuilt every pass with tagMap, draftState, menuExpanded and
            // focusedState. The remembered wrapper keeps one identity and receives the new block.
            GameSelectedCallback overlay = new GameSelectedCallback(16);
            overlay.tagMap = tagMap;
            overlay.draftState = draftState;
            overlay.expanded = menuExpanded;
            overlay.focusedState = focusedState;
            VarHandle.storeStoreFence();
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1973517279, true, overlay, composer, 54);

            // As the Box's later child, the animated overlay is drawn over the column.
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, in, out, null, content, composer, 200064, 18);

            // Closes the Box node opened at the start of the body.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Reuses the previous output when the flags allowed skipping.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
