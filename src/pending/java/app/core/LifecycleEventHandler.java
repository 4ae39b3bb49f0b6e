/*
 * Reacts to lifecycle events, with kind choosing what the target field holds and how it is driven.
 * Kind 0 notifies an AppsSortOrder on resume. Kind 1 publishes each event's target state to a
 * MutableStateFlow. Kind 2 plays or pauses an ExoPlayer on resume and pause. Kind 3 turns state
 * saving on at start and off at stop. Any other kind forwards the new state to a NavController and
 * its back-stack entries. target must be set to the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.home.AppsSortOrder;
import androidx.navigation.NavController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    /**
     * Holds a different type for each kind; it is cast on every event.
     */
    public Object target;
    public final int kind;

    public LifecycleEventHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                AppsSortOrder appsSortOrder = (AppsSortOrder) target;
                // Only ON_RESUME reaches the sort-order holder; every other event returns without
                // effect.
                if (event == Lifecycle.Event.ON_RESUME) {
                    appsSortOrder.onResume();
                    return;
                }
                return;
            case 1:
                // mirrors the lifecycle's state into the state flow
                ((MutableStateFlow) target).setValue(event.getTargetState());
                return;
            case 2:
                Player player = (ExoPlayer) target;
                // ON_RESUME starts playback and ON_PAUSE pauses it; events such as ON_STOP or
                // ON_DESTROY leave the player as it is.
                switch (event) {
                    case ON_RESUME:
                        player.play();
                        return;
                    case ON_PAUSE:
                        player.pause();
                        return;
                    default:
                        return;
                }
            case 3:
                SavedStateRegistryImpl savedStateRegistry = (SavedStateRegistryImpl) target;
                if (event == Lifecycle.Event.ON_START) {
                    // isAllowingSavingState stays true from ON_START until ON_STOP, and other events leave it
                    // unchanged.
                    savedStateRegistry.setAllowingSavingState$savedstate_release(true);
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        savedStateRegistry.setAllowingSavingState$savedstate_release(false);
                        return;
                    }
                    return;
                }
            default:
                // Stores the new state on the controller first; the entries are updated only when
                // the controller's field c is non-null.
                NavController controller = (NavController) target;
                controller.q = event.getTargetState();
                if (controller.c != null) {
                    // Iterates a copy of the list, so changes made to the original while entries
                    // update cannot break the loop.
                    java.util.Iterator it = CollectionsKt.toMutableList(controller.f).iterator();
                    while (it.hasNext()) {
                        NavBackStackEntry backStackEntry = (NavBackStackEntry) it.next();
                        backStackEntry.getClass();
                        z2.c_2 entryState = backStackEntry.i;
                        entryState.getClass();
                        // Each entry gets the same target state in two places, and then b() is
                        // called on its state holder.
                        entryState.a.e = event.getTargetState();
                        entryState.d = event.getTargetState();
                        entryState.b();
                    }
                    return;
                }
                return;
        }
    }
}
