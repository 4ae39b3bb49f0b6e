/*
 * A Function1 with two variants over one PlayerSource: variant 0 is a DisposableEffect body that
 * returns a DisposeDispatcher bound to the source, and any other variant takes a Context and
 * returns the source's current value.
 */
package app.library5;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import app.ui.DisposeDispatcher;
import app.actions.PlayerState;

import java.lang.invoke.VarHandle;

public final class ContextEffect implements kotlin.jvm.functions.Function1 {
    public PlayerSource source;
    public final int variant;

    public ContextEffect(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        PlayerSource playerSource = this.source;
        switch (i) {
            case 0:
                ((DisposableEffectScope) obj).getClass();
                DisposeDispatcher disposeDispatcher = new DisposeDispatcher(25);
                disposeDispatcher.source = playerSource;
                // The fence orders the write of source before the dispatcher is returned, so a
                // reader on another thread sees the field already set.
                VarHandle.storeStoreFence();
                return disposeDispatcher;
            default:
                Context context = (Context) obj;
                context.getClass();
                // Casts the source to PlayerState, so a source of any other type throws
                // ClassCastException.
                return ((PlayerState) playerSource).current;
        }
    }
}
