/*
 * Closeable holder of a name, a ValueHolder, a lazily created Session and a TransactionCallback;
 * close checks isInitialized first, so closing never forces the Session to be built.
 */
package app.cache.session;

import app.engine.Session;
import app.engine.ValueHolder;

import app.flow.TransactionCallback;

import kotlin.Lazy;

public final class CacheSession implements AutoCloseable {
    public String name;

    public ValueHolder store;

    public Lazy lazyValue;

    public TransactionCallback handle;
    @Override
    public final void close() throws Exception {
        Lazy lazy = lazyValue;
        // Only close the session if it was ever created.
        if (!lazy.isInitialized()) {
            return;
        }
        ((Session) lazy.getValue()).close();
    }
}
