/*
 * Holds the suspended state of LibrarySetup.refreshGamelists: a list of paths, the resume value
 * and a step label. It resumes by calling the static refreshGamelists with itself.
 */
package app.esde2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public List paths;
    public Object value;
    public int label;
    public final LibrarySetup setup;

    public ListContinuation(LibrarySetup librarySetup, Continuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks this frame as resumed for refreshGamelists.
        label |= Integer.MIN_VALUE;
        return LibrarySetup.refreshGamelists(setup, this);
    }
}
