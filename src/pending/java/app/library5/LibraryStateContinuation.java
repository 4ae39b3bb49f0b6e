/*
 * Continuation state for a suspended GameListNavigator.openRandomGame call. Each resumption stores
 * the resumed value, sets the label's sign bit and calls openRandomGame again with itself and null
 * arguments. The value, key and state fields are not used here.
 */
package app.library5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryStateContinuation extends ContinuationImpl {
    public final GameListNavigator navigator;

    public String value;

    public String key;

    public mc.d_2 state;

    public Object result;

    public int label;

    public LibraryStateContinuation(GameListNavigator gameListNavigator, ContinuationImpl continuation) {
        super(continuation);
        this.navigator = gameListNavigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.navigator.openRandomGame(null, null, null, this);
    }
}
