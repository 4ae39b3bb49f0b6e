/*
 * Carries GameRepository.fetchTags across a suspension. invokeSuspend stores the resumed value,
 * sets label's top bit and calls fetchTags again with a null argument and this object.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GameRepository repository;

    public ReadContinuation(GameRepository gameRepository, Continuation contextContinuation) {
        super(contextContinuation);
        this.repository = gameRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchTags(null, this);
    }
}
