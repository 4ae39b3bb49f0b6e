/*
 * Wraps one of two update operations as a no-argument callback: kind 0 installs an update's asset,
 * and any other kind skips that release, both through the controller returned by
 * UpdateControllerKt.controller().
 */
package app.datahost;

import app.actions.UpdateChecker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UpdateAction implements Function0 {
    public UpdateChecker checker;
    public UpdateInfo update;
    public final int kind;

    public UpdateAction(int kind) {
        this.kind = kind;
    }

    // The kind selects which update operation this action runs.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    UpdateChecker checker = this.checker;
                    UpdateInfo update = this.update;
                    // Both fields must be set before invoke; update supplies the release and the
                    // asset to install.
                    UpdateControllerKt.controller().startInstall(checker, update.release, update.asset);
                    break;
                }
            default:
                {
                    // Any kind other than 0 lands here, so an unknown kind skips the release.
                    UpdateChecker checker = this.checker;
                    UpdateInfo update = this.update;
                    UpdateControllerKt.controller().skipUpdate(checker, update.release);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
