/*
 * A no-argument action that asks config for access using the stored mode and focus requester. Both
 * kinds make the same call, and config, mode and focusRequester must be set before it runs.
 */
package app.settings2;

import androidx.compose.ui.focus.FocusRequester;

import app.input.CompanionMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    public final int kind;
    public StoragePermissionModel config;

    public CompanionMode mode;
    public FocusRequester focusRequester;

    public FocusRequestAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.config.requestAccess(this.mode, this.focusRequester);
                return Unit.INSTANCE;
            default:
                this.config.requestAccess(this.mode, this.focusRequester);
                return Unit.INSTANCE;
        }
    }
}
