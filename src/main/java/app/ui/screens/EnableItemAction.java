/*
 * Runs as a coroutine body that locks dragging for one item on the given PlaybackPrefs. invoke
 * builds a fresh instance through create and runs invokeSuspend on it at once. invokeSuspend
 * rethrows any failure carried in by the resume value and then calls setDragLocked with true. Both
 * kinds take the same path; the kind only survives into each new instance created.
 */
package app.ui.screens;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.launcher.PlaybackPrefs;

/**
 * Coroutine body that sets the drag lock of the item at {@link #index}.
 *
 * @param controller receives the drag lock change.
 * @param index item whose drag lock is set.
 */
public final class EnableItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PlaybackPrefs controller;
    public final int index;

    public EnableItemAction(
            final PlaybackPrefs controller,
            final int index,
            final Continuation continuation,
            int kind
    ) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The kind is copied so a created instance keeps running the same branch.
        switch (this.kind) {
            case 0:
                return new EnableItemAction(this.controller, this.index, continuation, 0);
            default:
                return new EnableItemAction(this.controller, this.index, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                ((EnableItemAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((EnableItemAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here before the lock is set, so nothing changes on
                // failure.
                ResultKt.throwOnFailure(result);
                this.controller.setDragLocked(this.index, true);
                break;
            default:
                Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                this.controller.setDragLocked(this.index, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
