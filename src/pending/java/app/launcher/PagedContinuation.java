package app.launcher;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link EsdeCleanupRunner#refreshLandatro}.
 */
public final class PagedContinuation extends ContinuationImpl {
    public String currentKey;
    public Iterator iterator;
    public String key;
    public Object result;
    public int label;
    public final EsdeCleanupRunner playbackController;

    public PagedContinuation(EsdeCleanupRunner playbackController, ContinuationImpl uncompletedContinuation) {
        super(uncompletedContinuation);
        this.playbackController = playbackController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so refreshLandatro reuses this continuation
        // instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return playbackController.refreshLandatro((String) null, this);
    }
}
