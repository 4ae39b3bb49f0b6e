/*
 * Adapts a stored no-argument action into a no-argument callback whose return value depends on
 * kind. invoke reads action once and calls it exactly once on every path. It then returns Unit for
 * most kinds, Boolean true for kinds 12 and 13, or a clamped Float for kind 14. The action field
 * must be assigned before invoke runs, while kind is fixed at construction.
 */
package app.ui.compose;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    // Selects what is returned after the wrapped action runs.
    public final int kind;
    /**
     * Must be set before invoke, and it is read into a local at the start of each call, so
     * reassigning it takes effect on the next call.
     */
    public kotlin.jvm.functions.Function0 action;

    public ActionWrapper(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function0 a = action;
        // Any kind without its own case, including negative values and values above 28, takes the
        // default branch, which behaves like the Unit-returning kinds.
        switch (kind) {
            case 0: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                a.invoke();
                // Returns the boxed Boolean true after the action runs, so callers receive true
                // whatever the action itself returned.
                return true;
            }
            case 13: {
                a.invoke();
                return true;
            }
            case 14: {
                // Clamps the supplied value to the range 0..1.
                float v = ((Number) a.invoke()).floatValue();
                // The action's result must be a Number or the cast above throws
                // ClassCastException. NaN fails both this test and the one below, so it is
                // returned unchanged.
                if (v < 0.0f) {
                    v = 0.0f;
                }
                // Worked values: 1.7 becomes 1.0 here, -0.3 becomes 0.0 on the line above, and
                // 0.42 passes through as 0.42.
                float r = v > 1.0f ? 1.0f : v;
                return Float.valueOf(r);
            }
            case 15: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
