/*
 * Holds Kotlin function callbacks that the EsdeEventDispatcher tasks reach through its watcher
 * field. Any of them may be null; PathCallbackTask and TripleCallbackTask check for null before
 * calling.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MusicCallbacks {
    public Function1 mediaPathSetter;
    public Function3 jingleListener;
    public Function3 localFolderHandler;
    public Function3 repoHandler;
    public Function0 scanHandler;
    public Function1 pathCallback;
    public Function3 folderCallback;
}
