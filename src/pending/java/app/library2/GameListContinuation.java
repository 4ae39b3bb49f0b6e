/*
 * Carries the suspended state of GameMediaDeleter.deleteMediaForGames: a list, an iterator, an int
 * and the resume result, so iteration can continue after each suspension.
 */
package app.library2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

public final class GameListContinuation extends ContinuationImpl {
    public GameMediaDeleter L$0;
    public List L$1;
    public Iterator L$2;
    public int I$0;
    public Object result;
    public final GameMediaDeleter this$0;
    public int label;

    public GameListContinuation(GameMediaDeleter gameMediaDeleter, Continuation continuation) {
        super(continuation);
        this.this$0 = gameMediaDeleter;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before the static deleteMediaForGames is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return GameMediaDeleter.deleteMediaForGames(this.this$0, null, null, this);
    }
}
