/*
 * Predicate that is TRUE for string keys not found in the source's keys and FALSE for keys found
 * there. Both modes run the same check, and source must be set before invoke.
 */
package app.nav;

import navigation.DragState;

public final class NotInSetPredicate implements kotlin.jvm.functions.Function1 {
    public DragState source;
    public final int mode;

    public NotInSetPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        boolean result;
        int mode = this.mode;
        DragState state = this.source;
        switch (mode) {
            case 0: {
                String key = (String) item;
                // keys() is called again on every invocation, so each test sees the set as it is
                // at that moment.
                result = state.keys().contains(key);
                break;
            }
            default: {
                String key = (String) item;
                result = state.keys().contains(key);
                break;
            }
        }
        return result ? Boolean.FALSE : Boolean.TRUE;
    }
}
