/*
 * Renders the body of an app options dialog by passing its captured state and callbacks to
 * CanvasOptionsMenu.CanvasOptionsMenuContent, unless the composer allows the call to be skipped.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launcher.model2.AppInfo;
import app.launcher4.DisplayTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.components.apps.CanvasOptionsMenu;

public final class AppOptionsDialogContent implements Function2 {
    public boolean $expanded;
    public AppInfo $settings;
    public DisplayTarget $contentLetter;
    public boolean $credits;
    public float $propagateMinConstraints;
    public boolean $checked;
    public Function0 $onDismissRequest;
    public Function0 $onConfirm;
    public Function1 $onCheckedChange;
    public Function1 $onOpen;
    public Function0 $createSettings;
    public Function0 $onCancel;
    public Function0 $onClose;
    public Function0 $onStart;
    public Function0 $onStop;
    public Function0 $onRenameConfirm;
    public boolean $dismissOnClick;
    public Function1 $onColorSelected;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits of changed matter here: a value of 2 lets the composer skip to the
        // group end, while 3 or 0 makes the content run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1688105755, changed, -1, "com.example.home.ui.components.dialog.AppOptionsDialog.<anonymous> (AppOptionsDialog.kt:112)");
            }
            // The first argument is always the empty string. Settings is forwarded only while
            // expanded is true and the menu gets null otherwise, so expanded false hides the
            // settings even when the field is set.
            CanvasOptionsMenu.CanvasOptionsMenuContent("", this.$contentLetter, this.$credits, this.$expanded ? this.$settings : null, this.$propagateMinConstraints, this.$checked, this.$onDismissRequest, this.$onConfirm, this.$onCheckedChange, this.$onOpen, this.$createSettings, this.$onCancel, this.$onClose, this.$onStart, this.$onStop, this.$onRenameConfirm, this.$dismissOnClick, this.$onColorSelected, composer, 4102, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
