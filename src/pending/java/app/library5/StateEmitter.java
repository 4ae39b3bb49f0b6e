package app.library5;

import androidx.compose.runtime.State;

import app.obsanix.BelneRiaCoroutine;
import app.ui.compose2.PlayerEffects;
import uc.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/**
 * Kind 0 expects CardFileMove values and any other kind expects Number values; another type throws
 * ClassCastException. Each emission builds a new coroutine object sharing the same state and
 * sourceState.
 */
public final class StateEmitter implements FlowCollector {
    public CoroutineScope scope;
    public u.b_2 state;
    public State sourceState;
    public final int kind;

    public StateEmitter(int kind) {
        this.kind = kind;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        switch (kind) {
            case 0:
                CardFileMove cardFileMove = (CardFileMove) obj;
                uc.a0_2.A(this.scope, null, null, new BelneRiaCoroutine(cardFileMove, this.state, this.sourceState, null, 16), 3);
                unit = Unit.INSTANCE;
                break;
            default:
                // A non-integral Number is truncated by intValue.
                int value = ((Number) obj).intValue();
                uc.a0_2.A(this.scope, null, null, new PlayerEffects(this.state, value, this.sourceState, null, 10), 3);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
