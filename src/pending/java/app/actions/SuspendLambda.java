/*
 * Five suspend bodies, chosen by caseIndex, each taking two values plus a continuation and doing
 * no work of its own. Every invoke branch casts its arguments, builds a new instance for the same
 * case and runs invokeSuspend with Unit. Every invokeSuspend branch only checks the incoming
 * result and returns Unit, so none suspends or reads its arguments. The branches differ only in
 * the argument types they accept: a Unit and a String, a scope with an Offset, a scope with a
 * number, a pointer input scope with an Offset, or a flow collector with a Throwable.
 */
package app.actions;

import androidx.compose.ui.geometry.Offset;

import kotlin.coroutines.Continuation;
import app.coroutine.SuspendLambda2;
import kotlin.jvm.functions.Function3;
import app.scope.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import brirevan.helpers.HomeUtils;
import app.obsanix.PointerInputScope2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendLambda extends SuspendLambda2 implements Function3<Object, Object, Object, Object> {
    /**
     * Values 0 to 3 each pick their own branch. Any other value runs the default branch, and
     * invoke rebuilds it with 4.
     */
    public final int caseIndex;

    public SuspendLambda(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (caseIndex) {
            case 0:
            {
                // The casts are the only checks: an argument of the wrong type for a case throws
                // ClassCastException before any instance is built.
                Unit unit = (Unit) first;
                String text = (String) second;
                Continuation continuation = (Continuation) third;
                SuspendLambda lambda = new SuspendLambda(3, 0, continuation);
                Unit unit2 = Unit.INSTANCE;
                lambda.invokeSuspend(unit2);
                return unit2;
            }
            case 1:
            {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                ((Offset) second).unbox_impl();
                Continuation continuation = (Continuation) third;
                SuspendLambda lambda = new SuspendLambda(3, 1, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2:
            {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                ((Number) second).floatValue();
                Continuation continuation = (Continuation) third;
                SuspendLambda lambda = new SuspendLambda(3, 2, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3:
            {
                PointerInputScope2 pointerInputScope = (PointerInputScope2) first;
                ((Offset) second).unbox_impl();
                Continuation continuation = (Continuation) third;
                SuspendLambda lambda = new SuspendLambda(3, 3, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default:
            {
                FlowCollector flowCollector = (FlowCollector) first;
                // The Throwable is accepted but never rethrown here, so this case ends normally
                // with Unit whatever error it receives.
                Throwable throwable = (Throwable) second;
                Continuation continuation = (Continuation) third;
                SuspendLambda lambda = new SuspendLambda(3, 4, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwIfFailure is the only work; once it returns, the body finishes with Unit.
                HomeUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
            case 1:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
            case 2:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
            case 3:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
            default:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
        }
    }
}
