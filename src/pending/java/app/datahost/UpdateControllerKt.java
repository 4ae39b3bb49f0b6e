package app.datahost;

import app.theme3.CompositionValueSupplier;

public abstract class UpdateControllerKt {
    public static final vb.n_2 controllerLazy;

    static {
        controllerLazy = new vb.n_2(new CompositionValueSupplier(7));
    }

    /**
     * Every call returns the instance held by controllerLazy, so all callers share one controller
     * state.
     */
    public static final UpdateController controller() {
        return (UpdateController) controllerLazy.getValue();
    }
}
