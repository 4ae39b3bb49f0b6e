/*
 * Holds the state of GameRepository.mergeGames while it is suspended. The L$ fields keep the input
 * list, the visibility, the map being filled, the iterator and the current MergedGame; I$0 keeps
 * an int, and label keeps the resume point. invokeSuspend stores the resume value, sets label's
 * top bit and re-enters mergeGames with null and 0 arguments and this object.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ListMergeContinuation extends ContinuationImpl {
    public List L$0;
    public LibraryVisibility L$1;
    public LinkedHashMap L$2;
    public Iterator L$3;
    public MergedGame L$4;
    public int I$0;
    public int label;
    public final GameRepository this$0;
    public Object result;

    public ListMergeContinuation(GameRepository gameRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = gameRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GameRepository.mergeGames(this.this$0, null, null, null, 0, this);
    }
}
