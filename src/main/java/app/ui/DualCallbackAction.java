/*
 * Bundles two HapticSelectionState targets with a kind and drives both when invoked with no
 * arguments. Kind 0 calls close on each target. Any other kind calls open(null) on the first
 * target and then close on the second. It returns Unit so it can serve as a Kotlin Function0
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualCallbackAction implements Function0 {
    public final int kind;
    public app.scroll.HapticSelectionState first;
    public app.scroll.HapticSelectionState second;

    /**
     * This constructor always selects kind 0, so invoke closes both targets.
     */
    public DualCallbackAction(app.scroll.HapticSelectionState first, app.scroll.HapticSelectionState second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                app.scroll.HapticSelectionState onAccept = this.first;
                app.scroll.HapticSelectionState onCancel = this.second;
                onAccept.close();
                onCancel.close();
                return Unit.INSTANCE;
            case 1:
                app.scroll.HapticSelectionState onDismiss = this.first;
                app.scroll.HapticSelectionState onOpenSourceCode = this.second;
                onDismiss.open(null);
                onOpenSourceCode.close();
                return Unit.INSTANCE;
            default:
                app.scroll.HapticSelectionState onSave = this.first;
                app.scroll.HapticSelectionState onShowDiagnostics = this.second;
                onSave.open(null);
                onShowDiagnostics.close();
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets only the kind. first and second stay null until a caller assigns them, and invoke
     * throws a NullPointerException if either is still null.
     */
    public DualCallbackAction(int kind) {
        this.kind = kind;
    }
}
