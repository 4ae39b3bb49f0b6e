/*
 * A two-argument suspend block that, once started in a coroutine scope, calls setDragLocked(index,
 * true) on a ScreenLayoutStore and completes with Unit without suspending. The variant field picks
 * a branch in create, invoke and invokeSuspend. In each method both branches run the same code, so
 * variant 0 and any other value behave alike.
 */
package app.ui;

import app.launcher4.ScreenLayoutStore;

import brirevan.helpers.HomeUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollToIndexLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Copied into every instance that create builds. Only 0 is tested, and every other value falls
     * to the default branch.
     */
    public final int variant;
    public final ScreenLayoutStore controller;
    public final int index;

    public ScrollToIndexLambda(ScreenLayoutStore controller, int index, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0: return new ScrollToIndexLambda(this.controller, this.index, continuation, 0);
            default: return new ScrollToIndexLambda(this.controller, this.index, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.variant) {
            // The scope must be a CoroutineScope or the cast throws. The body runs immediately on
            // the new copy with Unit as the resume value, so the result is Unit.
            case 0: return ((ScrollToIndexLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((ScrollToIndexLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // The incoming result goes through HomeUtils.throwIfFailure before the store is
                // touched, so setDragLocked runs only after that call returns.
                HomeUtils.throwIfFailure(result);
                this.controller.setDragLocked(this.index, true);
                return unit;
            default:
                HomeUtils.throwIfFailure(result);
                this.controller.setDragLocked(this.index, true);
                return unit;
        }
    }
}
