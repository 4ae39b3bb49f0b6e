/*
 * Holds the suspended state of LibrarySetup.importAll between steps. It keeps a detection, an
 * alternative-emulator result, an import summary, the resume value and a step label, and resumes
 * by calling importAll with itself.
 */
package app.esde2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.esde.EsdeAltEmulatorResult;
import app.esde.EsdeImportSummary;

public final class DetectionContinuation extends ContinuationImpl {
    public EsdeDetection detection;
    public EsdeAltEmulatorResult altResult;
    public EsdeImportSummary summary;
    public Object value;
    public int label;
    public final LibrarySetup setup;

    public DetectionContinuation(LibrarySetup librarySetup, Continuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit lets importAll recognise this frame as a resumed one.
        label |= Integer.MIN_VALUE;
        return setup.importAll(this);
    }
}
