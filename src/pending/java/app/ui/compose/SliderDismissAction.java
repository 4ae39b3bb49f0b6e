package app.ui.compose;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Reports the dragged value, clears $isDragging, then calls $onDismiss, in that order. $onDismiss
 * must always be set.
 */
public final class SliderDismissAction implements t8.a_2 {
    public final int $id;
    public MutableFloatState $dragValue;
    public t8.c_2 $onValueChangeFinished;
    public t8.a_2 $onDismiss;
    public MutableState $isDragging;

    public SliderDismissAction(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        // Other ids skip the report when $onValueChangeFinished is null. Id 0 calls it
        // unconditionally, so it must be set there.
        switch (this.$id) {
            default: {
                t8.c_2 onValueChangeFinished = this.$onValueChangeFinished;
                t8.a_2 onDismiss = this.$onDismiss;
                FloatState dragValue = this.$dragValue;
                MutableState isDragging = this.$isDragging;
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke(Float.valueOf(dragValue.getFloatValue()));
                }
                isDragging.setValue(false);
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        t8.c_2 onValueChangeFinished = this.$onValueChangeFinished;
        t8.a_2 onDismiss = this.$onDismiss;
        FloatState dragValue = this.$dragValue;
        MutableState isDragging = this.$isDragging;
        onValueChangeFinished.invoke(Float.valueOf(dragValue.getFloatValue()));
        isDragging.setValue(false);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
