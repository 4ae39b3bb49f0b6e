/*
 * Handles a picked color by launching a coroutine in the captured scope. The coroutine runs
 * ColorSelectionSuspendLambda with the color, the storage host, the index, both strings and both
 * callbacks. The call itself returns Unit at once, without waiting for that work.
 */
package app.ui.dialog;

import androidx.compose.ui.graphics.Color;

import app.launcher4.BackgroundStorageHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorChangeHandler implements Function1 {
    public CoroutineScope $scope;
    public BackgroundStorageHost $state;
    public int $colorIndex;
    public String $title;
    public String $subtitle;
    public Function2 $onColorSelected;
    public Function0 $onDismiss;

    @Override
    public final Object invoke(Object value) {
        // The argument must be a boxed Color, and any other type throws ClassCastException; the
        // packed long value is what the selection work receives.
        long color = ((Color) value).unbox_impl();
        // Launches the color selection work in the captured scope
        ColorSelectionSuspendLambda selection = new ColorSelectionSuspendLambda(color, this.$state, this.$colorIndex, this.$title, this.$subtitle, this.$onColorSelected, this.$onDismiss, null);
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> selection.invoke(continuation));
        return Unit.INSTANCE;
    }
}
