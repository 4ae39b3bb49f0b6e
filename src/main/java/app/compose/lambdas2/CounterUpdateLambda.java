/*
 * Suspend lambda that makes one write to a shared MutableIntState, chosen by variant: variant 0
 * adds one when increment is true, and any other variant sets -1 when increment is false. Each
 * call to invoke builds a fresh copy through create with the caller's continuation and runs
 * invokeSuspend on that copy with Unit, so invoke does not resume the receiving instance.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.MutableIntState;

import brirevan.helpers.HomeUtils;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CounterUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int variant;
   public final boolean increment;
   public final MutableIntState $state;

   public CounterUpdateLambda(boolean increment, MutableIntState state, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.increment = increment;
      this.$state = state;
   }

   public final Continuation create(Object value, Continuation continuation) {
      switch(this.variant) {
      case 0:
         // Copies keep the captured flag, state and variant; the first argument is not captured.
         return new CounterUpdateLambda(this.increment, this.$state, continuation, 0);
      default:
         return new CounterUpdateLambda(this.increment, this.$state, continuation, 1);
      }
   }

   public final Object invoke(Object scope, Object continuation) {
      switch(this.variant) {
      case 0:
         ((CounterUpdateLambda)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((CounterUpdateLambda)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   public final Object invokeSuspend(Object result) {
      switch(this.variant) {
      case 0: {
         HomeUtils.throwIfFailure(result);
         if (this.increment) {
            MutableIntState state = this.$state;
            // Read then write: a value of 4 becomes 5, and with increment false nothing changes.
            state.setIntValue(state.getIntValue() + 1);
         }

         return Unit.INSTANCE;
      }
      default: {
         HomeUtils.throwIfFailure(result);
         if (!this.increment) {
            MutableIntState state = this.$state;
            int noSelection = PriteNexResultsActivity.$stable;
            // Writes -1 whatever the current value is, so 3 becomes -1.
            state.setIntValue(-1);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
