/*
 * Holds the state of AppComponent.playJingle across suspension, keeping a name, a JingleEntry, a
 * JingleSource and a Mutex. Resuming stores the result, sets the sign bit of label and calls the
 * static playJingle with the owner, a null argument and itself.
 */
package app.launcher4;

import app.jingle.model.JingleEntry;
import app.prefs.JingleSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ContinuationThird extends ContinuationImpl {

    public String name;
    public JingleEntry artwork;
    public Mutex lastItem;
    public JingleSource metadata;
    public Object result;
    public int label;
    public final AppComponent owner;

    public ContinuationThird(AppComponent playerModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playerModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppComponent.playJingle(this.owner, null, this);
    }
}
