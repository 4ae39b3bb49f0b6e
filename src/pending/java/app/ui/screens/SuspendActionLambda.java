/*
 * Suspend lambda over a coroutine scope whose stage picks one of two actions on repository, based
 * on Singleton.isReady at run time. Stages 0 and 2 call onReady or onNotReady. Stage 1 and any
 * other value call the Delayed variants. No branch suspends, so each run finishes within one
 * invokeSuspend and returns Unit. create copies repository and stage into a new instance bound to
 * the given continuation, and invoke builds that instance and runs it at once.
 */
package app.ui.screens;

import kotlin.ResultKt;
import app.core.CompanionHolder;
import app.model.Repository;
import app.util.Singleton;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses both the branch in create and the action in invokeSuspend.
     */
    public final int stage;
    public final Repository repository;

    public SuspendActionLambda(Repository repository, Continuation cont, int stage) {
        // Arity 2 covers the scope argument and the continuation.
        super(2, cont);
        this.stage = stage;
        this.repository = repository;
    }

    /**
     * The scope argument is ignored because no branch uses it; any stage above 2 or below 0 is
     * stored as 3, which runs the Delayed variants as before.
     */
    @Override
    public final Continuation create(Object obj, Continuation cont) {
        switch (stage) {
            case 0: return new SuspendActionLambda(this.repository, cont, 0);
            case 1: return new SuspendActionLambda(this.repository, cont, 1);
            case 2: return new SuspendActionLambda(this.repository, cont, 2);
            default: return new SuspendActionLambda(this.repository, cont, 3);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object cont) {
        switch (stage) {
            // Runs a new instance rather than this one, so the lambda can be invoked many times,
            // each run with its own continuation.
            case 0: return ((SuspendActionLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((SuspendActionLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((SuspendActionLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            default: return ((SuspendActionLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (stage) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure, before any repository work happens.
                ResultKt.throwOnFailure(o);
                CompanionHolder holder = Singleton.holder;
                // Readiness is checked when the coroutine runs, not when the lambda is created.
                if (Singleton.isReady(repository)) {
                    Singleton.onReady(repository);
                } else {
                    Singleton.onNotReady(repository);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                CompanionHolder holder = Singleton.holder;
                if (Singleton.isReady(repository)) {
                    // Stages 1 and 3 differ from 0 and 2 only in calling these Delayed variants.
                    Singleton.onReadyDelayed(repository);
                } else {
                    Singleton.onNotReadyDelayed(repository);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                CompanionHolder holder = Singleton.holder;
                if (Singleton.isReady(repository)) {
                    Singleton.onReady(repository);
                } else {
                    Singleton.onNotReady(repository);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                CompanionHolder holder = Singleton.holder;
                if (Singleton.isReady(repository)) {
                    Singleton.onReadyDelayed(repository);
                } else {
                    Singleton.onNotReadyDelayed(repository);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
