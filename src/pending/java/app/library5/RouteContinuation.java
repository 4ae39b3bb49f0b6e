/*
 * Resumption frame for StorageUtils.fetchSuspending. On resume it records the result, sets the top
 * bit of label and re-enters the function. Every argument is null except this frame, so anything
 * the function needs must come from this frame.
 */
package app.library5;

import app.backup.SavedCollectionKey;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.storage.StorageUtils;

public final class RouteContinuation extends ContinuationImpl {
    public int label;
    public LibraryRepository routeState;
    public RouteFlow routeChanges;
    public SavedCollectionKey source;
    public Object result;

    public RouteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return StorageUtils.fetchSuspending(null, null, null, this);
    }
}
