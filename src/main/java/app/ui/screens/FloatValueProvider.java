/*
 * Supplies a Float on demand as a Function0, reading the public value field at each invoke so
 * later writes to it are seen.
 */
package app.ui.screens;

import app.display.FocusUtilsKt;
import kotlin.jvm.functions.Function0;

public final class FloatValueProvider implements Function0 {
    public Float value;
    // Selects which value this instance provides.
    public final int variant;

    public FloatValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Float value = this.value;
        switch (variant) {
            case 0:
                // Variant 0 passes value to coerceIn with bounds 0.0f and 1.0f and returns its
                // result.
                return FocusUtilsKt.coerceIn(value, 0.0f, 1.0f);
            default:
                // Any other variant maps a null value to 0.0f; the float is boxed back to Float as
                // the return.
                return value != null ? value.floatValue() : 0.0f;
        }
    }
}
