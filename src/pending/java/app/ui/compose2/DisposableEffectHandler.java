/*
 * One-argument callback with two uses chosen by kind. Kind 0 publishes a received HistoryState as
 * the playback queue's state and sets the holder's focusedName to true. Other kinds act as a
 * disposable-effect body that returns a DisposeDispatcher bound to the holder.
 */
package app.ui.compose2;

import androidx.compose.runtime.DisposableEffectScope;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.DisposeDispatcher;

public final class DisposableEffectHandler implements Function1 {

    public FocusController holder;

    public final int kind;

    public DisposableEffectHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                final HistoryState beforeNow = (HistoryState) scope;
                final FocusController focusController = this.holder;
                // Rejects a null state before the shared queue state is overwritten.
                beforeNow.getClass();
                PlaybackQueue.INSTANCE.getQueueState().setValue(beforeNow);
                focusController.focusedName.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                final DisposableEffectScope live = (DisposableEffectScope) scope;
                live.getClass();
                final DisposeDispatcher capture = new DisposeDispatcher(6);
                capture.target = this.holder;
                // The store-store fence orders the write of target before the dispatcher is
                // returned, so any code that receives the object sees target already set.
                VarHandle.storeStoreFence();
                return capture;
            }

        }
    }
}
