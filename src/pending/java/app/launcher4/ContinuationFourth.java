/*
 * Holds the state of PlaylistResolver.saveTracks across suspension, keeping its iterator, source
 * preferences and map so a loop can continue. Resuming stores the result, sets the sign bit of
 * label and re-enters saveTracks with itself.
 */
package app.launcher4;

import java.util.Iterator;
import java.util.Map;

import app.prefs.PrefsState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFourth extends ContinuationImpl {

    public Iterator iterator;
    public PrefsState source;
    public Map map;
    public Object result;
    public int label;
    public final PlaylistResolver owner;

    public ContinuationFourth(PlaylistResolver playlistResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playlistResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveTracks(null, this);
    }
}
