/*
 * Keeps every argument of AppsTabOptionsDialog so Compose can re-run that one call when its
 * restart scope is invalidated. invoke takes the Composer as its first argument, ignores the
 * second, and calls the dialog again with the stored values.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher4.DisplayTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogRecomposer implements Function2 {
    public Function0 onSettingsClick;
    public Function0 onDismiss;
    public String title;
    public Function0 onSortClick;
    public Function0 onReset;
    public Function0 onEdit;
    public Function0 onDelete;
    public Function1 onSelectGroup;
    public Function1 onRename;
    public DisplayTarget target;
    public boolean showHidden;
    public boolean showReset;
    public boolean showTitle;
    public int changedFlags;
    public int changedFlags2;
    public int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int defaults = this.defaultFlags;
        Composer composer = (Composer) obj;
        // Argument order follows the dialog's signature, not field order; for example, showHidden
        // goes third and target twelfth. ORing 1 into the first flag word sets the low bit that
        // forces this call to run instead of skipping.
        AppsTabOptionsDialogKt.AppsTabOptionsDialog(this.onSettingsClick, this.onDismiss, this.showHidden, this.onSortClick, this.onReset, this.showReset, this.onSelectGroup, this.title, this.showTitle, this.onEdit, this.onDelete, this.target, this.onRename, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), defaults);
        return Unit.INSTANCE;
    }
}
