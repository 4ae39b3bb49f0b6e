/*
 * Re-runs NowPlayingHeaderPill with a saved CompanionMode, Modifier and flags when Compose
 * restarts the group, taking the Composer from the first argument. Both branches make the same
 * call.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.input.CompanionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public CompanionMode style;
    public Modifier modifier;
    /**
     * Original changed flags. Each re-run passes them with bit 0 set, normalised by
     * updateChangedFlags.
     */
    public int flags;
    public final int kind;

    public ModifierComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NowPlayingPage.NowPlayingHeaderPill(this.style, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                NowPlayingPage.NowPlayingHeaderPill(this.style, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
