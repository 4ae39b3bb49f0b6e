/*
 * Holds the state of GameArtFetcher.downloadArt while it is suspended. The L$ fields keep a
 * string, a visibility, a list and scrape choices, and label records the resume point.
 * invokeSuspend stores the resume value, sets label's top bit and calls downloadArt again with
 * this object.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.library3.ScrapeChoices;

import java.util.ArrayList;

public final class ItemsLoadContinuation extends ContinuationImpl {
    public String L$0;
    public LibraryVisibility L$1;
    public ArrayList L$2;
    public ScrapeChoices L$3;
    public int label;
    public final GameArtFetcher this$0;
    public Object result;

    public ItemsLoadContinuation(GameArtFetcher gameArtFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = gameArtFetcher;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadArt(null, this);
    }
}
