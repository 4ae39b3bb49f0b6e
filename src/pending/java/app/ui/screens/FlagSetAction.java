/*
 * Zero-argument action that sets a boolean Compose state to TRUE when the settings object reports
 * it is enabled. It never sets the state back to false.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.launcher.AppsSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetAction implements Function0 {
    public final int kind;
    public final AppsSettings flagSource;
    public final MutableState flagState;

    public FlagSetAction(AppsSettings appsSettings, MutableState mutableState, int i) {
        this.kind = i;
        flagSource = appsSettings;
        flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // All three branches run the same check, so kind has no effect on behavior. When
        // isEnabled() is true, flagState becomes TRUE; otherwise nothing changes. The result is
        // Unit either way.
        switch (this.kind) {
            case 0:
                if (this.flagSource.isEnabled()) {
                    this.flagState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                if (this.flagSource.isEnabled()) {
                    this.flagState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (this.flagSource.isEnabled()) {
                    this.flagState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
