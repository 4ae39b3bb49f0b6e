/*
 * Routes a two-argument call to one of four static methods. c is the first argument, and its
 * required type is set by the kind.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

// Grouped lambda bodies; b selects which one runs.
public final class v_2 implements Function2 {
    public Object c;
    public final int b;
    
    public v_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (b) {
            case 0: return (Object) Recomposer$recompositionRunner$2.f((Recomposer) c, (Set) p1, (Snapshot) p2);
            case 1: return (Object) SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.f((Channel) c, (Set) p1, (Snapshot) p2);
            // Only this branch unboxes p1, to an int; p2 passes uncast.
            case 2: return ComposerKt.a((RememberManager) c, ((Integer) p1).intValue(), p2);
            // Kind 3 and every unmatched kind treat p1 as a Composer and p2 as an Integer.
            default: return MovableContentKt.p((MovableContent) c, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
