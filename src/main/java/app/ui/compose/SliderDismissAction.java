/*
 * Ends a slider drag as a no-argument callback. It reports the current $dragValue to
 * $onValueChangeFinished, sets $isDragging to false, and then calls $onDismiss, in that order. Id
 * 0 calls the finish callback without a null check, while any other id skips it when it is null.
 */
package app.ui.compose;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderDismissAction implements Function0 {
    public final int $id;
    public MutableFloatState $dragValue;
    public Function1 $onValueChangeFinished;
    public Function0 $onDismiss;
    public MutableState $isDragging;

    public SliderDismissAction(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            default: {
                Function1 onValueChangeFinished = this.$onValueChangeFinished;
                Function0 onDismiss = this.$onDismiss;
                FloatState dragValue = this.$dragValue;
                MutableState isDragging = this.$isDragging;
                // Only this branch tolerates a missing finish callback; $onDismiss and both states
                // must still be set.
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke(Float.valueOf(dragValue.getFloatValue()));
                }
                isDragging.setValue(false);
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Function1 onValueChangeFinished = this.$onValueChangeFinished;
        Function0 onDismiss = this.$onDismiss;
        FloatState dragValue = this.$dragValue;
        MutableState isDragging = this.$isDragging;
        // Id 0 requires a non-null callback, because it is invoked unchecked before the drag state
        // is cleared.
        onValueChangeFinished.invoke(Float.valueOf(dragValue.getFloatValue()));
        isDragging.setValue(false);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
