/*
 * Holds the state of GameRepository.buildGameEntries while it is suspended. The L$ fields keep a
 * list, the current GameRecord, the loaded GameArtChoices, a second list and a map, and label
 * holds the resume point. invokeSuspend stores the resume value, sets label's top bit and
 * re-enters buildGameEntries with null arguments and this object.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.launcher2.GameRecord;

import java.util.List;
import java.util.Map;

public final class ArtChoiceLoadContinuation extends ContinuationImpl {
    public List L$0;
    public GameRecord L$1;
    public GameArtChoices L$2;
    public List L$3;
    public Map L$4;
    public int label;
    public final GameRepository this$0;
    public Object result;

    public ArtChoiceLoadContinuation(GameRepository gameRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = gameRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GameRepository.buildGameEntries(this.this$0, null, null, null, this);
    }
}
