/*
 * Wraps a factory provider so that its first result is created once and returned by every later
 * get. A sentinel marks the empty state, so a null result is cached too. The factory reference is
 * dropped after the first creation.
 */
package inject;

public final class CachingProvider implements AppProvider {
    public static final Object uninitialized = new Object();
    public volatile Object value;
    public volatile AppProvider factory;

    public CachingProvider(AppProvider factory) {
        this.value = uninitialized;
        this.factory = factory;
    }

    public static AppProvider wrap(AppProvider factory) {
        // A provider that already caches is returned as is, so wrapping twice adds no second
        // layer.
        return factory instanceof CachingProvider ? factory : new CachingProvider(factory);
    }

    @Override
    public final Object get() {
        Object object = this.value;
        if (object == uninitialized) {
            synchronized (this) {
                object = this.value;
                if (object == uninitialized) {
                    object = this.factory.get();
                    // If factory.get re-entered this get on the same thread, the inner call has
                    // already stored a value. A different object here would mean two instances
                    // exist, so the call fails.
                    Object leakedValue = this.value;
                    if (leakedValue != uninitialized && leakedValue != object) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + leakedValue + " & " + object + ". This is likely due to a circular dependency.");
                    }
                    this.value = object;
                    this.factory = null;
                }
            }
        }
        return object;
    }
}
