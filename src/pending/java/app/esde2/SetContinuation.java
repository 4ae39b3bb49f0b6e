/*
 * Holds the suspended state of LibrarySetup.forgetPath. It keeps an iterator, the current path, a
 * set of seen values, a step counter, the resume value and a label, and resumes by calling
 * forgetPath with itself.
 */
package app.esde2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashSet;
import java.util.Iterator;

public final class SetContinuation extends ContinuationImpl {
    public Iterator iterator;
    public String path;
    public int label;
    public int step;
    public HashSet seen;
    public Object value;
    public final LibrarySetup setup;

    public SetContinuation(LibrarySetup librarySetup, Continuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks this frame as resumed for forgetPath.
        label |= Integer.MIN_VALUE;
        return LibrarySetup.forgetPath(setup, null, this);
    }
}
