package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of DisplayChooserController.dialogIfNeeded: both kinds (0 where nothing was pending, 1 after the
 * chooser) rerun it on the captured controller with the caller's flags.
 */
public final class DialogIfNeededUpdate implements Function2 {
    public final int kind;
    public DisplayChooserController controller;
    public int changed;

    public DialogIfNeededUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 of the captured flags is set so the rerun executes instead of skipping.
        controller.dialogIfNeeded((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
