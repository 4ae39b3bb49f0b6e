package app.ui.compose3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that never suspends. It fires one long-press haptic if longPressed is true when
 * it runs, and otherwise does nothing.
 */
public final class HapticLongPressEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HapticFeedback haptics;
    public final MutableState longPressed;

    public HapticLongPressEffect(HapticFeedback haptics, MutableState longPressed, Continuation continuation) {
        super(2, continuation);
        this.haptics = haptics;
        this.longPressed = longPressed;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new HapticLongPressEffect(haptics, longPressed, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Each invoke builds a fresh copy bound to the given continuation, so the same instance
        // can be launched again.
        HapticLongPressEffect effect = (HapticLongPressEffect)create((CoroutineScope)value, (Continuation)value2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        if ((Boolean) longPressed.getValue()) {
            haptics.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        return Unit.INSTANCE;
    }
}
