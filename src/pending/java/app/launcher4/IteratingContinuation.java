/*
 * Holds the state of AppComponent.processKeys across suspension, keeping a name, a key and an
 * iterator. Resuming stores the result, sets the sign bit of labelState, which fills the usual
 * label role, and re-enters processKeys with itself.
 */
package app.launcher4;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratingContinuation extends ContinuationImpl {

    public String name;
    public Iterator iterator;
    public String key;
    public Object result;
    public int labelState;
    public final AppComponent owner;

    public IteratingContinuation(AppComponent audioEffectManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioEffectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.processKeys(null, this);
    }
}
