/*
 * Combines one captured object c with a single argument in one of eleven static calls, returning
 * the callee's result. Each kind fixes the type c must have, so whoever builds the instance must
 * pair c with the kind. A mismatch throws ClassCastException only when invoke runs.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;
import app.collect.p0_2;

// Grouped lambda bodies; b selects which one runs.
public final class q_2 implements Function1 {
    public Object c;
    public final int b;
    
    public q_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1) {
        switch (b) {
            case 0: return (Object) NestedContentMap.a((MovableContentStateReference) c, (NestedMovableContent) p1);
            case 1: return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.g((p0_2) c, p1);
            case 2: return (Object) ComposerImpl.e(c, p1);
            case 3: return (Object) MovableContentState.a((MovableContentState) c, (MovableContentStateReference) p1);
            case 4: return Recomposer.d((ControlledComposition) c, (Object) p1);
            case 5: return (Object) Recomposer.h((Recomposer) c, (Throwable) p1);
            // Kinds 6 to 9 need p1 boxed as Double, Float, Integer and Long in that order; an
            // Integer given to kind 6 fails the cast.
            case 6: return SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl) c, (Double) p1);
            case 7: return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) c, (Float) p1);
            case 8: return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) c, (Integer) p1);
            case 9: return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) c, (Long) p1);
            // Reached for kind 10 and for any negative or larger kind; p1 passes uncast.
            default: return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) c, p1);
        }
    }
}
