/*
 * Zero-argument action that marks a lookup as started and, when the size state is still null and
 * the loading flag is false, sets loading and launches fetchSizeCoroutine in the given scope. The
 * coroutine gets the shared callback plus the same sizeState and loading objects that the guard
 * reads.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts a size lookup at most once at a time; both modes run fetchSizeCoroutine.
 */
public final class LaunchOnceAction implements Function0 {
	public CoroutineScope scope;
	/**
	 * Set to true on every invoke, even when no lookup is launched.
	 */
	public MutableState started;
	/**
	 * Holds a nullable Long, and null means no size is known yet, so a lookup may start.
	 */
	public MutableState sizeState;
	/**
	 * Must hold a non-null Boolean, because the guard unboxes it.
	 */
	public MutableState loading;
	public Function1 callback;
	public final int mode;

	public LaunchOnceAction(int mode) {
		this.mode = mode;
	}

	// Launches the lookup only when no size is known yet and none is already loading.
	@Override
	public final Object invoke() {
		switch (mode) {
			case 0: {
				CoroutineScope scope = this.scope;
				MutableState started = this.started;
				MutableState sizeState = this.sizeState;
				MutableState loading = this.loading;
				Function1 callback = this.callback;
				// Started is recorded before the guard, so it becomes true even when a size
				// already exists or a lookup is running.
				started.setValue(Boolean.TRUE);
				if (((Long) sizeState.getValue()) == null && !((Boolean) loading.getValue())) {
					// Loading is set before the launch, so a second invoke while the coroutine
					// runs fails the guard instead of starting another lookup.
					loading.setValue(Boolean.TRUE);
					BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (receiver, continuation) -> FetchSizeCoroutineKt.fetchSizeCoroutine(callback, sizeState, loading, (Continuation) continuation));
				}
				return Unit.INSTANCE;
			}
			default: {
				CoroutineScope scope2 = this.scope;
				MutableState started = this.started;
				MutableState sizeState = this.sizeState;
				MutableState loading = this.loading;
				Function1 callback = this.callback;
				started.setValue(Boolean.TRUE);
				if (((Long) sizeState.getValue()) == null && !((Boolean) loading.getValue())) {
					loading.setValue(Boolean.TRUE);
					BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (receiver, continuation) -> FetchSizeCoroutineKt.fetchSizeCoroutine(callback, sizeState, loading, (Continuation) continuation));
				}
				return Unit.INSTANCE;
			}
		}
	}
}
