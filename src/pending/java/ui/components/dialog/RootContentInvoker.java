/*
 * Restart lambda for AppsAndWidgetsOptionsDialog. The composable stores its thirteen arguments and
 * its two flag words in these fields, and invoke passes them back by position together with the
 * Composer the runtime supplies. There is no kind switch, so every invoke reruns the same
 * composable.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.ActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class RootContentInvoker implements Function2 {
    public Function0 onSkip;
    public Function1 content;
    public Function0 onGrant;
    public Function0 onCancel;
    public Function0 onOpenSettings;
    public Function0 onFinish;
    public Function0 onNext;
    public Function0 onPrevious;
    public boolean isVisible;
    public boolean showRationale;
    public boolean isEnabled;
    public ActionEvent state;
    public Function0 onConfirm;
    public int changedFlags;
    public int defaultFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Function0 onConfirm = this.onConfirm;
        Function0 onSkip = this.onSkip;
        Function0 onGrant = this.onGrant;
        Function0 onOpenSettings = this.onOpenSettings;
        Function0 onCancel = this.onCancel;
        boolean isVisible = this.isVisible;
        boolean showRationale = this.showRationale;
        boolean isEnabled = this.isEnabled;
        Function0 onNext = this.onNext;
        Function0 onPrevious = this.onPrevious;
        Function0 onFinish = this.onFinish;
        ActionEvent state = this.state;
        Function1 content = this.content;
        // ORing in 1 forces the restarted call to run instead of skipping. defaultFlags is also
        // passed through updateChangedFlags before the call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaultProvided = this.defaultFlags;
        Composer composerAsComposer = (Composer) p0;
        ((Integer) p1).getClass();
        // Arguments are positional, so the order above must match the dialog's parameters.
        // Swapping two Function0 values would still compile but would wire up the wrong callbacks.
        AppsAndWidgetsOptionsDialogKt.AppsAndWidgetsOptionsDialog(onConfirm, onSkip, onGrant, onOpenSettings, onCancel, isVisible, showRationale, isEnabled, onNext, onPrevious, onFinish, state, content, composerAsComposer, iUpdateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(defaultProvided));
        return Unit.INSTANCE;
    }
}
