/*
 * Forwards a drag gesture to the input service as a pair of joystick-style axis values. Run as a
 * coroutine body, it reads the current drag mode from dragState and measures the distance between
 * startOffset and the current dragOffset. It scales and clamps that distance and sends it to
 * either the primary or the secondary axes through InputHolder. Mode 0 always targets the primary
 * axes, mode 1 the secondary axes, and in mode 2 invertAxes picks. invoke builds a fresh copy
 * through create and runs invokeSuspend once, which finishes without suspending.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import app.launcher4.ChangeEvent;
import input.shizuku.InputHolder;
import brirevan.helpers.HomeUtils;
import brian.home.IInputService;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The captured values are final and copied unchanged into every instance create makes, so each run
 * uses the same start point but reads both State holders afresh.
 */
public final class DragInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its value is cast to ChangeEvent, and only ordinals 0 to 2 are handled.
     */
    public final State dragState;
    /**
     * Holds the current pointer Offset or null; when it is null, that run sends no axes at all.
     */
    public final MutableState dragOffset;
    /**
     * Offset in packed form, with the float bits of x in the high 32 bits and of y in the low 32
     * bits, decoded below with Float.intBitsToFloat.
     */
    public final long startOffset;
    /**
     * Read only in mode 2, where true sends to the primary axes and false to the secondary ones;
     * its value must be a Boolean because it is unboxed directly.
     */
    public final MutableState invertAxes;

    public DragInputCoroutine(State dragState, MutableState dragOffset, long startOffset, MutableState invertAxes, Continuation continuation) {
        super(2, continuation);
        this.dragState = dragState;
        this.dragOffset = dragOffset;
        this.startOffset = startOffset;
        this.invertAxes = invertAxes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State state = this.dragState;
        MutableState mutableState = this.dragOffset;
        long offset = this.startOffset;
        MutableState mutableState2 = this.invertAxes;
        return new DragInputCoroutine(state, mutableState, offset, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        DragInputCoroutine coroutine = (DragInputCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(obj);
        // Dispatch goes by the enum's ordinal rather than by the constant, so reordering
        // ChangeEvent's constants changes which axes receive input.
        int ordinal = ((ChangeEvent) this.dragState.getValue()).ordinal();
        MutableState mutableState = this.dragOffset;
        long start = this.startOffset;
        // Each branch sends the distance from the current offset to the start point,
        // scaled by 1/100 and clamped to [-1, 1] on both axes.
        if (ordinal == 0) {
            Offset offset = (Offset) mutableState.getValue();
            if (offset != null) {
                long packedValue = offset.unbox_impl();
                // Start minus current, so the vector points back toward the start: with start
                // (300, 200) and pointer (250, 350), x is 50 and y is -150, which become 0.5 and
                // -1.0 after dividing by 100 and clamping.
                float x = Float.intBitsToFloat((int) (start >> 32)) - Float.intBitsToFloat((int) (packedValue >> 32));
                float y = Float.intBitsToFloat((int) (start & 0xffffffffL)) - Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
                // A drag of 100 px or more from the start saturates an axis at plus or minus 1.
                float clampedX = RangesKt.coerceIn(x / 100.0f, -1.0f, 1.0f);
                float clampedY = RangesKt.coerceIn(y / 100.0f, -1.0f, 1.0f);
                IInputService inputService = InputHolder.service;
                InputHolder.sendPrimaryAxes(clampedX, clampedY);
            }
        } else if (ordinal == 1) {
            Offset offset2 = (Offset) mutableState.getValue();
            if (offset2 != null) {
                long packedValue2 = offset2.unbox_impl();
                float x2 = Float.intBitsToFloat((int) (start >> 32)) - Float.intBitsToFloat((int) (packedValue2 >> 32));
                float y2 = Float.intBitsToFloat((int) (start & 0xffffffffL)) - Float.intBitsToFloat((int) (packedValue2 & 0xffffffffL));
                float clampedX2 = RangesKt.coerceIn(x2 / 100.0f, -1.0f, 1.0f);
                float clampedY2 = RangesKt.coerceIn(y2 / 100.0f, -1.0f, 1.0f);
                IInputService inputService2 = InputHolder.service;
                InputHolder.sendSecondaryAxes(clampedX2, clampedY2);
            }
        } else {
            // Ordinals above 2 throw NoWhenBranchMatchedException instead of returning the unit value.
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            // Mode 2 differs from modes 0 and 1 only in that this flag decides the target axes.
            if (((Boolean) this.invertAxes.getValue()).booleanValue()) {
                Offset offset3 = (Offset) mutableState.getValue();
                if (offset3 != null) {
                    long packedValue3 = offset3.unbox_impl();
                    float x3 = Float.intBitsToFloat((int) (start >> 32)) - Float.intBitsToFloat((int) (packedValue3 >> 32));
                    float y3 = Float.intBitsToFloat((int) (start & 0xffffffffL)) - Float.intBitsToFloat((int) (packedValue3 & 0xffffffffL));
                    float clampedX3 = RangesKt.coerceIn(x3 / 100.0f, -1.0f, 1.0f);
                    float clampedY3 = RangesKt.coerceIn(y3 / 100.0f, -1.0f, 1.0f);
                    IInputService inputService3 = InputHolder.service;
                    InputHolder.sendPrimaryAxes(clampedX3, clampedY3);
                }
            } else {
                Offset offset4 = (Offset) mutableState.getValue();
                if (offset4 != null) {
                    long packedValue4 = offset4.unbox_impl();
                    float x4 = Float.intBitsToFloat((int) (start >> 32)) - Float.intBitsToFloat((int) (packedValue4 >> 32));
                    float y4 = Float.intBitsToFloat((int) (start & 0xffffffffL)) - Float.intBitsToFloat((int) (packedValue4 & 0xffffffffL));
                    float clampedX4 = RangesKt.coerceIn(x4 / 100.0f, -1.0f, 1.0f);
                    float clampedY4 = RangesKt.coerceIn(y4 / 100.0f, -1.0f, 1.0f);
                    IInputService inputService4 = InputHolder.service;
                    InputHolder.sendSecondaryAxes(clampedX4, clampedY4);
                }
            }
        }
        // Reached for every handled mode, including the null-offset cases, so the coroutine
        // completes at once without suspending.
        return Unit.INSTANCE;
    }
}
