/*
 * Calls one of two composables with arguments stored in its fields: mode 0 calls
 * CommandsSectionKt.commandsSection, and any other mode calls LibraryOpenLaneKt.LaneTile. invoke
 * takes the Composer as its first argument and ignores the second. The generic fields change
 * meaning by mode, so an instance must be filled with the types the chosen branch casts to.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import input.TileActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.library5.LaneTileSize;
import app.library5.JarnLibraryGame;
import app.library5.LibraryOpenLaneKt;

public final class ActionLambda implements Function2 {
    /**
     * Mode 0 uses it as the changed mask; other modes pass it to LaneTile as its int argument.
     */
    public int number;
    public boolean flag;
    public long color;
    /**
     * Mode 0 passes it unchanged as the defaults mask; other modes use it as the changed mask.
     */
    public int flags;
    /**
     * Holds a String in mode 0 and a JarnLibraryGame otherwise; second through fourth change type
     * the same way.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final int mode;

    public ActionLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                boolean z = this.flag;
                List list = (List) this.fourth;
                long j = this.color;
                int changed = this.number;
                int defaults = this.flags;
                // The changed mask gets bit 0 set before going through updateChangedFlags; the
                // defaults mask goes through as stored.
                CommandsSectionKt.commandsSection(str, str2, modifier, z, list, j, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                break;
            default:
                // first through fourth must hold JarnLibraryGame, LaneTileSize, FocusRequester and
                // TileActions, otherwise the casts throw.
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.first;
                int i = this.number;
                boolean z2 = this.flag;
                long j2 = this.color;
                LaneTileSize tileSize = (LaneTileSize) this.second;
                FocusRequester focusRequester = (FocusRequester) this.third;
                TileActions actions = (TileActions) this.fourth;
                int changed2 = this.flags;
                // Same bit-0 treatment of the changed mask, which in this branch comes from flags
                // rather than number.
                LibraryOpenLaneKt.LaneTile(libraryGame, i, z2, j2, tileSize, focusRequester, actions, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
