package app.ui.screens;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Launches a MouseClickLambda in scope and returns at once without waiting for it. Kind 0 passes 0
 * to it and any other kind passes 1; both share the same two float states.
 */
public final class ScopeLaunchLambda implements Function0 {

    public final int kind;
    public e9.z_2           scope;
    public MutableFloatState startValue;
    public MutableFloatState endValue;

    public ScopeLaunchLambda(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                e9.z_2 scope = this.scope;
                MutableFloatState startValue = this.startValue;
                MutableFloatState endValue = this.endValue;
                CoroutineDispatcher key = e9.l0_2.a;
                e9.c0_2.y(scope, Dispatchers.getIO(), new MouseClickLambda(startValue, endValue, null, 0), 2);
                return Unit.INSTANCE;
            }
            default: {
                e9.z_2 scope = this.scope;
                MutableFloatState startValue = this.startValue;
                MutableFloatState endValue = this.endValue;
                CoroutineDispatcher key = e9.l0_2.a;
                e9.c0_2.y(scope, Dispatchers.getIO(), new MouseClickLambda(startValue, endValue, null, 1), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
