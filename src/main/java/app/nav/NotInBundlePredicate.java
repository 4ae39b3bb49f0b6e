/*
 * Predicate that answers TRUE for string keys the bundle does not contain and FALSE for keys it
 * does. Every mode runs the same check, and bundle must be set before invoke.
 */
package app.nav;

import android.os.Bundle;

public final class NotInBundlePredicate implements kotlin.jvm.functions.Function1 {
    public Bundle bundle;
    public final int mode;

    public NotInBundlePredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        boolean result;
        int mode = this.mode;
        Bundle bundle = this.bundle;
        switch (mode) {
            case 0: {
                String key = (String) item;
                result = bundle.containsKey(key);
                break;
            }
            default: {
                String key = (String) item;
                result = bundle.containsKey(key);
                break;
            }
        }
        // The boxed result is the negation of containsKey.
        return result ? Boolean.FALSE : Boolean.TRUE;
    }
}
