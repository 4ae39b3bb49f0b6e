/*
 * Suspend lambda of four arguments that packs two lists and a set into a Triple. invoke builds a
 * fresh instance for each call, copies the first three arguments into its fields, and runs
 * invokeSuspend at once with Unit. invokeSuspend first rethrows a failed result, then reads those
 * fields.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

public final class ResultCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Filled by invoke on the new instance just before invokeSuspend reads them; they stay null on
     * an instance that invoke did not build.
     */
    public List firstList;
    public List secondList;
    public Set itemSet;

    public ResultCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object list, Object obj, Object obj2, Object obj3) {
        // The fourth argument is the caller's continuation, and a new instance keeps each call's
        // lists apart from any other call.
        ResultCombiner resultCombiner = new ResultCombiner(4, (Continuation) obj3);
        resultCombiner.firstList = (List) list;
        resultCombiner.secondList = (List) obj;
        resultCombiner.itemSet = (Set) obj2;
        return resultCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure; the Unit passed in from invoke is not a failure.
        ResultKt.throwOnFailure(obj);
        // Packs the two lists and the set into one Triple, in argument order.
        return new Triple(this.firstList, this.secondList, this.itemSet);
    }
}
