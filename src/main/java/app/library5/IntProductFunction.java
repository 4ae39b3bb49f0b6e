/*
 * A Function1 whose result depends only on its two mutable fields: variant 0 returns their product
 * and any other variant returns the negated product, while the argument only has to be an Integer.
 */
package app.library5;

public final class IntProductFunction implements kotlin.jvm.functions.Function1 {
    public int base;
    public int factor;
    public final int variant;

    public IntProductFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: base 3 and factor 4 give 12 in variant 0 and (-3)*4 = -12 otherwise; the int
        // product wraps on overflow.
        switch (this.variant) {
            case 0:
                int i = this.base;
                int i2 = this.factor;
                ((Integer) obj).intValue();
                return Integer.valueOf(i * i2);
            default:
                int i3 = this.base;
                int i4 = this.factor;
                ((Integer) obj).intValue();
                return Integer.valueOf((-i3) * i4);
        }
    }
}
