/*
 * Flow collector that turns each emitted value into a new coroutine in scope. Kind 0 expects
 * CardFileMove values and launches BelneRiaCoroutine; other kinds expect numbers and launch
 * PlayerEffects with the int value. Both paths are given the shared Animatable and source state.
 */
package app.library5;

import androidx.compose.runtime.State;

import app.obsanix.BelneRiaCoroutine;
import app.ui.compose2.PlayerEffects;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.animation.core.Animatable;

public final class StateEmitter implements FlowCollector {
    public CoroutineScope scope;
    public Animatable state;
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
                // emit only launches the coroutine and returns Unit without waiting, so the
                // upstream keeps emitting while earlier launches may still be running on the same
                // Animatable.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BelneRiaCoroutine(cardFileMove, this.state, this.sourceState, null, 16));
                unit = Unit.INSTANCE;
                break;
            default:
                // intValue truncates a non-integral number, so 2.7 becomes 2.
                int value = ((Number) obj).intValue();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerEffects(this.state, value, this.sourceState, null, 10));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
