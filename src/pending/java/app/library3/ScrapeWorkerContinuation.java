/*
 * Suspension frame for ScrapeWorker.performScrape. invokeSuspend stores the resumed value, marks
 * label with its sign bit and re-enters performScrape with this frame as the sole argument.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jr.brian.frontend.scrape.ScrapeWorker;

public final class ScrapeWorkerContinuation extends ContinuationImpl {
    public final ScrapeWorker owner;
    public Object result;
    public int label;

    public ScrapeWorkerContinuation(ScrapeWorker scrapeWorker, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = scrapeWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performScrape(this);
    }
}
