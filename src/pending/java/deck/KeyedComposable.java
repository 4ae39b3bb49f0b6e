/*
 * Re-runs the battery composable with a saved DeviceStatus and flags when Compose restarts it,
 * taking the Composer from the first argument. Every kind takes the same path.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.shell.DeviceStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyedComposable implements Function2 {
    public DeviceStatus model;
    /**
     * Flags from the original call, passed back with bit 0 set through updateChangedFlags.
     */
    public int flags;
    public final int kind;

    public KeyedComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NowPlayingPartsKt.battery(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                NowPlayingPartsKt.battery(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
