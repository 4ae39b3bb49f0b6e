/*
 * Shared one-argument function that converts any number to an int and divides it by four,
 * truncating toward zero: 10 gives 2, -10 gives -2.
 */
package app.ui.recentapps;

import kotlin.jvm.functions.Function1;

public final class DivideByFourFunction implements Function1 {
    public static final DivideByFourFunction INSTANCE = new DivideByFourFunction();

    @Override
    public final Object invoke(Object p0) {
        return ((Number) p0).intValue() / 4;
    }
}
