/*
 * Base for coroutine steps with restricted suspension: the constructor rejects any completion
 * whose context is not the empty one, and getContext always reports the empty context.
 */
package app.coroutine;

import androidx.media3.exoplayer.audio.Failures;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(continuations.Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != continuations.CoroutineDispatchers.EMPTY) {
            Failures.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public continuations.CoroutineContextHolder getContext() {
        return continuations.CoroutineDispatchers.EMPTY;
    }
}
