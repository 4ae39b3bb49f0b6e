/*
 * Provides one shared UpdateController, built by the supplier on the first controller() call and
 * returned unchanged on every later call.
 */
package app.datahost;

import app.theme3.CompositionValueSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class UpdateControllerKt {
    public static final Lazy controllerLazy;

    static {
        controllerLazy = LazyKt.lazy(new CompositionValueSupplier(7));
    }

    public static final UpdateController controller() {
        return (UpdateController) controllerLazy.getValue();
    }
}
