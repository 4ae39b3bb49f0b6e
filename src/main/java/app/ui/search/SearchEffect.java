package app.ui.search;

import androidx.compose.runtime.MutableIntState;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

/**
 * A suspend block of arity 2, matching invoke(scope, completion), over a query and a selection
 * state. Kinds 0 and 1 take the same path.
 */
public final class SearchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final String query;
   public final MutableIntState selectionState;

   public SearchEffect(String query, MutableIntState selectionState, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.query = query;
      this.selectionState = selectionState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.kind) {
         case 0:
            return new SearchEffect(this.query, this.selectionState, completion, 0);
         default:
            return new SearchEffect(this.query, this.selectionState, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch (this.kind) {
         case 0: {
            SearchEffect effect = (SearchEffect)create(coroutineScope, continuation);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
         default: {
            SearchEffect effect = (SearchEffect)create(coroutineScope, continuation);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      String query = this.query;
      MutableIntState selectionState = this.selectionState;
      switch (this.kind) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // selectionState is set to 1 only when isBlank(query) is false.
            if (!StringsKt.isBlank(query)) {
               int stableFlags = PriteNexResultsActivity.$stable;
               selectionState.setIntValue(1);
            }

            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            if (!StringsKt.isBlank(query)) {
               selectionState.setIntValue(1);
            }

            return unit;
         }
      }
   }
}
