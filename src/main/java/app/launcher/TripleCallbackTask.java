/*
 * A Function0 task that passes three stored strings to one of the three-argument callbacks on
 * owner.watcher and then returns Unit. id 1 uses localFolderHandler, 2 uses repoHandler and 3 uses
 * folderCallback; 0 and any other id use jingleListener. A callback that is still null is skipped,
 * and the strings are dropped without any error. All fields must be assigned before invoke, since
 * a null owner throws when watcher is read.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TripleCallbackTask implements Function0 {
    /**
     * Fixed at construction; any value other than 1, 2 or 3 behaves like 0.
     */
    public final int id;
    /**
     * arg1, arg2 and arg3 go to the callback in that order and are not checked, so nulls pass
     * through as they are.
     */
    public String arg1;
    public String arg2;
    public String arg3;
    public EsdeEventDispatcher owner;

    public TripleCallbackTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                EsdeEventDispatcher esdeEventDispatcher = this.owner;
                String str = this.arg1;
                String str2 = this.arg2;
                String str3 = this.arg3;
                Function3 composeLambdaHost = esdeEventDispatcher.watcher.jingleListener;
                // Example: with id 0 and jingleListener null, invoke does nothing and still
                // returns Unit.
                if (composeLambdaHost != null) {
                    composeLambdaHost.invoke(str, str2, str3);
                }
                break;
            case 1:
                EsdeEventDispatcher esdeEventDispatcher2 = this.owner;
                String str4 = this.arg1;
                String str5 = this.arg2;
                String str6 = this.arg3;
                MusicCallbacks musicCallbacks = esdeEventDispatcher2.watcher;
                Function3 gameLaunchCallback = musicCallbacks.localFolderHandler;
                if (gameLaunchCallback != null) {
                    gameLaunchCallback.invoke(str4, str5, str6);
                }
                break;
            case 2:
                EsdeEventDispatcher esdeEventDispatcher3 = this.owner;
                String str7 = this.arg1;
                String str8 = this.arg2;
                String str9 = this.arg3;
                MusicCallbacks musicCallbacks2 = esdeEventDispatcher3.watcher;
                Function3 gameLaunchCallback2 = musicCallbacks2.repoHandler;
                if (gameLaunchCallback2 != null) {
                    gameLaunchCallback2.invoke(str7, str8, str9);
                }
                break;
            case 3:
                EsdeEventDispatcher esdeEventDispatcher4 = this.owner;
                String str10 = this.arg1;
                String str11 = this.arg2;
                String str12 = this.arg3;
                MusicCallbacks musicCallbacks3 = esdeEventDispatcher4.watcher;
                Function3 composeLambda9 = musicCallbacks3.folderCallback;
                if (composeLambda9 != null) {
                    composeLambda9.invoke(str10, str11, str12);
                }
                break;
            default:
                // An id outside 0 to 3, such as 7, lands here and does exactly what id 0 does.
                EsdeEventDispatcher esdeEventDispatcher5 = this.owner;
                String str13 = this.arg1;
                String str14 = this.arg2;
                String str15 = this.arg3;
                Function3 composeLambdaHost2 = esdeEventDispatcher5.watcher.jingleListener;
                if (composeLambdaHost2 != null) {
                    composeLambdaHost2.invoke(str13, str14, str15);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
