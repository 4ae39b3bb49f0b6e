/*
 * Coroutine context element with a mutable owner field. fold applies the operation once to this
 * element, while get, minusKey and plus are handed to AppUtils.
 */
package app.cache.session;

import app.ui.support.AppUtils;

import common.PathFactory;

import app.coroutine.context.CoroutineContext;
import app.coroutine.context.Element;
import app.coroutine.context.Key;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine context element that carries the [CacheStore] owner reference.
 */
public final class CacheContextElement implements Element {

    /**
     * getKey always returns this one static instance, so every CacheContextElement shares the same
     * key.
     */
    public static final PathFactory KEY = new PathFactory(11);
    /**
     * No constructor here sets it, so it stays null until assigned.
     */
    public CacheStore owner;

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(Key key) {
        return AppUtils.get(this, key);
    }

    @Override
    public final Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return AppUtils.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plus(this, context);
    }
}
