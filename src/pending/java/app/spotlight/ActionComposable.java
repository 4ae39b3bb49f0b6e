/*
 * Restart lambda that redraws a game tile from its stored game and focus flag when Compose calls
 * invoke with a Composer. Variant 0 calls SpotlightGameBackdrop, and every other variant calls
 * SpotlightGameVideo.
 */
package app.spotlight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.JarnLibraryGame;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionComposable implements Function2 {
    public JarnLibraryGame game;
    public boolean focused;
    public int changed;
    public final int variant;

    public ActionComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored change flags and passes them through
                // updateChangedFlags; the second invoke argument is not read.
                DeckFocusBoardKt.SpotlightGameBackdrop(this.game, this.focused, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                DeckFocusBoardKt.SpotlightGameVideo(this.game, this.focused, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                DeckFocusBoardKt.SpotlightGameVideo(this.game, this.focused, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
