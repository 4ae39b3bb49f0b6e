/*
 * Holds the state of PlaylistResolver.resolveVolumes across suspension: preferences, a Mutex, a
 * key set with its iterator, and the two counters phase and step. Resuming stores the result, sets
 * the sign bit of label and calls the static resolveVolumes with the owner, nulls and itself.
 */
package app.launcher4;

import java.util.Iterator;
import java.util.Set;

import app.prefs.PrefsState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ContinuationSixth extends ContinuationImpl {

    public PrefsState prefs;
    public int phase;
    public Mutex state;
    public Iterator iterator;
    public int step;
    public Object result;
    public int label;
    public final PlaylistResolver owner;
    public Set keys;

    public ContinuationSixth(PlaylistResolver playlistResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playlistResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaylistResolver.resolveVolumes(this.owner, null, null, this);
    }
}
