/*
 * A coroutine body that runs one of eight branches on a shared PointerInputScope2, chosen by the
 * integer index given at construction. create copies the lambda with the same scope and index.
 * invoke makes such a copy and runs it at once. invokeSuspend rethrows a failed result, then calls
 * begin or end on the scope. No branch suspends, so each run completes inside invoke and yields
 * Unit.
 */
package input.pointer;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerRequestCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch: indexes 0, 3 and 6 call begin, and every other value calls end.
     */
    public final int $instancePatchRequestCollector;
    /**
     * The scope that every branch acts on; copies made by create share this same instance.
     */
    public final PointerInputScope2 $scope;

    public PointerRequestCollector(PointerInputScope2 pointerInputScope2, Continuation continuationVar, int i) {
        // An arity of 2 counts the receiver and the continuation, matching the Function2
        // signature.
        super(2, continuationVar);
        this.$instancePatchRequestCollector = i;
        this.$scope = pointerInputScope2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationVar) {
        // The receiver argument is ignored; only the index and scope carry over, so each copy acts
        // exactly like this one.
        switch (this.$instancePatchRequestCollector) {
            case 0:
                return new PointerRequestCollector(this.$scope, continuationVar, 0);
            case 1:
                return new PointerRequestCollector(this.$scope, continuationVar, 1);
            case 2:
                return new PointerRequestCollector(this.$scope, continuationVar, 2);
            case 3:
                return new PointerRequestCollector(this.$scope, continuationVar, 3);
            case 4:
                return new PointerRequestCollector(this.$scope, continuationVar, 4);
            case 5:
                return new PointerRequestCollector(this.$scope, continuationVar, 5);
            case 6:
                return new PointerRequestCollector(this.$scope, continuationVar, 6);
            // Any index outside 0 to 6 becomes 7 here, which still reaches the default end branch,
            // so behavior is unchanged.
            default:
                return new PointerRequestCollector(this.$scope, continuationVar, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$instancePatchRequestCollector;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuationVar = (Continuation) obj2;
        // A fresh copy is made on every call, so each invocation gets its own continuation.
        PointerRequestCollector pointerRequestCollector = (PointerRequestCollector) create(coroutineScope, continuationVar);
        Unit unit = Unit.INSTANCE;
        // Every case behaves the same: the value from invokeSuspend is discarded and Unit is
        // returned, which holds because invokeSuspend always returns Unit.
        switch (i) {
            case 0:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            case 1:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            case 2:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            case 3:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            case 4:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            case 5:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            case 6:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
            default:
                pointerRequestCollector.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$instancePatchRequestCollector) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception if the value passed in is a failed Result;
                // when started through invoke, the value is Unit.
                ResultKt.throwOnFailure(obj);
                this.$scope.begin();
                break;
            case 1:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.end();
                break;
            case 2:
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.end();
                break;
            case 3:
                CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.begin();
                break;
            case 4:
                CoroutineSingletons suspendState5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.end();
                break;
            case 5:
                CoroutineSingletons suspendState6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.end();
                break;
            case 6:
                CoroutineSingletons suspendState7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.begin();
                break;
            default:
                CoroutineSingletons suspendState8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$scope.end();
                break;
        }
        // The body always finishes in one step and never reports suspension.
        return Unit.INSTANCE;
    }
}
