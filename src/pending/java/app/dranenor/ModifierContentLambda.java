/*
 * Function2 that re-invokes a panel composable with a stored state, click handler and modifier.
 * Kind 0 draws the trackpad panel and every other kind draws the back-shortcuts panel. The first
 * argument must be a Composer and the second is ignored. flags reach the callee with their lowest
 * bit set, through updateChangedFlags.
 */
package app.dranenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.actions.VideoCacheManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public VideoCacheManager state;
    public Function0 onClick;
    public Modifier modifier;
    public int flags;
    public final int kind;

    public ModifierContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        switch(kind) {
        case 0: {
          TrackpadPanel.trackpadPanel(state, onClick, modifier, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        }
        default: {
          BackShortcutsPanelKt.JarnBackShortcutsPanel(state, onClick, modifier, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        } }
        return Unit.INSTANCE;
    }
}
