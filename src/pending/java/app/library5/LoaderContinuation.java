/*
 * Continuation frame for ArtworkLoader.loadArtwork, with fields that hold that suspend function's
 * working values across suspensions.
 */
package app.library5;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public List pending;
    public u.i_2 owner;
    public Object accumulator;
    public Function2 action;
    public LibrarySource source;
    public Iterator iterator;
    public String key;
    public Object result;
    public int label;
    public final ArtworkLoader host;

    public LoaderContinuation(ArtworkLoader host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as a resumption, so loadArtwork is
        // re-entered with null arguments and this frame as its continuation.
        this.label |= 0x80000000;
        return host.loadArtwork(null, null, null, null, this);
    }
}
