/*
 * Suspension frame for MediaScraper.scrapeMedia. Its fields keep the game entry, input URL,
 * accumulator, result list and source across a suspension. result takes the resumed value, and
 * invokeSuspend re-enters scrapeMedia with this frame.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.library2.GameEntity;

import java.util.LinkedHashMap;
import java.util.List;

public final class ScrapeContinuation extends ContinuationImpl {
    public GameEntity entry;
    public String inputUrl;
    public LinkedHashMap accumulator;
    public List resultList;
    public ScrapeSource source;
    public final MediaScraper owner;
    public Object result;
    public int label;

    public ScrapeContinuation(MediaScraper mediaScraper, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = mediaScraper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label, leaving the lower resume-point bits as they are.
        this.label |= Integer.MIN_VALUE;
        return MediaScraper.scrapeMedia(this.owner, null, null, null, null, this);
    }
}
