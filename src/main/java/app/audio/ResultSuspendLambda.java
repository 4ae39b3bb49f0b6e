/*
 * A four-argument suspend lambda that copies its arguments into a fresh instance and builds a
 * result object from them. caseId picks the shape. Case 0 takes a String, a Pair and a Boolean and
 * yields a JingleInput. Any other caseId takes a Boolean and two Pairs and yields JingleSettings.
 * invoke calls invokeSuspend on the new instance right away with Unit, and invokeSuspend returns
 * its object directly, so neither path returns COROUTINE_SUSPENDED.
 */
package app.audio;

import java.io.Serializable;
import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean flag;
    public Pair first;
    /**
     * flag, first and payload hold the arguments copied in by invoke; payload is a String for
     * caseId 0 and a Pair for any other caseId.
     */
    public Serializable payload;
    public final int caseId;

    /**
     * arity is handed to SuspendLambda, and invoke always passes 4; caseId is fixed for the life
     * of the instance.
     */
    public ResultSuspendLambda(int arity, int caseId, Continuation continuation) {
        super(arity, continuation);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each call builds a new instance rather than filling this one, so repeated or overlapping
        // calls never overwrite each other's argument fields.
        switch (this.caseId) {
            default:
                boolean flagValue = ((Boolean) obj).booleanValue();
                Pair pair = (Pair) obj2;
                Pair pair2 = (Pair) obj3;
                ResultSuspendLambda resultSuspendLambda = 
                new ResultSuspendLambda(4, 1, (Continuation) obj4);
                resultSuspendLambda.flag = flagValue;
                resultSuspendLambda.first = pair;
                resultSuspendLambda.payload = pair2;
                return resultSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 0:
                String str = (String) obj;
                Pair pair3 = (Pair) obj2;
                boolean flagValue2 = ((Boolean) obj3).booleanValue();
                ResultSuspendLambda resultSuspendLambda2 = 
                new ResultSuspendLambda(4, 0, (Continuation) obj4);
                resultSuspendLambda2.payload = str;
                resultSuspendLambda2.first = pair3;
                resultSuspendLambda2.flag = flagValue2;
                return resultSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                String gameId = (String) this.payload;
                Pair pair = this.first;
                boolean waits = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                // pair.getFirst() must be a Boolean and pair.getSecond() a String, or these casts throw.
                boolean canPlay = ((Boolean) pair.getFirst()).booleanValue();
                String previewId = (String) pair.getSecond();
                JingleInput jingleInput = 
                new JingleInput(gameId, canPlay, previewId, waits);
                // The fence orders the JingleInput constructor's field writes before the object is
                // returned, so another thread that receives it sees its fields set.
                VarHandle.storeStoreFence();
                return jingleInput;
            default:
                boolean flagValue = this.flag;
                Pair pair2 = this.first;
                Pair pair3 = (Pair) this.payload;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                // pair2 must hold a Boolean then a Number, and pair3 two Booleans; any other
                // content fails a cast.
                boolean pairFlag = ((Boolean) pair2.getFirst()).booleanValue();
                // pair2.getSecond() may be any Number. For example, a Double 0.75 becomes 0.75f.
                float pairLevel = ((Number) pair2.getSecond()).floatValue();
                boolean otherFirst = ((Boolean) pair3.getFirst()).booleanValue();
                boolean otherSecond = ((Boolean) pair3.getSecond()).booleanValue();
                // Argument order is flag, pair2's Boolean, pair2's level, then pair3's first and
                // second.
                return new JingleSettings(flagValue, pairFlag, pairLevel, otherFirst, otherSecond);
        }
    }
}
