/*
 * Saved state for a suspended DeckFocusBoardKt.resolveGameMedia call: game and repository are kept
 * across the suspension, result holds the resume value, and label records where the call stopped.
 * Resuming hands this object back to that function.
 */
package app.spotlight;

import app.spotlight.Game;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Game game;
    public GameRepository repository;
    public Object result;
    public int label;

    // Stores the result, marks the resume and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeckFocusBoardKt.resolveGameMedia((Game) null, (GameRepository) null, this);
    }

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
