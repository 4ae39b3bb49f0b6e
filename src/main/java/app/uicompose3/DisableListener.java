package app.uicompose3;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder of registered callbacks, written from its one caller: the disposer
 * {@code app.ui.ListenerDisposer} kind 6 takes its listener out of {@link #callbacks} when the
 * effect that registered it leaves the composition.
 */
public final class DisableListener {

    public final Callbacks callbacks = new Callbacks();

    /** The registered callbacks, in registration order. */
    public static final class Callbacks {
        private final List<Object> registered = new ArrayList<>();

        /** Takes the callback out; one that is not registered is ignored. */
        public void unregister(Object callback) {
            registered.remove(callback);
        }
    }
}
