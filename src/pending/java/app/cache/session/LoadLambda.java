/*
 * Suspend lambda that opens a cursor on the owner CacheStore's session for a key, runs block on it
 * and returns the block's result, closing the cursor on success and on failure. create copies the
 * captured owner, key and block onto a new completion, and invoke runs that copy with Unit.
 */
package app.cache.session;

import kotlin.ResultKt;

import animation.AndroidUtils;

import app.engine.BaseCursor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class LoadLambda extends SuspendLambda implements Function1<Object, Object> {

    public final Function1 block;
    public final String key;
    public final CacheStore owner;

    public LoadLambda(CacheStore owner, String key, Function1 block, Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.key = key;
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation completion) {
        String key = this.key;
        Function1 block = this.block;
        return new LoadLambda(this.owner, key, block, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((LoadLambda) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspendStateForReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any cursor is opened.
        ResultKt.throwOnFailure($result);

        // The cursor is opened outside the try, so if openCursor throws there is no cursor to
        // close.
        BaseCursor cursor = this.owner.session.openCursor(this.key);
        Object value;
        try {
            value = block.invoke(cursor);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                // closeWithException runs in finally, so it receives t before t propagates; the
                // success path passes null instead.
                AndroidUtils.closeWithException(cursor, t);
            }
        }
        AndroidUtils.closeWithException(cursor, null);
        return value;
    }
}
