/*
 * Calls ResumeComposables.resumeFacts again with a stored game, status and change mask when given
 * a Composer; the integer argument is read and ignored, and both variant branches make the same
 * call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.game.flow.GameFileStatus;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DisplayLambda implements Function2 {
    public JarnLibraryGame game;
    public GameFileStatus status;
    public int changed;
    public final int variant;
    public DisplayLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        ((Integer) b).intValue();
        switch (variant) {
            case 0: {
                // The lowest flag bit is set in the saved mask, then updateChangedFlags adapts it
                // for the repeated call.
                ResumeComposables.resumeFacts(game, status, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                ResumeComposables.resumeFacts(game, status, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
