/*
 * Zero-argument callback whose action code picks a player command: skip next or previous, step the
 * volume, or seek by 15 seconds. owner must be a HistoryStore, and every command except seeking
 * goes to the PlayerController it provides.
 */
package app.ui.compose2;

import app.actions.HistoryStore;
import app.launcher4.PlayerController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlayerActionCallback implements Function0 {

    public final int action;
    public FeedsSource owner;

    public PlayerActionCallback(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ((PlayerController) ((HistoryStore) this.owner).playerProvider.get()).skipNext();
                return Unit.INSTANCE;
            case 1: {
                PlayerController c = (PlayerController) ((HistoryStore) this.owner).playerProvider.get();
                // Reads the current volume and sets it 0.1 lower, so 0.5 becomes 0.4; no bound is
                // applied here.
                c.setVolume(((Number) c.getVolumeState().getValue()).floatValue() + -0.1F);
                return Unit.INSTANCE;
            }
            case 2: {
                PlayerController c = (PlayerController) ((HistoryStore) this.owner).playerProvider.get();
                c.setVolume(((Number) c.getVolumeState().getValue()).floatValue() + 0.1F);
                return Unit.INSTANCE;
            }
            case 3:
                ((PlayerController) ((HistoryStore) this.owner).playerProvider.get()).skipPrevious();
                return Unit.INSTANCE;
            case 4:
                ((HistoryStore) this.owner).seekBy(-15000L);
                return Unit.INSTANCE;
            // Any action other than 0 to 4 seeks forward 15000 ms.
            default:
                ((HistoryStore) this.owner).seekBy(15000L);
                return Unit.INSTANCE;
        }
    }
}
