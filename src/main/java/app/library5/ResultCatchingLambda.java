/*
 * Suspend lambda that runs one query of a RomFolderLocator and turns any thrown error into a
 * fallback value instead of propagating it. The kind picks the query: 0 calls findRomDirectory and
 * yields null on failure, and any other kind calls hasAnyFolder and yields false. Callers invoke
 * it with an argument and a continuation; invoke builds a fresh copy through create and runs it at
 * once.
 */
package app.library5;

import kotlin.ResultKt;
import app.esde2.RomFolderLocator;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Unit;

public final class ResultCatchingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final RomFolderLocator task;
    public final int kind;

    public ResultCatchingLambda(RomFolderLocator task, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ResultCatchingLambda copy = new ResultCatchingLambda(task, continuation, 0);
                copy.value = value;
                return copy;
            }
            default: {
                ResultCatchingLambda copy = new ResultCatchingLambda(task, continuation, 1);
                copy.value = value;
                return copy;
            }
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ((ResultCatchingLambda)create(o1, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResultCatchingLambda)create(o1, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                Object outcome;
                // Rethrows if the coroutine was resumed with a failure, before the task is
                // attempted.
                ResultKt.throwOnFailure(result);
                try {
                    outcome = task.findRomDirectory();
                } catch (Throwable throwable) {
                    outcome = ResultKt.createFailure(throwable);
                }
                // An outcome of type Result.Failure is returned as null.
                return (outcome instanceof Result.Failure) ? null : outcome;
            }
            default: {
                Object outcome;
                ResultKt.throwOnFailure(result);
                try {
                    outcome = task.hasAnyFolder();
                } catch (Throwable throwable) {
                    outcome = ResultKt.createFailure(throwable);
                }
                // An outcome of type Result.Failure is returned as false.
                return (outcome instanceof Result.Failure) ? Boolean.FALSE : outcome;
            }
        }
    }
}
