package app.library;

import app.coroutine.ContextContinuation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScanContinuation extends ContextContinuation {
    public List items;
    public Collection collection;
    public Iterator iterator;
    public int count;
    public int total;
    public Object result;
    public int state;
    public final GameRepository repository;

    public ScanContinuation(GameRepository gameRepository, ContextContinuation contextContinuation) {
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
