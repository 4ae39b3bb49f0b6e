package app.library;

import app.coroutine.ContextContinuation;

/**
 * Holds the resume result for fetchGame between suspensions.
 */
public final class WriteContinuation extends ContextContinuation {
    public Object result;
    public int label;
    public final GameRepository repository;

    public WriteContinuation(GameRepository gameRepository, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.repository = gameRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit tells fetchGame it is being resumed rather than freshly called.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchGame(null, this);
    }
}
