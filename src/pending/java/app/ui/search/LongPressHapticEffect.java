/*
 * Coroutine body that fires a long-press haptic once if the long-pressed state holds true at the
 * moment it runs. It does not suspend and returns Unit. Each invoke builds a new instance through
 * create, bound to the passed continuation, and runs invokeSuspend on it with Unit.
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

public final class LongPressHapticEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HapticFeedback $haptics;
    public final MutableState $isLongPressed;

    public LongPressHapticEffect(HapticFeedback hapticFeedback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$haptics = hapticFeedback;
        this.$isLongPressed = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the haptics and state are carried into the copy; the scope object passed in is
        // ignored.
        return new LongPressHapticEffect(this.$haptics, this.$isLongPressed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LongPressHapticEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no feedback is played in that case.
        ResultKt.throwOnFailure(obj);
        Set items = SearchDialogKt.items;
        // This is a single read with no waiting: a false value ends the body with no feedback.
        if (((Boolean) this.$isLongPressed.getValue()).booleanValue()) {
            int longPress_5zf0vsI = HapticFeedbackType.Companion.getLongPress_5zf0vsI();
            this.$haptics.performHapticFeedback_CdsT49E(longPress_5zf0vsI);
        }
        return Unit.INSTANCE;
    }
}
