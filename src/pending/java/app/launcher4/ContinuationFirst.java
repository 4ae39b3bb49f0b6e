package app.launcher4;

/**
 * Resume state for JingleLoader.play; the sign bit on label marks a resumed call.
 */
public final class ContinuationFirst extends bc.c_2 {

    public Object result;
    public int label;
    public final JingleLoader loader;

    public ContinuationFirst(JingleLoader jingleLoader, bc.c_2 continuation) {
        super(continuation);
        this.loader = jingleLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.play(null, this);
    }
}
