/*
 * Carries a Mutex, a path, a JingleSource and a JingleEntry for EsdeCleanupRunner.collectEntries
 * between suspensions. On resumption it stores the result, sets the sign bit of label to mark a
 * resumption, and re-enters collectEntries with itself.
 */
package app.launcher;

import app.model.JingleEntry;
import app.setup.JingleSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class PlaybackContinuation extends ContinuationImpl {
    public Mutex item;
    public String path;
    public JingleSource source;
    public JingleEntry state;
    public Object suspendResult;
    public int label;
    public final EsdeCleanupRunner manager;

    public PlaybackContinuation(EsdeCleanupRunner esdeCleanupRunner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = esdeCleanupRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.label |= Integer.MIN_VALUE;
        return EsdeCleanupRunner.collectEntries(this.manager, null, this);
    }
}
