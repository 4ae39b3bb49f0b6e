/*
 * Runs as a disposable-effect body: it stores the focus requester in the shared map under its
 * index and returns a FocusRequesterDisposable bound to the same map and index, so leaving the
 * effect removes that entry again.
 */
package app.ui.compose3;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusRequester;

import java.lang.invoke.VarHandle;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FocusRequesterRegistration implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        final DisposableEffectScope scope = (DisposableEffectScope) arg;
        scope.getClass();
        final Map requesters = this.requesters;
        final int index = this.index;
        // The map holds one requester per index; a second put with the same index replaces the
        // first.
        requesters.put(Integer.valueOf(index), this.focusRequester);
        final FocusRequesterDisposable disposable = new FocusRequesterDisposable();
        disposable.key = requesters;
        disposable.index = index;
        VarHandle.storeStoreFence();
        return disposable;
    }

    public int index;
    public Map requesters;
    public FocusRequester focusRequester;
}
