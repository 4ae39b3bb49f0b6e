/*
 * Writes $value into $dragValue and updates $isDragging: id 0 sets it to false and any other id
 * sets it to true; both states must be assigned before invoke is called.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int $id;
    public float $value;
    public MutableState $isDragging;
    public MutableFloatState $dragValue;

    public StateSetterAction(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            default: {
                this.$isDragging.setValue(true);
                this.$dragValue.setFloatValue(this.$value);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Id 0 ends the drag but still stores the value.
        this.$isDragging.setValue(false);
        this.$dragValue.setFloatValue(this.$value);
        return Unit.INSTANCE;
    }
}
