/*
 * Calls its factory the first time value holds the uninitialized sentinel, caches the result and
 * drops the factory. Both fields are public and start null, so callers set them before this lazy
 * path runs.
 */
package inject;

import brian.home.SwitchingProvider;

public final class DeferredProvider implements AppProvider {
    public static final Object uninitialized = new Object();
    public volatile SwitchingProvider factory;
    public volatile Object value;

    @Override
    public final Object get() {
        Object localValue = this.value;
        if (localValue == uninitialized) {
            SwitchingProvider factory = this.factory;
            if (factory == null) {
                return this.value;
            }
            localValue = factory.get();
            this.value = localValue;
            this.factory = null;
        }
        return localValue;
    }
}
