/*
 * Coroutine body that empties the disk cache of a Coil ImageLoader. It is launched as a
 * two-argument suspend function: invoke receives the scope and the continuation, create builds a
 * fresh instance bound to the same loader, and invokeSuspend does the work in one pass with no
 * suspension point. Every mode takes the same path, and mode only survives as a copied field.
 */
package app.ui.search;

import coil.ImageLoader;
import coil.disk.DiskCache;

import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DiskCacheClearer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int mode;
    public final ImageLoader imageLoader;

    /**
     * The arity 2 passed to super matches the scope-plus-continuation shape that invoke expects.
     */
    public DiskCacheClearer(ImageLoader imageLoader, Continuation cont, int mode) {
        super(2, cont);
        this.mode = mode;
        this.imageLoader = imageLoader;
    }

    /**
     * Copies the loader and mode into a new instance for each run. Modes 0 to 2 are kept and
     * anything else becomes 3, so mode 9 turns into mode 3, which reaches the same default branch.
     * The value argument is not used.
     */
    @Override public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                return new DiskCacheClearer(imageLoader, completion, 0);
            case 1:
                return new DiskCacheClearer(imageLoader, completion, 1);
            case 2:
                return new DiskCacheClearer(imageLoader, completion, 2);
            default:
                return new DiskCacheClearer(imageLoader, completion, 3);
        }
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException.
     * The new instance is started with Unit as its resume value.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((DiskCacheClearer) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DiskCacheClearer) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DiskCacheClearer) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DiskCacheClearer) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override public final Object invokeSuspend(Object $result) {
        switch (mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through HomeUtils.throwIfFailure before the cache is
                // touched.
                HomeUtils.throwIfFailure($result);
                DiskCache diskCache = imageLoader.getDiskCache();
                // A loader built without a disk cache yields null here. The coroutine then
                // completes with null instead of Unit, and nothing is cleared.
                if (diskCache == null) {
                    return null;
                }
                // Removes every entry from the disk cache on whichever dispatcher the caller
                // launched on.
                diskCache.clear();
                return Unit.INSTANCE;
                case 1:
                    CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    HomeUtils.throwIfFailure($result);
                    DiskCache diskCache2 = imageLoader.getDiskCache();
                    if (diskCache2 == null) {
                        return null;
                    }
                    diskCache2.clear();
                    return Unit.INSTANCE;
                case 2:
                    CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    HomeUtils.throwIfFailure($result);
                    DiskCache diskCache3 = imageLoader.getDiskCache();
                    if (diskCache3 == null) {
                        return null;
                    }
                    diskCache3.clear();
                    return Unit.INSTANCE;
                default:
                   CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    HomeUtils.throwIfFailure($result);
                    DiskCache diskCache4 = imageLoader.getDiskCache();
                    if (diskCache4 == null) {
                        return null;
                    }
                    diskCache4.clear();
                    return Unit.INSTANCE;
        }
    }
}
