package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Holds captured arguments and forwards them to the matching static target. */
public final class y1 implements AsyncFunction {
    public int b;
    public long c;

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // The list comes from the preceding future's result, while b and c are captured before it
        // completes.
        return MediaSession.Callback.a(this.b, this.c, (List) obj);
    }
}
