/*
 * Int callbacks over one shared MutableIntState, with kind choosing how the argument is read.
 * Kinds 3 and 6 take a packed IntSize and store its height. Every other kind stores the incoming
 * Integer. Each call returns Unit, and state must be assigned before invoke().
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import jr.brian.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MutableIntStateSetter implements Function1 {
    public final int kind;
    public MutableIntState state;

    /**
     * Leaves state unset, so the caller must assign it before the first call.
     */
    public MutableIntStateSetter(int i) {
        this.kind = i;
    }

    /**
     * Builds the kind-9 setter with its state in one step, so no later field assignment is needed.
     */
    public MutableIntStateSetter(MutableIntState mutableIntState) {
        this.kind = 9;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = this.state;
        switch (kind) {
            case 0:
                int intValue = (Integer) obj;
                MutableSharedFlow eventFlow = MainActivity.VIDEO_EVENTS_FLOW;
                mutableIntState.setIntValue(intValue);
                return unit;
            case 1:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 2:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 3:
                // height part of the packed size
                mutableIntState.setIntValue((int) (((IntSize) obj).unbox_impl() & 4294967295L));
                return unit;
            case 4:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 5:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 6:
                // Kind 6 reads the size exactly as kind 3 does.
                mutableIntState.setIntValue((int) (((IntSize) obj).unbox_impl() & 4294967295L));
                return unit;
            case 7:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 8:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 9:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            case 10:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
            // Kinds 0 to 2, 4, 5, 7 to 10 and any unlisted kind all unbox an Integer, so a null or
            // non-Integer argument throws.
            default:
                mutableIntState.setIntValue((Integer) obj);
                return unit;
        }
    }
}
