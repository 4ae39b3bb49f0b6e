package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume state for JingleLoader.loadImage.
 */
public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final JingleLoader loader;

    public ResultContinuation(JingleLoader jingleLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = jingleLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadImage = this.loader.loadImage(null, null, this);
        // A suspension marker passes through unchanged; any finished value goes through vb.l_2.a
        // first.
        return loadImage == CoroutineSingletons.COROUTINE_SUSPENDED ? loadImage : vb.l_2.a(loadImage);
    }
}
