/*
 * Forwards session lookup and keyed loads to the CacheStore held in delegate, which must be
 * assigned before either method is called.
 */
package app.cache.session;

import app.engine.Session;
import app.flow.CacheLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class CacheDelegate implements CacheProvider, CacheLoader {

    public CacheStore delegate;

    @Override
    public final Session getSession() {
        return delegate.session;
    }

    @Override
    public final Object load(String key, Function1 block, ContinuationImpl continuation) {
        return delegate.load(key, block, continuation);
    }
}
