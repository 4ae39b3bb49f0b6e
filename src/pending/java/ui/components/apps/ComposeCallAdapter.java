/*
 * A two-argument composable restart callback: the first argument is the Composer, and $tag picks
 * which composable to call again with the values saved in the fields. Tag 0 calls
 * SearchAppOptionsMenuContent, tag 1 calls SystemGridKt.SystemTileCard, and any other tag calls
 * CanvasSheets.CanvasOptionsList. All three share the generic fields, so what each field holds,
 * and the cast applied to it, depends on the tag. Each branch passes changedFlags with bit 0 set
 * through updateChangedFlags.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.canvas.CanvasSheets;
import app.launcher4.DisplayTarget;
import app.prefs.SystemCustomization;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.frontend.SystemGridKt;
import ui.frontend.SystemTile;
import kotlin.Unit;

public final class ComposeCallAdapter implements Function2 {
    public final int $tag;

    public ComposeCallAdapter(int library2) {
        this.$tag = library2;
    }

    /**
     * Field names do not follow the arguments they carry. For tag 0, state holds a DisplayTarget
     * and focusRequester holds a Function1, while for the default tag state holds a Function0. A
     * value of the wrong type fails its cast when invoke runs.
     */
    public Object state;
    public boolean enabled;
    public Object item;
    public Function0 onAction;
    public boolean selected;
    public Function0 onCancel;
    public Function0 onDismiss;
    public Object focusRequester;
    /**
     * The changed mask saved from the original call, reused for the restart.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tag) {
            case 0: {
                DisplayTarget displayTarget = (DisplayTarget) this.state;
                Function0 onWidgetPick = this.onAction;
                Function1 onSwipeNext = (Function1) this.focusRequester;
                Function0 onDismissMenu = this.onCancel;
                boolean autoHide = this.enabled;
                Function0 onSwipePrev = this.onDismiss;
                boolean enabled = this.selected;
                Function1 layoutCoordinatesState = (Function1) this.item;
                int isPinned = this.changedFlags;
                Composer startRestartGroupd = (Composer) obj;
                // Setting bit 0 marks the call as forced, so the callee does not skip its body on
                // this restart.
                SearchAppOptionsMenuContentKt.SearchAppOptionsMenuContent(displayTarget, onWidgetPick, onSwipeNext, onDismissMenu, autoHide, onSwipePrev, enabled, layoutCoordinatesState, startRestartGroupd, RecomposeScopeImplKt.updateChangedFlags(isPinned | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                SystemTile systemTile = (SystemTile) this.state;
                boolean isPinned2 = this.enabled;
                // In this branch focusRequester really holds a FocusRequester, and item holds a
                // SystemCustomization.
                FocusRequester focusRequester2 = (FocusRequester) this.focusRequester;
                SystemCustomization backgroundColor = (SystemCustomization) this.item;
                boolean selected = this.selected;
                Function0 onClick = this.onAction;
                Function0 onFocus = this.onCancel;
                Function0 onLongPress = this.onDismiss;
                int isPinnedItem = this.changedFlags;
                Composer $dirty23 = (Composer) obj;
                SystemGridKt.SystemTileCard(systemTile, isPinned2, focusRequester2, backgroundColor, selected, onClick, onFocus, onLongPress, $dirty23, RecomposeScopeImplKt.updateChangedFlags(isPinnedItem | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 onBack = this.onAction;
                Function0 onSelect = this.onCancel;
                Function0 onCancel = this.onDismiss;
                boolean isSelected = this.enabled;
                boolean enabled2 = this.selected;
                // In this branch state, focusRequester and item all carry lambdas, with item cast
                // to a three-argument function.
                Function0 onSwipeRight = (Function0) this.state;
                Function0 onSwipeLeft = (Function0) this.focusRequester;
                Function3 accentColor = (Function3) this.item;
                int accentColor2 = this.changedFlags;
                Composer shape = (Composer) obj;
                CanvasSheets.CanvasOptionsList(onBack, onSelect, onCancel, isSelected, enabled2, onSwipeRight, onSwipeLeft, accentColor, shape, RecomposeScopeImplKt.updateChangedFlags(accentColor2 | 1));
                return Unit.INSTANCE;
            }
        }
    }

}
