package app.esde2;

import app.coroutine.ContextContinuation;

/**
 * Keeps hasEntryForPath's name and path between suspensions; the sign bit on label marks a
 * resumption.
 */
public final class PathContinuation extends ContextContinuation {
    public String name;
    public String path;
    public Object value;
    public int label;
    public final LibrarySetup setup;

    public PathContinuation(LibrarySetup librarySetup, ContextContinuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return LibrarySetup.hasEntryForPath(setup, null, this);
    }
}
