/*
 * Suspend lambda that adjusts a shared integer index once per launch and never suspends. invoke
 * builds a fresh copy through create, carrying over active, the state and the variant, and runs
 * invokeSuspend on it. Both inputs are captured at construction, so each run acts on the active
 * value seen when the lambda was built, not the current one.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableIntState;

import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Variant 0 clears the selection when inactive; any other variant advances it when active. */
public final class SearchSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;

    public final boolean active;
    /**
     * Compose snapshot state, so writes made here are seen by the composables that read it.
     */
    public final MutableIntState indexState;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchSelectionCoroutine searchSelectionCoroutine;
        int variant = this.variant;
        MutableIntState mutableIntState = this.indexState;
        boolean active = this.active;
        switch (variant) {
            case 0:
                searchSelectionCoroutine = new SearchSelectionCoroutine(active, mutableIntState, continuation, 0);
                break;
            default:
                // Any non-zero variant becomes 1 in the copy and takes the same branch.
                searchSelectionCoroutine = new SearchSelectionCoroutine(active, mutableIntState, continuation, 1);
                break;
        }
        return searchSelectionCoroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                break;
            default:
                break;
        }
        SearchSelectionCoroutine searchSelectionCoroutine = (SearchSelectionCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The return value is ignored, since invokeSuspend always returns Unit and has no
        // suspension point.
        searchSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        boolean active = this.active;
        MutableIntState mutableIntState = this.indexState;
        switch (variant) {
            case 0:
                // Rethrows when resumed with a failure, before the index is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                if (!active) {
                    int stable = PriteNexResultsActivity.$stable;
                    // -1 marks no selection. When active is true, this variant leaves the index as
                    // it is.
                    mutableIntState.setIntValue(-1);
                    break;
                }
                break;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                if (active) {
                    // No upper bound is applied here: an index of 2 becomes 3 whatever size the
                    // list has, and -1 becomes 0.
                    mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                    break;
                }
                break;
        }
        return unit;
    }

    public SearchSelectionCoroutine(boolean active, MutableIntState mutableIntState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.active = active;
        this.indexState = mutableIntState;
    }
}
