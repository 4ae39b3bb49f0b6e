package app.launcher4;

/**
 * Resume state for loadFolder; tag survives suspensions, and the sign bit on label marks a resume.
 */
public final class ContinuationFifth extends bc.c_2 {

    public String tag;
    public Object result;
    public int label;
    public final BackgroundStorageHost owner;

    public ContinuationFifth(BackgroundStorageHost backgroundStorageHost, bc.c_2 continuation) {
        super(continuation);
        this.owner = backgroundStorageHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFolder(0, null, null, this);
    }
}
