/*
 * Predicate that is TRUE for destinations whose details key is missing from the owner's keyMap and
 * FALSE otherwise. Both modes run the same check, and owner must be set before invoke.
 */
package app.nav;

import navigation.NavDestination;

public final class NotInMapPredicate implements kotlin.jvm.functions.Function1 {
    public NavBackStack owner;
    public final int mode;

    public NotInMapPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        boolean result;
        int mode = this.mode;
        NavBackStack build = this.owner;
        switch (mode) {
            case 0: {
                NavDestination dest = (NavDestination) item;
                // The lookup uses the destination's details key, not the destination object.
                result = build.keyMap.containsKey(dest.details.key);
                break;
            }
            default: {
                NavDestination dest = (NavDestination) item;
                result = build.keyMap.containsKey(dest.details.key);
                break;
            }
        }
        return result ? Boolean.FALSE : Boolean.TRUE;
    }
}
