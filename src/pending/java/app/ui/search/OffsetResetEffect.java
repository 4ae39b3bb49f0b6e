/*
 * Coroutine body that puts the two offset states back to the given starting X and Y, but only when
 * the boolean state reads false at the moment it runs. When the state reads true, the offsets stay
 * as they are. It does not suspend, and invoke runs a fresh copy made by create for each call.
 */
package app.ui.search;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class OffsetResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Starting X and Y that the reset writes back. They are fixed at construction.
     */
    public final float $initialX;
    public final float $initialY;
    public final MutableState $resetEnabled;
    public final MutableFloatState $this_onSizeChanged;
    public final MutableFloatState $this_onSizeChanged2;

    public OffsetResetEffect(float f, float f2, MutableState mutableState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, Continuation continuation) {
        super(2, continuation);
        this.$initialX = f;
        this.$initialY = f2;
        this.$resetEnabled = mutableState;
        this.$this_onSizeChanged = mutableFloatState;
        this.$this_onSizeChanged2 = mutableFloatState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All five captured values are carried over, so every run resets to the same starting
        // point.
        return new OffsetResetEffect(this.$initialX, this.$initialY, this.$resetEnabled, this.$this_onSizeChanged, this.$this_onSizeChanged2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OffsetResetEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure is rethrown before any offset is touched.
        ResultKt.throwOnFailure(obj);
        // Read only to make sure the dialog file's statics are initialized.
        Set items = SearchDialogKt.items;
        // The reset happens on false, not on true; a true value keeps the current offsets.
        if (!((Boolean) this.$resetEnabled.getValue()).booleanValue()) {
            this.$this_onSizeChanged.setFloatValue(this.$initialX);
            this.$this_onSizeChanged2.setFloatValue(this.$initialY);
        }
        return Unit.INSTANCE;
    }
}
