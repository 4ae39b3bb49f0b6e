/*
 * Supplies a boxed number on each call. The no-argument form returns value divided by 100 as a
 * Float, so 250 yields 2.5, while the int form returns value unchanged as an Integer.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public int value;

    public ValueSupplier() {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.value / 100.0f);
            default:
                return Integer.valueOf(this.value);
        }
    }

    public ValueSupplier(int value) {
        this.kind = 1;
        this.value = value;
    }
}
