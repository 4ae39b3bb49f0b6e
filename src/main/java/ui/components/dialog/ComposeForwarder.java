/*
 * Restart callback that calls AppsTabOptionsDialog again with the arguments saved from its
 * previous call, so Compose can recompose that dialog by itself. The fields hold those saved
 * arguments. invoke takes the Composer as its first argument and reorders the fields into the
 * dialog's own parameter order.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.ActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeForwarder implements Function2 {
    public String title;
    public boolean visible;
    public boolean enabled;
    public boolean showIcon;
    public Function0 onConfirm;
    public Function0 onCancel;
    public Function1 onItemSelected;
    public ActionEvent displayTarget;
    public Function0 onAction;
    public Function0 onSecondary;
    public Function1 onSelect;
    public Function0 onOpen;
    public Function0 onClose;
    public int flagsA;
    public int flagsB;
    public int flagsC;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Function0 function0 = this.onConfirm;
        Function0 function02 = this.onCancel;
        Function1 function1 = this.onItemSelected;
        ActionEvent actionEvent = this.displayTarget;
        Function0 function03 = this.onAction;
        Function0 function04 = this.onSecondary;
        Function1 function12 = this.onSelect;
        Function0 function05 = this.onOpen;
        Function0 function06 = this.onClose;
        // flagsA | 1 sets bit 0 so the dialog runs again instead of skipping, while flagsB is
        // adapted by updateChangedFlags without that bit and flagsC is passed on unchanged.
        AppsTabOptionsDialogKt.AppsTabOptionsDialog(function0, function02, this.enabled, function03, function04, this.showIcon, function1, this.title, this.visible, function05, function06, actionEvent, function12, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsB), this.flagsC);
        return Unit.INSTANCE;
    }
}
