package app.cache.session;

import app.engine.Session;

/**
 * Interface that exposes a getSession method.
 */
public interface CacheProvider {
    /**
     * CacheDelegate answers with the session of its CacheStore.
     */
    Session getSession();
}
