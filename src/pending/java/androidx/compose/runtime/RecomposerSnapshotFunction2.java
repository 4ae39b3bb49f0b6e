/*
 * Two-argument callback whose untyped target is cast according to kind. Kind 0 treats it as a
 * Recomposer and kind 1 as a Channel, each with a Set and a Snapshot. Kind 2 treats it as a
 * RememberManager with an Integer and an uncast value. Any other kind treats it as a
 * MovableContent with a Composer and an Integer.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlinx.coroutines.channels.Channel;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class RecomposerSnapshotFunction2 implements Function2 {
    public Object target;
    public final int kind;

    public RecomposerSnapshotFunction2(int kind) {
        this.kind = kind;
    }

    @Override  // Function2
    public final Object invoke(Object first, Object second) {
        Object result;
        // A target or argument of the wrong type for the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                result = Recomposer$recompositionRunner$2.c((Recomposer)this.target, (Set)first, (Snapshot)second);
                break;
            case 1:
                result = SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.c((Channel)this.target, (Set)first, (Snapshot)second);
                break;
            case 2:
                result = ComposerKt.a((RememberManager)this.target, (Integer)first, second);
                break;
            default:
                result = MovableContentKt.p((MovableContent)this.target, (Composer)first, (Integer)second);
                break;
        }
        return result;
    }
}
