/*
 * Holds the suspended state of LibrarySetup.syncSystem: the setup inputs, a list of entries, the
 * resume value and a step label. It resumes by calling syncSystem with itself.
 */
package app.esde2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class ScanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SetupInputs inputs;
    public ArrayList entries;
    public final LibrarySetup setup;

    public ScanContinuation(LibrarySetup librarySetup, Continuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks this frame as resumed for syncSystem.
        label |= Integer.MIN_VALUE;
        return LibrarySetup.syncSystem(setup, null, this);
    }
}
