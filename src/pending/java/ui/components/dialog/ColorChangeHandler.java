/*
 * One-argument callback that takes a Compose Color and unboxes it to its packed long. It then
 * launches a ColorArgbEffect coroutine in the captured scope, passing that color and the captured
 * state, index, title, message and both callbacks.
 */
package ui.components.dialog;

import androidx.compose.ui.graphics.Color;
import app.launcher.AppTools;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorChangeHandler implements Function1 {
    public String message;
    public CoroutineScope scope;
    public AppTools colorState;
    public String title;
    public Function2 onResult;
    public int index;
    public Function0 onDismiss;

    @Override
    public final Object invoke(Object obj) {
        long colorValue = ((Color) obj).unbox_impl();
        // launch returns at once, so the effect runs after invoke returns, and it is cancelled
        // together with scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorArgbEffect(colorValue, this.colorState, this.index, this.title, this.message, this.onResult, this.onDismiss, null));
        return Unit.INSTANCE;
    }
}
