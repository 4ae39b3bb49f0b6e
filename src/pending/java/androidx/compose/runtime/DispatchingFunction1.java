/*
 * One one-argument callback class covers eleven targets. Kind is fixed at construction and picks a
 * static function; target is a mutable field set afterwards and is cast to the type that function
 * needs. MovableContentState uses kind 3 with itself as target to get anchor indexes for sorting.
 * A target or argument of the wrong type for its kind throws ClassCastException at the cast.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final int kind;
    public Object target;

    public DispatchingFunction1(int kind) {
        this.kind = kind;
    }

    @Override  // Function1
    public final Object invoke(Object argument) {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 narrows target to a movable-content reference and the argument to
                // NestedMovableContent.
                result = NestedContentMap.a((MovableContentStateReference)((Object)this.target), (NestedMovableContent)argument);
                break;
            case 1:
                result = SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.d((MutableScatterSet)((Object)this.target), argument);
                break;
            case 2:
                // Kind 2 passes both target and argument uncast, so any types reach
                // ComposerImpl.e.
                result = ComposerImpl.e(this.target, argument);
                break;
            case 3:
                result = MovableContentState.a((MovableContentState)((Object)this.target), (MovableContentStateReference)argument);
                break;
            case 4:
                result = Recomposer.d((ControlledComposition)((Object)this.target), argument);
                break;
            case 5:
                result = Recomposer.h((Recomposer)((Object)this.target), (Throwable)argument);
                break;
            case 6:
                // Kinds 6 to 9 each pair a primitive-valued state implementation with its boxed
                // argument type: Double, Float, Integer and Long.
                result = SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl)((Object)this.target), (Double)argument);
                break;
            case 7:
                result = SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl)((Object)this.target), (Float)argument);
                break;
            case 8:
                result = SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl)((Object)this.target), (Integer)argument);
                break;
            case 9:
                result = SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl)((Object)this.target), (Long)argument);
                break;
            default:
                // Any kind outside 0 to 9 lands here, and the argument is passed through uncast.
                result = SnapshotMutableStateImpl.a((SnapshotMutableStateImpl)((Object)this.target), argument);
                break;
        }
        return result;
    }
}
