/*
 * Holds the state of AppComponent.refreshTrack across suspension; resuming stores the result, sets
 * the sign bit of label and calls the static refreshTrack with the owner, a null argument and
 * itself.
 */
package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationSeventh extends ContinuationImpl {

    public Object result;
    public int label;
    public final AppComponent owner;

    public ContinuationSeventh(AppComponent audioEffectManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioEffectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppComponent.refreshTrack(this.owner, null, this);
    }
}
