/*
 * Starts an InputSendCoroutine on the IO dispatcher with the two float states. It uses mode 0 for
 * id 0 and mode 1 for every other id, and returns at once without waiting for the coroutine. The
 * scope and both states must be assigned before invoke, because they are read and handed to the
 * coroutine on each call.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import coroutine.DefaultDispatchers;
import dispatch.DispatcherHolder;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;

public final class FloatStateLaunchAction implements Function0 {
    public CoroutineScope scope;
    public MutableFloatState floatStateFirst;
    public MutableFloatState floatStateSecond;
    public final int id;

    public FloatStateLaunchAction(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                CoroutineScope coroutineScope = this.scope;
                MutableFloatState firstState = this.floatStateFirst;
                MutableFloatState secondState = this.floatStateSecond;
                DispatcherHolder dispatchers = DefaultDispatchers.resolved;
                // Mask 2 leaves only the start argument at its default, so the given IO dispatcher
                // becomes the coroutine's context.
                BuildersKt.launch$default(coroutineScope, Dispatchers.getIO(), null, new InputSendCoroutine(firstState, secondState, null, 0), 2, null);
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = this.scope;
                MutableFloatState firstState = this.floatStateFirst;
                MutableFloatState secondState = this.floatStateSecond;
                DispatcherHolder dispatchers = DefaultDispatchers.resolved;
                // Same launch as case 0 except for the mode argument 1.
                BuildersKt.launch$default(coroutineScope, Dispatchers.getIO(), null, new InputSendCoroutine(firstState, secondState, null, 1), 2, null);
                return unit;
            }
        }
    }
}
