package app.coroutine;

import java.util.Objects;

import continuations.ContextElement;
import continuations.InterceptorKeys;

import coroutines.CompanionPayload;

public abstract class ContextContinuation extends BaseContinuation {
    private transient continuations.Continuation intercepted;
    private final continuations.CoroutineContextHolder _context;

    public ContextContinuation(continuations.Continuation continuation) {
        // The context comes from the completion. A null completion leaves it null, and
        // getContext() then throws.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    @Override
    public continuations.CoroutineContextHolder getContext() {
        continuations.CoroutineContextHolder coroutineContextHolder = this._context;
        Objects.requireNonNull(coroutineContextHolder);
        return coroutineContextHolder;
    }

    /**
     * The interceptor is asked only once and the result is cached. With no interceptor, or a null
     * result, this continuation itself is used.
     */
    public final continuations.Continuation intercepted() {
        continuations.Continuation continuation = this.intercepted;
        if (continuation == null) {
            ContextElement element = getContext().get(InterceptorKeys.KEY);
            CompanionPayload companionPayload = (CompanionPayload) element;
            if (companionPayload == null || (continuation = companionPayload.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        continuations.Continuation continuation = this.intercepted;
        // Only a continuation that the interceptor actually produced is handed back to it.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(InterceptorKeys.KEY);
            Objects.requireNonNull(element);
            ((CompanionPayload) element).releaseInterceptedContinuation(continuation);
        }
        // Marking it COMPLETED means a later intercepted() returns the marker instead of
        // intercepting again.
        this.intercepted = CoroutineSingletons.COMPLETED;
    }

    public ContextContinuation(continuations.CoroutineContextHolder coroutineContextHolder, continuations.Continuation continuation) {
        super(continuation);
        this._context = coroutineContextHolder;
    }
}
