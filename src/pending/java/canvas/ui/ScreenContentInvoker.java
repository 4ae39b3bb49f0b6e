/*
 * Calls CanvasMenuDialogKt.CanvasMenuDialog with the sixteen stored arguments and the Composer
 * passed to invoke. The creator must set every field first. The Integer argument is only
 * null-checked.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model.CanvasLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;

public final class ScreenContentInvoker implements Function2 {
    public CanvasLayout config;
    public PagerState themeHolder;
    public int selection;
    public Function1 onSelect;
    public Function1 onDismiss;
    public Function2 content;
    public Function1 onConfirm;
    public Function1 onCancel;
    public Function0 onAction;
    public Function0 onBack;
    public Function1 onValueChange;
    public Function0 onClear;
    public Function0 onRefresh;
    public Function0 onOpen;
    public Function0 onClose;
    public boolean showDialog;
    /**
     * Masks from the original call, each covering its own group of parameter slots. Both are
     * forwarded.
     */
    public int changedFlags;
    public int changedFlags2;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first mask gets bit 0 set before updateChangedFlags. The second passes through
        // updateChangedFlags without it.
        CanvasMenuDialogKt.CanvasMenuDialog(this.config, this.themeHolder, this.selection, this.onSelect, this.onDismiss, this.content, this.onConfirm, this.onCancel, this.onAction, this.onBack, this.onValueChange, this.onClear, this.onRefresh, this.onOpen, this.onClose, this.showDialog, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
