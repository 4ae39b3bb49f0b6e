/*
 * Combines two no-argument callbacks into one: invoking it runs first, then second, and returns
 * Unit. The kind number chosen at construction selects a switch branch. Every branch, including
 * default for values outside 0 to 26, makes the same two calls in the same order, so kind does not
 * change the result. Both callbacks are public mutable fields set after construction, so they must
 * be assigned before the first invoke.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final public class ChainedAction implements Function0 {

    /**
     * Set once at construction and never changed. Any int is accepted, since default catches every
     * value the cases do not list.
     */
    public final int kind;

    /**
     * Runs before second on every invoke. If it is null, a NullPointerException is thrown and
     * second does not run.
     */
    public Function0 first;
    /**
     * Runs only after first returns normally. If first throws, the exception leaves invoke and
     * this callback is skipped.
     */
    public Function0 second;

    public ChainedAction(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit.INSTANCE rather than either callback's result, so whatever first and second
     * return is dropped.
     */
    @Override
    public final Object invoke() {
        // Example: kind 3 and kind 99 both call first.invoke() and then second.invoke(); 99 gets
        // there through default.
        switch (this.kind) {
            case 0:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 1:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 2:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 3:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 4:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 5:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 6:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 7:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 8:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 9:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 10:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 11:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 12:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 13:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 14:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 15:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 16:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 17:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 18:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 19:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 20:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 21:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 22:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 23:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 24:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 25:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 26:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            default:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
        }
    }
}
