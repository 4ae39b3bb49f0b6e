/*
 * Coroutine body that plays one long-press haptic if the pressed state is true when it runs. It
 * never suspends and returns Unit. invoke uses create to build a fresh copy bound to the given
 * continuation and runs that copy's body, so each launch keeps its own continuation.
 */
package app.ui.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class HapticPressEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HapticFeedback $haptics;
    public final MutableState $isPressed$delegate;

    public HapticPressEffect(HapticFeedback hapticFeedback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$haptics = hapticFeedback;
        this.$isPressed$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured haptics and state into a new instance. The scope argument is not
        // used.
        return new HapticPressEffect(this.$haptics, this.$isPressed$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HapticPressEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the haptic step runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        Set items = SearchDialogKt.items;
        // The state is read once at start. If it turns true later, nothing happens unless the
        // effect runs again.
        if (((Boolean) this.$isPressed$delegate.getValue()).booleanValue()) {
            int longPress_5zf0vsI = HapticFeedbackType.Companion.getLongPress_5zf0vsI();
            this.$haptics.performHapticFeedback_CdsT49E(longPress_5zf0vsI);
        }
        return Unit.INSTANCE;
    }
}
