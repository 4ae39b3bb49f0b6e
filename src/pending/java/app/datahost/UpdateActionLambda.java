/*
 * Runs one of two update actions for the held checker and offer. Variant 0 asks the controller to
 * open the offer. Any other variant records the offer's version as skipped in UpdatePrefs under
 * the checker's context, then clears the controller state with null.
 */
package app.datahost;

import app.actions.UpdateChecker;
import app.launcher4.UpdatePrefs;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UpdateActionLambda implements Function0 {
    public UpdateChecker context;
    public JarnUpdateOffer item;
    public final int variant;

    public UpdateActionLambda(int i) {
        this.variant = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UpdateChecker updateChecker = this.context;
                JarnUpdateOffer jarnUpdateOffer = this.item;
                UpdateControllerKt.controller().openUrl(updateChecker, jarnUpdateOffer);
                return Unit.INSTANCE;
            default:
                UpdateChecker updateChecker2 = this.context;
                JarnUpdateOffer jarnUpdateOffer2 = this.item;
                UpdateController controller = UpdateControllerKt.controller();
                String version = jarnUpdateOffer2.getVersion();
                // The version is written before the state is cleared, so the skip is stored even
                // though the offer is dropped right after.
                UpdatePrefs.saveSkippedVersion(updateChecker2.context, version);
                controller.setState(null);
                return Unit.INSTANCE;
        }
    }
}
