/*
 * Forwards each emitted flow value to callback, converting it to Float in branch 0 and casting it
 * to SliderValue otherwise, and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

import app.colorpicker.slider.SliderValue;

/**
 * Flow collector that forwards each emitted value to {@code callback}.
 */
public final class ValueCollector implements FlowCollector {
    public final int branch;
    /**
     * Must be assigned before the first emit.
     */
    public Function1 callback;

    public ValueCollector(int i) {
        this.branch = i;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.branch) {
            case 0:
                // Any Number is accepted; for example, the Integer 5 arrives as 5.0f. A non-Number
                // throws ClassCastException.
                callback.invoke(new Float(((Number) value).floatValue()));
                break;
            default:
                callback.invoke((SliderValue) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
