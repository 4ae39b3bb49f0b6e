/*
 * Restart callback that re-invokes one of the NowSystemUi composables with the target, data and
 * flags captured from the last run. The kind picks systemStats (0), namePlate (1 and 2) or
 * plateSlot (any other value). The composer's own changed argument is ignored, and the saved flags
 * are used instead.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeRefresher implements Function2 {
    public LibrarySystem target;
    public NowSystemParts data;
    /**
     * Flags recorded from the enclosing call; they are reused unchanged on every restart.
     */
    public int changedFlags;
    public final int kind;

    public ScopeRefresher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LibrarySystem target = this.target;
                NowSystemParts data = this.data;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                // Setting bit 1 before updateChangedFlags marks the call as forced; for example,
                // saved flags 6 become 7 before conversion.
                NowSystemUi.systemStats(target, data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Kinds 1 and 2 make the same call with the same arguments.
            case 1: {
                LibrarySystem target = this.target;
                NowSystemParts data = this.data;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                NowSystemUi.namePlate(target, data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                LibrarySystem target = this.target;
                NowSystemParts data = this.data;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                NowSystemUi.namePlate(target, data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                LibrarySystem target = this.target;
                NowSystemParts data = this.data;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                // Any kind above 2, or a negative one, falls through to plateSlot.
                NowSystemUi.plateSlot(target, data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
