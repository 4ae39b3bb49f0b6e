/*
 * Frame callback that carries a recomposer and eight collections assigned by its creator. Given a
 * frame time, it passes all of them together with that time to
 * Recomposer$runRecomposeAndApplyChanges$2.c.
 */
package androidx.compose.runtime;

import java.util.List;
import java.util.Set;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class RecomposeApplyFunction1 implements Function1 {
    public Recomposer recomposer;
    public MutableScatterSet moved;
    public Set deferred;
    public List invalidations;
    public MutableScatterSet pendingCompositions;
    public MutableScatterSet lateMoved;
    public List lateChanges;
    public List compositionsToApply;
    public MutableScatterSet changes;

    @Override  // Function1
    public final Object invoke(Object frameTime) {
        // The argument order differs from the field order: changes comes first and deferred comes
        // last, just before the frame time, which is cast to Long.
        return Recomposer$runRecomposeAndApplyChanges$2.c(this.recomposer, this.changes, this.moved, this.invalidations, this.compositionsToApply, this.pendingCompositions, this.lateChanges, this.lateMoved, this.deferred, (Long)frameTime);
    }
}
