/*
 * Holds the suspended state of LibrarySetup.hasEntryForPath: a name, a path, the resume value and
 * a step label. It resumes by calling hasEntryForPath with itself.
 */
package app.esde2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PathContinuation extends ContinuationImpl {
    public String name;
    public String path;
    public Object value;
    public int label;
    public final LibrarySetup setup;

    public PathContinuation(LibrarySetup librarySetup, Continuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks this frame as resumed for hasEntryForPath.
        label |= Integer.MIN_VALUE;
        return LibrarySetup.hasEntryForPath(setup, null, this);
    }
}
