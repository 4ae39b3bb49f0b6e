/*
 * Maps one argument to a result chosen by kind: a package name from an AppInfo, the negation of an
 * Integer, Unit after a type check, or whether the argument is null.
 */
package app.ui.compose;

public final class SaverDispatcher implements kotlin.jvm.functions.Function1 {
    // Selects which conversion is applied to the argument.
    public final int kind;

    public SaverDispatcher(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                app.model2.AppInfo info = (app.model2.AppInfo) p1;
                return info.getPackageName();
            }
            case 1: {
                // 5 maps to -5, while Integer.MIN_VALUE overflows on negation and maps to itself.
                int value = ((Integer) p1).intValue();
                return Integer.valueOf(-value);
            }
            case 2: {
                int value = ((Integer) p1).intValue();
                return Integer.valueOf(-value);
            }
            case 3: {
                // The cast only checks the type: a null passes, and a wrong type throws
                // ClassCastException.
                app.model2.AppInfo info = (app.model2.AppInfo) p1;
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                app.jalvotec.PinnedRomInfo info = (app.jalvotec.PinnedRomInfo) p1;
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                app.jalvotec.PinnedRomInfo info = (app.jalvotec.PinnedRomInfo) p1;
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                return Boolean.valueOf(p1 == null);
            }
            // Kind 6 and every kind above 7 or below 0 end here.
            default:
                throw new IllegalArgumentException("SaverDispatcher has no kind " + kind);
        }
    }
}
