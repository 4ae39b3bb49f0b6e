/*
 * Holds GameRepository.fetchGamesByIds's loop state across suspensions: a list, a collection, an
 * iterator position and two counters. invokeSuspend stores the resumed value, sets state's top bit
 * and re-enters fetchGamesByIds with a null argument and this object.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScanContinuation extends ContinuationImpl {
    public List items;
    public Collection collection;
    public Iterator iterator;
    public int count;
    public int total;
    public Object result;
    public int state;
    public final GameRepository repository;

    public ScanContinuation(GameRepository gameRepository, Continuation contextContinuation) {
        super(contextContinuation);
        this.repository = gameRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchGamesByIds(null, this);
    }
}
