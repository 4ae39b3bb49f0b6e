/*
 * Wraps one Function0 so it can be passed around as a callback tagged with an integer kind. invoke
 * reads kind and action once, runs action and returns Unit. Kinds 18, 19 and 20 skip a null
 * action; every other kind runs it unconditionally. Callers construct the object with a kind and
 * must assign action before the first invoke.
 */
package ui.components.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    /**
     * Assigned after construction. Kinds 18, 19 and 20 tolerate it being null and then do nothing.
     * Every other kind dereferences it, including any value outside 0 to 28, and throws
     * NullPointerException if it was never set.
     */
    public Function0 action;
    /**
     * Fixed at construction. It decides only whether a null action is skipped, never which code
     * runs.
     */
    public final int kind;

    public ActionRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Both fields are copied into locals first, so the callback that runs is the one stored
        // when this call began.
        int i = this.kind;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function0.invoke();
                return Unit.INSTANCE;
            case 16:
                function0.invoke();
                return Unit.INSTANCE;
            case 17:
                function0.invoke();
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 to 20 may be built without an action. For example, kind 19 with action
                // still null returns Unit without calling anything.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 19:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 20:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                function0.invoke();
                return Unit.INSTANCE;
            case 23:
                function0.invoke();
                return Unit.INSTANCE;
            case 24:
                function0.invoke();
                return Unit.INSTANCE;
            case 25:
                function0.invoke();
                return Unit.INSTANCE;
            case 26:
                function0.invoke();
                return Unit.INSTANCE;
            case 27:
                function0.invoke();
                return Unit.INSTANCE;
            case 28:
                function0.invoke();
                return Unit.INSTANCE;
            // An unlisted kind such as 29 or -1 behaves like kinds 0 to 17 and needs a non-null
            // action.
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
