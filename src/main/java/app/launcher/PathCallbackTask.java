/*
 * A Function0 task that hands the stored path to a path callback on owner.watcher and then returns
 * Unit. The id picks the callback: 1 uses pathCallback, while 0 and every other id use
 * mediaPathSetter. owner and path must be assigned before invoke; a null owner throws. A null
 * callback is skipped, so running the task before a callback is registered has no effect and the
 * path is lost.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PathCallbackTask implements Function0 {
    /**
     * Chooses the callback; values other than 0 and 1 act exactly like 0.
     */
    public final int id;
    public EsdeEventDispatcher owner;
    public String path;

    public PathCallbackTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                EsdeEventDispatcher esdeEventDispatcher = this.owner;
                String str = this.path;
                Function1 dispatchLambda2 = esdeEventDispatcher.watcher.mediaPathSetter;
                // The path is passed unchecked, so a null path reaches the callback as null.
                if (dispatchLambda2 != null) {
                    dispatchLambda2.invoke(str);
                    break;
                }
                break;
            case 1:
                EsdeEventDispatcher esdeEventDispatcher2 = this.owner;
                String str2 = this.path;
                MusicCallbacks musicCallbacks = esdeEventDispatcher2.watcher;
                Function1 homeScreenLambda = musicCallbacks.pathCallback;
                if (homeScreenLambda != null) {
                    homeScreenLambda.invoke(str2);
                    break;
                }
                break;
            default:
                EsdeEventDispatcher esdeEventDispatcher3 = this.owner;
                String str3 = this.path;
                Function1 dispatchLambda3 = esdeEventDispatcher3.watcher.mediaPathSetter;
                if (dispatchLambda3 != null) {
                    dispatchLambda3.invoke(str3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
