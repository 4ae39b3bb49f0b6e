/*
 * Coroutine body that deletes one file from a WallpaperFileStore. create copies the store, path
 * and caseIndex into a fresh task bound to a new continuation. invoke builds that copy and runs
 * its invokeSuspend at once with Unit, so the deletion happens on the calling thread before Unit
 * is returned. All three caseIndex branches take the same path: check the incoming result, then
 * call deleteFile(path). The body never returns COROUTINE_SUSPENDED, so callers always get Unit
 * back directly.
 */
package app.actions;

import app.coroutine.SuspendLambda2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.scope.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import brirevan.helpers.HomeUtils;

public final class CleanupTask extends SuspendLambda2 implements Function2<Object, Object, Object> {
    /**
     * Picks the switch branch in create, invoke and invokeSuspend. Any value other than 0 or 1
     * falls into the default branch, which create rebuilds with 2.
     */
    public final int caseIndex;
    public final WallpaperFileStore store;
    public final String path;

    public CleanupTask(WallpaperFileStore store, String path, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.store = store;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new CleanupTask(store, path, continuation, 0);
            case 1:
                return new CleanupTask(store, path, continuation, 1);
            default:
                return new CleanupTask(store, path, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (caseIndex) {
            case 0:
            {
                // A new instance is required because store, path and caseIndex are final. Running
                // the copy keeps this object reusable for later invocations.
                CleanupTask task = (CleanupTask) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1:
            {
                CleanupTask task = (CleanupTask) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default:
            {
                CleanupTask task = (CleanupTask) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwIfFailure runs before the deletion, so if it throws, deleteFile is never
                // reached and the file stays in place.
                HomeUtils.throwIfFailure(result);
                store.deleteFile(path);
                return Unit.INSTANCE;
            }
            case 1:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                store.deleteFile(path);
                return Unit.INSTANCE;
            }
            default:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                store.deleteFile(path);
                return Unit.INSTANCE;
            }
        }
    }
}
