package app.esde2;

import app.coroutine.ContextContinuation;
import app.esde.EsdeAltEmulatorResult;
import app.esde.EsdeImportSummary;

/**
 * Keeps importAll's detection, alternate-emulator result and summary between suspensions.
 */
public final class DetectionContinuation extends ContextContinuation {
    public EsdeDetection detection;
    public EsdeAltEmulatorResult altResult;
    public EsdeImportSummary summary;
    public Object value;
    public int label;
    public final LibrarySetup setup;

    public DetectionContinuation(LibrarySetup librarySetup, ContextContinuation continuation) {
        super(continuation);
        this.setup = librarySetup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit on label tells importAll this call resumes.
        label |= Integer.MIN_VALUE;
        return setup.importAll(this);
    }
}
