/*
 * Given a frame time cast to Long, passes the recomposer, the changes and moved lists and the
 * frame signal to Recomposer.c.
 */
package androidx.compose.runtime;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecomposerFrameFunction1 implements Function1 {
    public Recomposer recomposer;
    public List moved;
    public ProduceFrameSignal signal;
    public List changes;

    @Override  // Function1
    public final Object invoke(Object frameTime) {
        return Recomposer.c(this.recomposer, this.changes, this.moved, this.signal, (Long)frameTime);
    }
}
