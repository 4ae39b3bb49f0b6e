/*
 * Holds the suspended state of LibraryFolderBackup.backupStep: the resume value, a step label and
 * a saved detection result. On resume it re-enters backupStep with itself as the continuation.
 */
package app.esde2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetectContinuation extends ContinuationImpl {
    public Object inputValue;
    public int label;
    public Object detectResult;
    public final LibraryFolderBackup owner;

    public DetectContinuation(LibraryFolderBackup libraryFolderBackup, Continuation continuation) {
        super(continuation);
        this.owner = libraryFolderBackup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        inputValue = value;
        // Setting the sign bit lets backupStep recognise this frame as a resumed one rather than a
        // fresh call.
        label |= Integer.MIN_VALUE;
        return owner.backupStep(null, null, this);
    }
}
