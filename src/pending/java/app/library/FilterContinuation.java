/*
 * Carries GameArtFetcher.mapMissingTypes's progress across a suspension: a key set, a HashMap, an
 * iterator position, the current GameEntity and the value it is resumed with.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.library2.GameEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class FilterContinuation extends ContinuationImpl {
    public Set keys;
    public HashMap map;
    public Iterator iterator;
    public GameEntity entry;
    public Object result;
    public int state;
    public final GameArtFetcher fetcher;

    public FilterContinuation(GameArtFetcher gameArtFetcher, Continuation contextContinuation) {
        super(contextContinuation);
        this.fetcher = gameArtFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // On resumption, both arguments are passed as null and this object supplies the saved
        // fields.
        return this.fetcher.mapMissingTypes(null, null, this);
    }
}
