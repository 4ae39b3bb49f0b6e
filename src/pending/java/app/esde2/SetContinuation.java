package app.esde2;

import app.coroutine.ContextContinuation;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Keeps forgetPath's loop position (iterator, step, seen set) between suspensions.
 */
public final class SetContinuation extends ContextContinuation {
    public Iterator iterator;
    public String path;
    public int label;
    public int step;
    public HashSet seen;
    public Object value;
    public final LibrarySetup setup;

    public SetContinuation(LibrarySetup librarySetup, ContextContinuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit on label tells forgetPath this call resumes.
        label |= Integer.MIN_VALUE;
        return LibrarySetup.forgetPath(setup, null, this);
    }
}
