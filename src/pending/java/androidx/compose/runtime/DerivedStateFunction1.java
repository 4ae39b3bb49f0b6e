/*
 * For each element it is invoked with, passes the stored derived state, int reference,
 * object-to-int map and index, plus that element, to DerivedSnapshotState.a.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.IntRef;

import androidx.collection.MutableObjectIntMap;

import kotlin.jvm.functions.Function1;

public final class DerivedStateFunction1 implements Function1 {
    public IntRef intRef;
    public MutableObjectIntMap observer;
    public DerivedSnapshotState state;
    public int index;

    @Override  // Function1
    public final Object invoke(Object element) {
        return DerivedSnapshotState.a(this.state, this.intRef, this.observer, this.index, element);
    }
}
