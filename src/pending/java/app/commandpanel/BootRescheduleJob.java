/*
 * A single coroutine body class with two behaviours, chosen by kind. Kind 0 is built with a fixed
 * flag and ignores its scope argument. When the flag is set, it launches a FontSyncJob on the font
 * controller's lock scope, and that job clears stored fonts if nothing holds the controller. Kind
 * 1 takes its flag as the lambda argument and enables or disables the RescheduleReceiver component
 * to match. Neither body suspends, so each call runs to completion and returns Unit.
 */
package app.commandpanel;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.storage.AppUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function2;

import androidx.work.impl.utils.PackageManagerHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BootRescheduleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;
    public boolean enabled;

    public BootRescheduleJob(boolean enabled, Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new BootRescheduleJob(this.enabled, this.context, continuation);
            default:
                BootRescheduleJob bootRescheduleJob = new BootRescheduleJob(this.context, continuation);
                bootRescheduleJob.enabled = (Boolean) obj;
                return bootRescheduleJob;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The scope is only cast, never used; the new instance runs at once.
                return ((BootRescheduleJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BootRescheduleJob) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                HomeUtils.throwIfFailure(obj);
                if (this.enabled) {
                    FontThemeController fontCache = AppUtils.getFontCache(this.context);
                    // The launch is fire-and-forget, and the returned Job is not kept.
                    BuildersKt.launch(fontCache.lock, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FontSyncJob(fontCache, null, 0));
                }
                return Unit.INSTANCE;
            default:
                HomeUtils.throwIfFailure(obj);
                // This toggles a manifest component at run time, so the receiver is active only
                // while the flag is true.
                PackageManagerHelper.setComponentEnabled(this.context, RescheduleReceiver.class, this.enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * For kind 1, enabled stays false until create copies in the argument.
     */
    public BootRescheduleJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.context = context;
    }
}
