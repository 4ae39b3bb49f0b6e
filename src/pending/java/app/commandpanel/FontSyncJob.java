/*
 * Short coroutine bodies that tidy up a FontThemeController once nothing holds it. Kind 0 clears
 * the stored fonts, and kind 1 stops observing the fonts content URI. FontThemeController.stop
 * launches kind 1 and BootRescheduleJob launches kind 0. Neither body suspends.
 */
package app.commandpanel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FontSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final FontThemeController controller;

    public FontSyncJob(FontThemeController fontThemeController, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.controller = fontThemeController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new FontSyncJob(this.controller, continuation, 0);
            default:
                return new FontSyncJob(this.controller, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((FontSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FontSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                HomeUtils.throwIfFailure(obj);
                // refCount is volatile and is read when the job runs, not when it is launched. For
                // example, if stop drops the count to 0 and start raises it back to 1 before the
                // job runs, the job does nothing.
                if (this.controller.refCount == 0) {
                    this.controller.clearFonts();
                }
                return Unit.INSTANCE;
            default:
                HomeUtils.throwIfFailure(obj);
                if (this.controller.refCount == 0) {
                    // The observer is kept while any holder remains; setObserving itself ignores a
                    // call for the state it is already in.
                    this.controller.fontsProvider.setObserving(false);
                }
                return Unit.INSTANCE;
        }
    }
}
