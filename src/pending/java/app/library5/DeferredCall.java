/*
 * A Function0 that runs ResumeComposables.onResumeAction with its game, file status and companion
 * mode, then returns Unit; all three branches make that same call with the same fields.
 */
package app.library5;

import kotlin.Unit;
import app.game.flow.GameFileStatus;
import app.input.CompanionMode;

public final class DeferredCall implements kotlin.jvm.functions.Function0 {
    public JarnLibraryGame game;
    public GameFileStatus fileStatus;
    public CompanionMode companionMode;
    public final int variant;

    /**
     * Only variant is fixed here; the other three fields are assigned afterwards and read when
     * invoke runs, so later writes take effect.
     */
    public DeferredCall(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ResumeComposables.onResumeAction(this.game, this.fileStatus, this.companionMode);
                break;
            case 1:
                ResumeComposables.onResumeAction(this.game, this.fileStatus, this.companionMode);
                break;
            default:
                ResumeComposables.onResumeAction(this.game, this.fileStatus, this.companionMode);
                break;
        }
        return Unit.INSTANCE;
    }
}
