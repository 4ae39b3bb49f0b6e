/*
 * Callback that starts a MouseClickLambda coroutine in scope on the IO dispatcher, giving it
 * startValue and endValue. Kind 0 passes 0 as the last argument and any other kind passes 1.
 * invoke returns as soon as the coroutine is launched, without waiting for it.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchLambda implements Function0 {

    public final int kind;
    /**
     * scope and both float states must be set before invoke; they are read again on each call.
     */
    public CoroutineScope           scope;
    public MutableFloatState startValue;
    public MutableFloatState endValue;

    public ScopeLaunchLambda(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope scope = this.scope;
                MutableFloatState startValue = this.startValue;
                MutableFloatState endValue = this.endValue;
                CoroutineDispatcher key = Dispatchers.getDefault();
                // CoroutineStart.DEFAULT schedules the coroutine at once. The returned Job is not
                // kept, so the coroutine can only be cancelled through scope.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MouseClickLambda(startValue, endValue, null, 0));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = this.scope;
                MutableFloatState startValue = this.startValue;
                MutableFloatState endValue = this.endValue;
                CoroutineDispatcher key = Dispatchers.getDefault();
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MouseClickLambda(startValue, endValue, null, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
