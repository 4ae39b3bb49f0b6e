/*
 * Composes one grid cell for the given index. It reads the AppInfo at that index, keeps one
 * FocusRequester per index and records it in the shared focusRequesters map, builds the click,
 * long-click, double-click, bounds, navigation, focus-start, focus-end and item handlers, and
 * passes them all to AppGridItem. Each value is kept through composer.rememberedValue and rebuilt
 * only when one of its inputs changed or its slot is empty. The remember blocks are read back in
 * call order, so their sequence must stay the same between compositions.
 */
package app.grid;

import app.talvivo.settings.StepActionLambda;
import app.model2.AppInfo;
import app.ui.compose.AppGridItemKt;
import app.ui.compose.ValueConsumerAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class AppGridItemContent implements Function4
{
    public List items;
    public Function1 onClick;
    public Function1 onLongClick;
    public Function1 onDoubleClick;
    public int columns;
    public CoroutineScope scope;
    public LazyGridState gridState;
    public SnapshotStateMap focusRequesters;
    public Function0 onFocusChanged;
    public Function1 itemContent;
    public boolean focusable;

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4)
    {
        List items = this.items;
        Function1 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        Function1 onDoubleClick = this.onDoubleClick;
        int columns = this.columns;
        CoroutineScope scope = this.scope;
        LazyGridState gridState = this.gridState;
        SnapshotStateMap focusRequesters = this.focusRequesters;
        Function0 onFocusChanged = this.onFocusChanged;
        Function1 itemContent = this.itemContent;
        boolean focusable = this.focusable;

        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        Integer indexKey = (Integer) obj2;
        int index = indexKey;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        lazyGridItemScope.getClass();
        int i = changed;
        // Bits 16 to 64 carry the index's change state. When the caller left them unknown, the
        // index is compared with the last composition: 32 means it differs and 16 means it is the
        // same.
        if ((changed & 48) == 0) {
            if (composer.changed(index)) {
                i = 32;
            } else {
                i = 16;
            }

            changed |= i;
        }

        i = changed;
        // The body is skipped only when the masked value is exactly 144, meaning the index is
        // reported unchanged (16), bit 128 is set and the force bit 1 is clear. For example,
        // changed 32 or 145 runs the body.
        if (composer.shouldExecute((changed & 145) != 144, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(806891208, i, -1, "com.example.home.ui.components.widget.AppGridLayout.<anonymous>.<anonymous>.<anonymous> (AppGridLayout.kt:73)");
            }

            // The index comes from a cell count taken from items.size(), and the cast assumes
            // every element is an AppInfo.
            AppInfo item = (AppInfo) items.get(index);
            // the index is known to differ from the previous composition
            boolean indexChanged = (changed & 112) == 32;

            Object rememberedRequester = composer.rememberedValue();
            // A fresh requester is made on first composition or when the index changed. It
            // overwrites the map entry for indexKey, so the actions that receive the map find the
            // current requester for this cell.
            if (indexChanged || rememberedRequester == Composer.Companion.getEmpty()) {
                FocusRequester focusRequester = new FocusRequester();
                focusRequesters.put(indexKey, focusRequester);
                rememberedRequester = focusRequester;

                composer.updateRememberedValue(focusRequester);
            }

            FocusRequester requester = (FocusRequester) rememberedRequester;
            i = 0;
            boolean trace;
            // Each handler below ORs its change checks into i. Any true check or an empty slot
            // rebuilds the handler; otherwise the remembered instance is reused and AppGridItem
            // sees the same reference.
            trace = composer.changed(onClick);
            i |= trace == true ? 1 : 0;
            trace = composer.changedInstance(item);
            i |= trace == true ? 1 : 0;

            Object rememberedClick = composer.rememberedValue();
            if (i != 0 || rememberedClick == Composer.Companion.getEmpty()) {
                // The wrapper pairs onClick with this item. The long-click and double-click blocks
                // do the same with their own callbacks and constructor arguments.
                ValueConsumerAction consumerAction = new ValueConsumerAction(5);

                consumerAction.action = onClick;
                consumerAction.value = item;
                VarHandle.storeStoreFence();

                rememberedClick = consumerAction;
                composer.updateRememberedValue(consumerAction);
            }

            Function0 lambdaClick = (Function0) rememberedClick;

            i = 0;
            trace = composer.changed(onLongClick);
            i |= trace == true ? 1 : 0;
            trace = composer.changedInstance(item);
            i |= trace == true ? 1 : 0;

            Object rememberedLongClick = composer.rememberedValue();
            if (i != 0 || rememberedLongClick == Composer.Companion.getEmpty()) {
                ValueConsumerAction consumerAction = new ValueConsumerAction(6);

                consumerAction.action = onLongClick;
                consumerAction.value = item;
                VarHandle.storeStoreFence();

                rememberedLongClick = consumerAction;
                composer.updateRememberedValue(consumerAction);
            }

            Function0 lambdaLongClick = (Function0) rememberedLongClick;

            i = 0;
            trace = composer.changed(onDoubleClick);
            i |= trace == true ? 1 : 0;
            trace = composer.changedInstance(item);
            i |= trace == true ? 1 : 0;

            Object rememberedDoubleClick = composer.rememberedValue();
            if (i != 0 || rememberedDoubleClick == Composer.Companion.getEmpty()) {
                ValueConsumerAction consumerAction = new ValueConsumerAction(7);

                consumerAction.action = onDoubleClick;
                consumerAction.value = item;
                VarHandle.storeStoreFence();

                rememberedDoubleClick = consumerAction;
                composer.updateRememberedValue(consumerAction);
            }

            Function0 lambdaDClick = (Function0) rememberedDoubleClick;

            // The bounds action depends on index, columns, scope, gridState and the focus map but
            // not on items, so a new items list alone keeps the old instance.
            i = 0;
            i |= indexChanged ? 1 : 0;
            trace = composer.changed(columns);
            i |= trace == true ? 1 : 0;
            trace = composer.changedInstance(scope);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(gridState);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(focusRequesters);
            i |= trace == true ? 1 : 0;

            Object rememberedBounds = composer.rememberedValue();
            if (i != 0 || rememberedBounds == Composer.Companion.getEmpty()) {
                trace = false;
                SelectionBoundsAction boundsAction = new SelectionBoundsAction(trace ? 1 : 0);

                boundsAction.offset = index;
                boundsAction.delta = columns;
                boundsAction.target = scope;
                boundsAction.selection = focusRequesters;
                boundsAction.lineState = gridState;
                VarHandle.storeStoreFence();

                rememberedBounds = boundsAction;
                composer.updateRememberedValue(boundsAction);
            }

            Function0 selBounds = (Function0) rememberedBounds;

            // Navigation uses the same inputs as the bounds action plus items, so it is also
            // rebuilt when the list instance changes.
            i = 0;
            i |= indexChanged ? 1 : 0;
            trace = composer.changed(columns);
            i |= trace == true ? 1 : 0;
            trace = composer.changedInstance(items);
            i |= trace == true ? 1 : 0;
            trace = composer.changedInstance(scope);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(gridState);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(focusRequesters);
            i |= trace == true ? 1 : 0;

            Object rememberedNavigation = composer.rememberedValue();
            if (i != 0 || rememberedNavigation == Composer.Companion.getEmpty()) {
                GridNavigationAction navigationAction = new GridNavigationAction();

                navigationAction.index = index;
                navigationAction.columns = columns;
                navigationAction.items = items;
                navigationAction.scope = scope;
                navigationAction.focusRequesters = focusRequesters;
                navigationAction.gridState = gridState;
                VarHandle.storeStoreFence();

                rememberedNavigation = navigationAction;
                composer.updateRememberedValue(navigationAction);
            }

            Function0 navigation = (Function0) rememberedNavigation;

            // Both focus actions are FocusStepAction instances told apart by the constructor
            // argument 0 or 1. This one receives onFocusChanged through setItems, while the next
            // one receives items.
            i = 0;
            i |= indexChanged ? 1 : 0;
            trace = composer.changed(columns);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(onFocusChanged);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(focusRequesters);
            i |= trace == true ? 1 : 0;

            Object rememberedFocusStart = composer.rememberedValue();
            if (i != 0 || rememberedFocusStart == Composer.Companion.getEmpty()) {
                trace = false;
                FocusStepAction focusStepAction = new FocusStepAction(trace ? 1 : 0);

                focusStepAction.setIndex(index);
                focusStepAction.setSpan(columns);
                focusStepAction.setItems(onFocusChanged);
                focusStepAction.requesters = focusRequesters;
                VarHandle.storeStoreFence();

                rememberedFocusStart = focusStepAction;
                composer.updateRememberedValue(focusStepAction);
            }

            Function0 focusStart = (Function0) rememberedFocusStart;

            // Unlike the start action, this one is keyed on items rather than on onFocusChanged.
            i = 0;
            i |= indexChanged ? 1 : 0;
            trace = composer.changedInstance(items);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(columns);
            i |= trace == true ? 1 : 0;
            trace = composer.changed(focusRequesters);
            i |= trace == true ? 1 : 0;

            Object rememberedFocusEnd = composer.rememberedValue();
            if (i != 0 || rememberedFocusEnd == Composer.Companion.getEmpty()) {
                trace = true;
                FocusStepAction focusStepAction = new FocusStepAction(trace ? 1 : 0);

                focusStepAction.setIndex(index);
                focusStepAction.setItems(items);
                focusStepAction.setSpan(columns);
                focusStepAction.requesters = focusRequesters;
                VarHandle.storeStoreFence();

                rememberedFocusEnd = focusStepAction;
                composer.updateRememberedValue(focusStepAction);
            }

            Function0 focusEnd = (Function0) rememberedFocusEnd;

            i = 0;
            trace = composer.changed(itemContent);
            i |= trace == true ? 1 : 0;
            // Setting i to 1 here has the same effect as ORing indexChanged in.
            if (indexChanged) {
                i = 1;
            }

            Object rememberedItemAction = composer.rememberedValue();
            if(i != 0 || rememberedItemAction == Composer.Companion.getEmpty()) {
                StepActionLambda stepAction = new StepActionLambda(13);

                stepAction.callback = itemContent;
                stepAction.value = index;
                VarHandle.storeStoreFence();

                rememberedItemAction = stepAction;
                composer.updateRememberedValue(stepAction);
            }

            Function0 item2Action = (Function0) rememberedItemAction;

            // The trailing 0 and 0 pass no change information, so AppGridItem compares its
            // arguments itself.
            AppGridItemKt.AppGridItem(item, requester, lambdaClick, lambdaLongClick, lambdaDClick, selBounds,
                    navigation, focusStart, focusEnd, item2Action, focusable, composer, 0, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // When the body is skipped, the cell's previous output is kept and no remembered slot
            // is read.
            composer.skipToGroupEnd();
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
