/*
 * Provides a suspend callback of arity one that completes at once with Unit. JarnThemeShareRow
 * remembers one as the value for an omitted onSelect.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ShareDefaultLambda extends SuspendLambda implements Function1<Object, Object> {
   @Override
   public final Continuation create(Continuation completion) {
      return new ShareDefaultLambda(1, completion);
   }

   @Override
   public final Object invoke(Object o) {
      // Each call builds a fresh instance and runs its body directly. The body never returns
      // COROUTINE_SUSPENDED, so nothing waits on a continuation.
      ShareDefaultLambda lambda = (ShareDefaultLambda) create((Continuation) o);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if result holds a failure. With the Unit that invoke passes in, nothing is
      // thrown.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   public ShareDefaultLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
