/*
 * Shows a short toast reporting a wallpaper save: variant 0 reports success and any other variant
 * reports failure. The coroutine runtime calls create to get a fresh instance with the same
 * context and variant, then calls invokeSuspend with Unit to show the message. invoke does both
 * steps itself and always returns Unit. The body has no suspension point, so each run finishes in
 * a single invokeSuspend call.
 */
package app.list;

import android.content.Context;
import android.widget.Toast;

import brirevan.helpers.HomeUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SaveResultToast extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the message: 0 gives the success text and any other value gives the failure text.
     * create copies it into each new instance.
     */
    public final int variant;
    /**
     * Context handed to Toast.makeText; create passes it to every instance it builds, so all
     * toasts use the same context.
     */
    public final Context context;

    public SaveResultToast(Context context, Continuation continuation, int i) {
        // Arity 2 matches invoke's two arguments, a scope and a continuation.
        super(2, continuation);
        this.variant = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches do the same work, and the scope argument is passed to create but never
        // stored.
        switch (this.variant) {
            case 0:
                SaveResultToast saveResultToast = (SaveResultToast) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                saveResultToast.invokeSuspend(unit);
                return unit;
            default:
                SaveResultToast saveResultToast2 = (SaveResultToast) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                saveResultToast2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SaveResultToast(this.context, continuation, 0);
            default:
                // Any variant other than 0 becomes 1 here, so for example variant 7 still produces
                // the failure toast.
                return new SaveResultToast(this.context, continuation, 1);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                HomeUtils.throwIfFailure(result);
                // Toast.makeText needs a thread with a
                // Looper, so this must run on such a dispatcher, for example the main thread.
                Toast.makeText(this.context, "Saved to Downloads", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                HomeUtils.throwIfFailure(result);
                Toast.makeText(this.context, "Failed to save wallpaper", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
