package inject;

import javax.inject.Provider;

/**
 * Provider of injected instances.
 *
 * @param <T> type injected by provider
 */
public interface AppProvider<T> extends Provider<T> {
}
