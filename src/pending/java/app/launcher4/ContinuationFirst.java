/*
 * Holds the state of JingleLoader.play across suspension; resuming records the result, sets the
 * sign bit of label and calls play again with a null argument and this object.
 */
package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFirst extends ContinuationImpl {

    public Object result;
    public int label;
    public final JingleLoader loader;

    public ContinuationFirst(JingleLoader jingleLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = jingleLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.play(null, this);
    }
}
