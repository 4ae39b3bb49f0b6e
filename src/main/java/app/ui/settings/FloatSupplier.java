/*
 * Returns the current value field, boxed as a Float, each time it is invoked.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public float value;

    public final Object invoke() {
        return Float.valueOf(this.value);
    }
}
