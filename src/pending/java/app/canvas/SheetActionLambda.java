/*
 * One-argument callbacks whose five general fields (state, session, index, target, callback) are
 * reinterpreted by each kind. Kinds 0 and 1 launch folder update tasks on a coroutine scope. Kind
 * 2 validates a slider count through HomeUtils.checkPlacement before committing it. Kind 3 fills a
 * FAQ lazy list, and kinds 4 and 5 move a playlist selection. The default kind acts as a
 * disposable effect that installs a ComposableSlot. The fields must be assigned before invoke, and
 * each branch casts them to the types its caller supplied, so a kind paired with the wrong fields
 * fails with ClassCastException.
 */
package app.canvas;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import brian.home.R;

import app.canvas2.LauncherRepository;
import app.esde.AppUtils;
import app.faq.FaqItemContent;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.MotionToken;
import app.keyboard.SwitchedComposeLambda;
import app.launcher.model.CanvasLayout;
import app.launcher.model.Orientation;
import app.library5.ComposableSlot;
import app.library5.EffectDisposer;
import app.library5.LibraryListConfig;
import app.library5.LibraryShelfWashLambda;
import app.library5.SectionIndexHelper;
import app.library5.SelectionHelper;
import app.library5.StateHolder4;
import app.shell.NoticePoster;
import app.ui.SuspendTask3;
import app.ui.dialog.ComposableLambda2;
import app.ui.dialog.IndexedGetter;
import ui.components.apps.CanvasNoticeAction;
import ui.components.apps.IntStateAction2;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;

/* Single-argument lambdas shared by several sheets; kind selects the body. */
public final class SheetActionLambda implements Function1 {
    public Object state;
    public Object session;
    public int index;
    public Object target;
    public Object callback;
    public final int kind;

    public SheetActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        int kind = this.kind;
        MotionToken motionToken = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0 launches a CanvasNoticeAction with the new label and returns at once,
                // without waiting for the task; pendingLabel goes along so that the task itself
                // can touch it.
                CoroutineScope scope = (CoroutineScope) this.state;
                LauncherRepository viewModel = (LauncherRepository) this.session;
                int unreadCount = this.index;
                FolderData folder = (FolderData) this.target;
                MutableState pendingLabel = (MutableState) this.callback;
                String newLabel = (String) arg;
                // getClass forces a null check on the incoming string before it is captured by the
                // task.
                newLabel.getClass();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CanvasNoticeAction(viewModel, unreadCount, folder, newLabel, pendingLabel, null, 3));
                return unit;
            case 1:
                Function0 onSubmitAndClose = (Function0) this.callback;
                CoroutineScope scope2 = (CoroutineScope) this.state;
                LauncherRepository viewModel2 = (LauncherRepository) this.session;
                int tintColor = this.index;
                FolderData folder2 = (FolderData) this.target;
                String raw = (String) arg;
                raw.getClass();
                // If trimToNull yields null, no task is launched, but onSubmitAndClose still runs,
                // so the sheet closes either way.
                String trimmed = AppUtils.trimToNull(raw);
                if (trimmed != null) {
                    BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask3(viewModel2, tintColor, folder2, trimmed, null, 6));
                }
                onSubmitAndClose.invoke();
                return unit;
            case 2:
                CanvasLayout layout = (CanvasLayout) this.state;
                Orientation orientation = (Orientation) this.session;
                Function2 onCommit = (Function2) this.target;
                MutableIntState lastCount = (MutableIntState) this.callback;
                int token = this.index;
                // The float slider value becomes a whole count, and a value equal to lastCount
                // does nothing, so moving within one step never re-checks placement.
                int count = app.util3.AppUtils.roundFloatToInt(((Number) arg).floatValue());
                if (count != lastCount.getIntValue()) {
                    PlacementResult placement = HomeUtils.checkPlacement(layout, new CrossAxis(orientation, count));
                    // A refused placement posts a notice and leaves lastCount unchanged, so the
                    // refused count is checked again if the slider comes back to it.
                    if (placement instanceof RefusedResult) {
                        MutableState mutableState = NoticePoster.INSTANCE.getCurrent$home();
                        // Reason ordinal 0 maps to the tiles-past-edge notice, 1 to
                        // menu-cell-taken and 2 to setup-unavailable; any other ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = ((RefusedResult) placement).reason.ordinal();
                        int id;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                id = R.string.calvivio_canvas_notice_setup_unavailable;
                            } else {
                                id = R.string.calvivio_canvas_notice_menu_cell_taken;
                            }
                        } else {
                            id = R.string.calvivio_canvas_notice_tiles_past_edge;
                        }
                        NoticePoster.INSTANCE.postNotice(id);
                    } else {
                        // On acceptance lastCount is updated before onCommit runs, and onCommit
                        // receives the count together with an IntStateAction2 built from token and
                        // lastCount.
                        lastCount.setIntValue(count);
                        IntStateAction2 intStateAction = new IntStateAction2(3);
                        intStateAction.amount = token;
                        intStateAction.target = lastCount;
                        // The fence orders the action's field writes before it is handed to
                        // onCommit.
                        VarHandle.storeStoreFence();
                        onCommit.invoke(Integer.valueOf(count), intStateAction);
                    }
                }
                return unit;
            case 3:
                // Kind 3 builds the lazy list: one header item keyed "title" showing headerTitle,
                // then one item per FAQ entry.
                ArrayList faqs = (ArrayList) this.state;
                String headerTitle = (String) this.session;
                int selectedIndex = this.index;
                FocusRequester focusRequester = (FocusRequester) this.target;
                Function1 onSelectRetry = (Function1) this.callback;
                LazyListScope listScope = (LazyListScope) arg;
                listScope.getClass();
                SwitchedComposeLambda switchedComposeLambda = new SwitchedComposeLambda(6);
                switchedComposeLambda.text = headerTitle;
                VarHandle.storeStoreFence();
                listScope.item("title", null, ComposableLambdaKt.composableLambdaInstance(182629740, true, switchedComposeLambda));
                ComposableLambda2 composableLambda2 = new ComposableLambda2(25);
                // The count is read once, when items are declared; the list must not change size
                // until the lazy list reads it again.
                int size = faqs.size();
                // The IndexedMapper and IndexedGetter both hold faqs and fill the key and
                // content-type slots of LazyListScope.items, so item identity and type follow the
                // entry at each index.
                IndexedMapper indexedMapper = new IndexedMapper(4);
                indexedMapper.content = composableLambda2;
                indexedMapper.items = faqs;
                VarHandle.storeStoreFence();
                IndexedGetter indexedGetter = new IndexedGetter(2);
                indexedGetter.items = faqs;
                VarHandle.storeStoreFence();
                // Each row's content receives the whole list plus selectedIndex, focusRequester
                // and onSelectRetry, and finds its entry by index.
                FaqItemContent faqItemContent = new FaqItemContent();
                faqItemContent.entries = faqs;
                faqItemContent.selectedIndex = selectedIndex;
                faqItemContent.focusRequester = focusRequester;
                faqItemContent.onSelect = onSelectRetry;
                VarHandle.storeStoreFence();
                listScope.items(size, indexedMapper, indexedGetter, ComposableLambdaKt.composableLambdaInstance(2039820996, true, faqItemContent));
                return unit;
            case 4:
                List playlistIds = (List) this.state;
                int currentIndex = this.index;
                JarnMotion motion = (JarnMotion) this.session;
                MutableState selectedId = (MutableState) this.callback;
                MutableState centeredId = (MutableState) this.target;
                // Kind 4 jumps to a chosen id: its position is looked up in playlistIds and
                // measured against currentIndex.
                String targetId = (String) arg;
                targetId.getClass();
                int targetIndex = playlistIds.indexOf(targetId);
                // Far jumps get an animated scroll; near ones pass no motion.
                MotionToken motionToken2 = Math.abs(targetIndex - currentIndex) > 7 ? new MotionToken(0, motion.getDragSpring().getEasing()) : null;
                // For example, currentIndex 2 and targetIndex 10 differ by 8, so a MotionToken
                // with the drag spring's easing is passed; a difference of exactly 7 passes null.
                SelectionHelper.setSelection(playlistIds, selectedId, centeredId, targetIndex, motionToken2);
                return unit;
            case 5:
                // Kind 5 moves relative to baseIndex by the integer argument and clamps the result
                // into the list. For example, size 5, base 3 and delta 4 give 7, which is clamped
                // to 4, and an empty list always yields 0.
                int baseIndex = this.index;
                List playlistIds2 = (List) this.state;
                List pendingIds = (List) this.session;
                MutableState centeredId2 = (MutableState) this.callback;
                MutableState globalDragging = (MutableState) this.target;
                int delta = ((Number) arg).intValue();
                int size2 = playlistIds2.size();
                ArrayList sectionLabels = SectionIndexHelper.sectionLabels;
                int newIndex = size2 > 0 ? RangesKt.coerceIn(baseIndex + delta, 0, size2 - 1) : 0;
                // The motion token here is the local that stays null, so kind 5 never passes
                // motion.
                SelectionHelper.setSelection(playlistIds2, centeredId2, globalDragging, newIndex, motionToken);
                return unit;
            default:
                // The default kind runs as a DisposableEffect body: it builds a ComposableSlot
                // pairing key with a composable lambda that captures the select shape, the current
                // filter and the item index, stores it in holder.state, and returns
                // EffectDisposer(1) as the effect's cleanup.
                StateHolder4 holder = (StateHolder4) this.state;
                Object key = this.session;
                LibraryListConfig.Select selectShape = (LibraryListConfig.Select) this.target;
                Object currentFilter = this.callback;
                int itemIndex = this.index;
                ((DisposableEffectScope) arg).getClass();
                LibraryShelfWashLambda libraryShelfWashLambda = new LibraryShelfWashLambda();
                libraryShelfWashLambda.content = selectShape;
                libraryShelfWashLambda.item = currentFilter;
                libraryShelfWashLambda.index = itemIndex;
                VarHandle.storeStoreFence();
                ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1708808358, true, libraryShelfWashLambda);
                // key and the composable lambda are null-checked before they go into the slot.
                key.getClass();
                composableLambda.getClass();
                ComposableSlot composableSlot = new ComposableSlot();
                composableSlot.key = key;
                composableSlot.content = composableLambda;
                VarHandle.storeStoreFence();
                // The slot is written only after the fence, so any reader of holder.state sees
                // both fields set.
                holder.state.setValue(composableSlot);
                return new EffectDisposer(1);
        }
    }
}
