package app.esde2;

import app.coroutine.ContextContinuation;

import java.util.List;

/**
 * Keeps refreshGamelists' path list between suspensions; the sign bit on label marks a resumption.
 */
public final class ListContinuation extends ContextContinuation {
    public List paths;
    public Object value;
    public int label;
    public final LibrarySetup setup;

    public ListContinuation(LibrarySetup librarySetup, ContextContinuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return LibrarySetup.refreshGamelists(setup, this);
    }
}
