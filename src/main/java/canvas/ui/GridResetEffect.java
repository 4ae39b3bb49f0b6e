/*
 * A coroutine body that runs to completion without suspending and keeps a showing flag and a
 * scroll index in step with an enabled switch and a grid's loading state. create copies the six
 * captured values into a fresh instance bound to the given continuation, and invoke builds that
 * instance and runs invokeSuspend on it directly. The MutableState and MutableIntState objects are
 * shared with whoever built the effect, so both writes here are visible to that caller.
 */
package canvas.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.launcher.model.CanvasUiState;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Clears the showing flag when disabled; otherwise shows it and resets the scroll index when loading is done. */
public final class GridResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean autoScroll;
    public final MutableState isShowing;
    public final State isLoading;
    public final State gridState;
    public final MutableIntState scrollIndex;

    public GridResetEffect(boolean enabled, boolean autoScroll, MutableState isShowing, State isLoading, State gridState, MutableIntState scrollIndex, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.autoScroll = autoScroll;
        this.isShowing = isShowing;
        this.isLoading = isLoading;
        this.gridState = gridState;
        this.scrollIndex = scrollIndex;
    }

    @Override
    public final Continuation create(Object scope, Continuation synthetic) {
        boolean value = this.enabled;
        boolean wEnabled = this.autoScroll;
        MutableState sink = this.isShowing;
        State cursor = this.isLoading;
        State opaque = this.gridState;
        MutableIntState index = this.scrollIndex;
        return new GridResetEffect(value, wEnabled, sink, cursor, opaque, index, synthetic);
    }

    @Override
    public final Object invoke(Object scope, Object delegate) {
        // The run happens on the copy, not the receiver; invoke returns Unit, as invokeSuspend
        // does on every path.
        GridResetEffect target = (GridResetEffect) create((CoroutineScope) scope, (Continuation) delegate);
        Unit c = Unit.INSTANCE;
        target.invokeSuspend(c);
        return c;
    }

    @Override
    public final Object invokeSuspend(Object body) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any state is touched.
        HomeUtils.throwIfFailure(body);
        Object blob;

        // The enabled check comes first, so a disabled effect clears the flag even while loading.
        if (!this.enabled) {
            MutableState buffer = this.isShowing;
            blob = Boolean.FALSE;
            buffer.setValue(blob);
        } else if (((Boolean) this.isLoading.getValue()).booleanValue() || ((CanvasUiState) this.gridState.getValue()).getPageIndex() == -1 || !this.autoScroll || ((Boolean) this.isShowing.getValue()).booleanValue()) {
        } else {
            // Reached only when enabled, not loading, pageIndex is not -1, autoScroll is on and
            // the flag is false. For example, enabled=true, loading=false, pageIndex=2,
            // autoScroll=true and showing=false reset the index to 0. A flag that is already true
            // is left alone, so later runs do not reset the index again.
            MutableState defaultValue = this.isShowing;
            MutableIntState integer = this.scrollIndex;
            // The index is written before the flag, so the flag never reads true while an old
            // index is still stored.
            integer.setIntValue(0);
            defaultValue.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
