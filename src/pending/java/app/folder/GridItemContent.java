/*
 * Composes one app cell of the grid for a given position. It reads the AppInfo at that index,
 * keeps a FocusRequester for the cell in the shared requesters map, and builds callbacks for
 * click, long click, focus change and several focus-movement actions before handing them all to
 * AppGridItem. Each callback is cached in the composer's remembered slots and rebuilt only when
 * one of its inputs is reported changed, so recompositions with the same inputs reuse the same
 * objects. The slots are read in a fixed order, so the sequence of rememberedValue calls must stay
 * the same on every pass.
 */
package app.folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.model2.AppInfo;

import canvas.ui.IntStepAction;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import ui.components.apps.AppGridItemKt;
import ui.components.apps.ItemClickAction;

import ui.frontend.LambdaAction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

    public final class GridItemContent implements Function4 {
        public List items;
        public Function1 onClick;
        public Function1 onLongClick;
        public Function1 onFocusChange;
        public int index;
        public CoroutineScope gridState;
        public LazyGridState focusState;
        public SnapshotStateMap requesters;
        public Function0 onEnter;
        public Function0 onExit;
        public Function1 content;
        public boolean enabled;

        @Override
        public Object invoke(Object o, Object o2, Object o3, Object o4) {
            AppInfo app;
            List list = this.items;
            Function1 onClick = this.onClick;
            Function1 onLongClick = this.onLongClick;
            Function1 onFocusChange = this.onFocusChange;
            int columns = this.index;
            CoroutineScope coroutineScope = this.gridState;
            LazyGridState gridStateHolder = this.focusState;
            SnapshotStateMap snapshotStateList = this.requesters;
            Function0 onEnter = this.onEnter;
            Function0 onExit = this.onExit;
            Function1 content = this.content;
            boolean enabled = this.enabled;

            LazyGridItemScope $this$items = (LazyGridItemScope) o;
            int position = (Integer) o2;
            Composer composer = (Composer) o3;
            int flags;
            flags = (Integer) o4;
            $this$items.getClass();
            // Bits 0x30 hold the position's change state; when neither bit is set, the composer is
            // asked, giving 32 for a new position and 16 for an unchanged one.
            if ((flags & 0x30) == 0) {
                flags |= composer.changed(position) ? 32 : 16;
            }
            // Masking with 0x91 yields 144 only when the position is flagged unchanged (0x10) with
            // 0x80 set and bit 0 clear; in that case the composer may skip and keep the cell's
            // previous output.
            if (!composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                composer.skipToGroupEnd();

                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942642860, flags, -1, "com.example.home.ui.components.widget.AppGridLayout.<anonymous>.<anonymous>.<anonymous> (AppGridLayout.kt:77)");
            }
                // position indexes items directly; GridContentLambda sizes this group from the
                // same list, so each index is in range while that list is unchanged.
                app = (AppInfo) list.get(position);
                Object obj = composer.rememberedValue();
                boolean changed;
                // True only when the 0x70 bits equal exactly 32, as with flags 0x20 after the
                // check above; a value of 0x10, or any bits including 0x40, gives false.
                boolean positionChanged = (flags & 0x70) == 32;

                // A new requester is registered for the position whenever the position changes
                if (positionChanged || obj == Composer.Companion.getEmpty()) {
                    // The requester is stored both in the composer and in the shared map under
                    // this position, and the focus actions built below receive that same map.
                    obj = new FocusRequester();
                    snapshotStateList.put(position, obj);
                    composer.updateRememberedValue(obj);
                }
                FocusRequester focusRequester = (FocusRequester) obj;
                // The non-short-circuit | runs every changed call, because each call also records
                // its argument in the composer, and skipping one would shift the later
                // comparisons.
                changed = composer.changed(onClick) | composer.changedInstance(app);
                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {

                    // Mode 5 binds onClick to this app; modes 6 and 7 below do the same for
                    // onLongClick and onFocusChange, each rebuilt when its callback or the app
                    // instance changes.
                    ItemClickAction itemClickAction = new ItemClickAction(5);
                    itemClickAction.onItemAction = onClick;
                    itemClickAction.item = app;
                    obj = itemClickAction;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction = (Function0) obj;

                changed = composer.changed(onLongClick) | composer.changedInstance(app);

                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {

                    ItemClickAction itemClickAction1 = new ItemClickAction(6);
                    itemClickAction1.onItemAction = onLongClick;
                    itemClickAction1.item = app;

                    obj = itemClickAction1;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction2 = (Function0) obj;
                changed = composer.changed(onFocusChange) | composer.changedInstance(app);
                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {

                    ItemClickAction itemClickAction1 = new ItemClickAction(7);
                    itemClickAction1.onItemAction = onFocusChange;
                    itemClickAction1.item = app;

                    obj = itemClickAction1;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction3 = (Function0) obj;
                // The LambdaAction depends on position, column count, coroutine scope, grid state
                // and the requester map, and is rebuilt when any of them changes.
                changed = (composer.changed(columns) | (positionChanged | (composer.changedInstance(coroutineScope) | composer.changed(gridStateHolder)))) | composer.changed(snapshotStateList);
                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {

                    LambdaAction lambdaAction = new LambdaAction(1);
                    lambdaAction.cursor = position;
                    lambdaAction.anchor = columns;
                    lambdaAction.target = coroutineScope;
                    lambdaAction.handler = snapshotStateList;
                    lambdaAction.value = gridStateHolder;

                    obj = lambdaAction;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction4 = (Function0) obj;
                // Unlike the action above, this one also depends on items and onEnter, so a new
                // list instance or a new fallback callback rebuilds it.
                changed = positionChanged | composer.changed(columns) | composer.changedInstance(list) | composer.changedInstance(coroutineScope) | composer.changed(gridStateHolder) |
                        composer.changed(snapshotStateList) | composer.changed(onEnter);
                obj = composer.rememberedValue();

                if (changed || obj == Composer.Companion.getEmpty()) {
                    FocusIndexAction focusIndexAction = new FocusIndexAction();
                    focusIndexAction.baseIndex = position;
                    focusIndexAction.offset = columns;
                    focusIndexAction.items = list;
                    focusIndexAction.scope = coroutineScope;
                    focusIndexAction.requesters = snapshotStateList;
                    focusIndexAction.onFallback = onEnter;
                    focusIndexAction.listState = gridStateHolder;

                    obj = focusIndexAction;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction5 = (Function0) obj;
                changed = (composer.changed(columns) | positionChanged | composer.changed(onExit) | composer.changed(snapshotStateList));
                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {
                    // Step action 0 takes onExit as its source and does not depend on items; step
                    // action 1 below takes items instead, so only that one is rebuilt when the
                    // list changes.
                    FocusStepAction focusStepAction = new FocusStepAction(0);
                    focusStepAction.index = position;
                    focusStepAction.span = columns;
                    focusStepAction.source = onExit;
                    focusStepAction.requesters = snapshotStateList;

                    obj = focusStepAction;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction6 = (Function0) obj;
                changed = ((positionChanged | composer.changedInstance(list)) | composer.changed(columns)) | composer.changed(snapshotStateList);
                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {
                    FocusStepAction focusStepAction = new FocusStepAction(1);
                    focusStepAction.index = position;
                    focusStepAction.source = list;
                    focusStepAction.span = columns;
                    focusStepAction.requesters = snapshotStateList;

                    obj = focusStepAction;
                    composer.updateRememberedValue(obj);
                }
                Function0 currentFunction7 = (Function0) obj;

                changed = composer.changed(content) | positionChanged;
                obj = composer.rememberedValue();
                if (changed || obj == Composer.Companion.getEmpty()) {

                    // Binds content to this position, and is rebuilt when either content or the
                    // position changes.
                    IntStepAction intStepAction = new IntStepAction(3);
                    intStepAction.callback = content;
                    intStepAction.value = position;

                    obj = intStepAction;
                    composer.updateRememberedValue(obj);
                }
                // The callbacks are passed in the order they are built above, with the
                // content-bound IntStepAction last, followed by enabled and the composer.
                AppGridItemKt.AppGridItem( app,  focusRequester,  currentFunction, currentFunction2,  currentFunction3,  currentFunction4,  currentFunction5,  currentFunction6,  currentFunction7, (Function0) obj,  enabled, composer, 8, 0);

        // Closes the trace section only when tracing is in progress, matching the start call made
        // under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
