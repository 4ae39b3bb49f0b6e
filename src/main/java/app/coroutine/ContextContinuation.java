/*
 * Base for a coroutine step that carries its own coroutine context, either taken from the
 * continuation it completes into or passed in directly. intercepted() lazily asks the context's
 * interceptor to wrap this step and caches the result; releaseIntercepted() hands that wrapper
 * back to the interceptor and leaves a completed marker in the cache.
 */
package app.coroutine;

import java.util.Objects;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext.Element;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class ContextContinuation extends BaseContinuationImpl {
    /**
     * Null until first intercepted; after release it holds CompletedContinuation, so the
     * interceptor is asked at most once per instance.
     */
    private transient kotlin.coroutines.Continuation intercepted;
    private final kotlin.coroutines.CoroutineContext _context;

    public ContextContinuation(kotlin.coroutines.Continuation continuation) {
        // A null completion yields a null context, which makes getContext throw.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        kotlin.coroutines.CoroutineContext coroutineContextHolder = this._context;
        Objects.requireNonNull(coroutineContextHolder);
        return coroutineContextHolder;
    }

    public final kotlin.coroutines.Continuation intercepted() {
        kotlin.coroutines.Continuation continuation = this.intercepted;
        if (continuation == null) {
            Element element = getContext().get(ContinuationInterceptor.Key);
            ContinuationInterceptor companionPayload = (ContinuationInterceptor) element;
            // With no interceptor, or one that returns null, the step runs as itself.
            if (companionPayload == null || (continuation = companionPayload.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation continuation = this.intercepted;
        // Nothing to release when never intercepted or when the step was its own wrapper.
        if (continuation != null && continuation != this) {
            Element element = getContext().get(ContinuationInterceptor.Key);
            Objects.requireNonNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContextContinuation(kotlin.coroutines.CoroutineContext coroutineContextHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this._context = coroutineContextHolder;
    }
}
