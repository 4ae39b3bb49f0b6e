/*
 * Cleanup handle returned from a Compose disposable effect: the $type chosen at construction picks
 * one undo action, and dispose runs it on the two captured objects. Many cases remove a listener,
 * observer, frame callback, receiver or animation from the object that holds it. Case 3 instead
 * lowers a shared count and detaches insets handling only when the count reaches zero. The default
 * case reports each entry of a back stack state as finished to a navigator. Both captured fields
 * must be set before dispose runs.
 */
package app.core;

import android.content.Context;
import android.view.Choreographer;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import app.home.tasks.FpsFrameCallback;
import app.ui.screens.PlayingStateListener;
import app.ui.screens.ResumeEffectObserver;

import c0.e3_2;

import java.util.Iterator;
import java.util.WeakHashMap;

import androidx.compose.foundation.text.TextLinkScope;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;

public final class EffectDisposer implements DisposableEffectResult {
    /**
     * Object the cleanup acts on, such as a lifecycle owner, context, choreographer, player or
     * transition; its cast depends on $type, and a mismatched type throws ClassCastException.
     */
    public Object lambda$0;
    /**
     * Item removed from lambda$0, or in case 8 the interaction source; it is also cast according
     * to $type.
     */
    public Object lambda$1;
    // Selects which cleanup dispose runs.
    public final int $type;

    public EffectDisposer(int i) {
        this.$type = i;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.$type) {
            case 0:
                ((LifecycleOwner) this.lambda$0).getLifecycle().removeObserver((LifecycleEventHandler) this.lambda$1);
                return;
            case 1:
                ((Context) this.lambda$0).unregisterReceiver((BroadcastHandler) this.lambda$1);
                return;
            case 2:
                ((Choreographer) this.lambda$0).removeFrameCallback((FpsFrameCallback) this.lambda$1);
                return;
            case 3:
                e3_2 holder = (e3_2) this.lambda$0;
                View view = (View) this.lambda$1;
                // holder.u drops by one on each dispose. For example, with u at 2 the first
                // dispose leaves 1 and changes nothing. The second reaches 0 and removes the
                // insets listener, the insets animation callback and the attach-state listener.
                int remaining = holder.u - 1;
                holder.u = remaining;
                if (remaining == 0) {
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    view.setWindowInsetsAnimationCallback(null);
                    view.removeOnAttachStateChangeListener(holder.v);
                    return;
                }
                return;
            case 4:
                ((e.c_2) this.lambda$0).b((d.g_2) this.lambda$1);
                return;
            case 5:
                ((e.c_2) this.lambda$0).b((d.h_2) this.lambda$1);
                return;
            case 6:
                ((g0.n1_2) this.lambda$0).d.j(this.lambda$1);
                return;
            case 7:
                ((LifecycleOwner) this.lambda$0).getLifecycle().removeObserver((LifecycleEventHandler) this.lambda$1);
                return;
            case 8:
                // A pending value is wrapped in PressInteraction.Cancel and passed to lambda$1 when that is
                // non-null. The state is then cleared so a second dispose sends nothing.
                MutableState mutableState = (MutableState) this.lambda$0;
                PressInteraction.Press enter = (PressInteraction.Press) mutableState.getValue();
                if (enter != null) {
                    PressInteraction.Cancel exit = new PressInteraction.Cancel(enter);
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.lambda$1;
                    if (interactionSource != null) {
                        interactionSource.tryEmit(exit);
                    }
                    mutableState.setValue(null);
                    return;
                }
                return;
            case 9:
                ((TextLinkScope) this.lambda$0).c.remove((Function1) this.lambda$1);
                return;
            case 10:
                ((LifecycleOwner) this.lambda$0).getLifecycle().removeObserver((c.d_2) this.lambda$1);
                return;
            case 11:
                ((LifecycleOwner) this.lambda$0).getLifecycle().removeObserver((ResumeEffectObserver) this.lambda$1);
                return;
            case 12:
                ((ExoPlayer) this.lambda$0).removeListener((PlayingStateListener) this.lambda$1);
                return;
            case 13:
                ((LifecycleOwner) this.lambda$0).getLifecycle().removeObserver((c.d_2) this.lambda$1);
                return;
            case 14:
                InfiniteTransition infiniteTransition = (InfiniteTransition) this.lambda$0;
                InfiniteTransition.TransitionAnimationState animation = (InfiniteTransition.TransitionAnimationState) this.lambda$1;
                // Drops the animation state from the infinite transition's collection a; cases 15
                // to 17 likewise remove a child transition or an animation state from a
                // transition.
                infiniteTransition.a.remove(animation);
                return;
            case 15:
                Transition transition = (Transition) this.lambda$0;
                Transition childTransition = (Transition) this.lambda$1;
                transition.j.remove(childTransition);
                return;
            case 16:
                Transition transition2 = (Transition) this.lambda$0;
                Transition.DeferredAnimation o1_2Var = (Transition.DeferredAnimation) this.lambda$1;
                transition2.getClass();
                // The deferred animation may have no data yet; when it is null there is no
                // animation state to remove, so dispose does nothing.
                Transition.DeferredAnimation.DeferredAnimationData n1_2Var = (Transition.DeferredAnimation.DeferredAnimationData) o1_2Var.b.getValue();
                if (n1_2Var != null) {
                    Transition.TransitionAnimationState r1Var = n1_2Var.b;
                    transition2.i.remove(r1Var);
                    return;
                }
                return;
            case 17:
                Transition transition3 = (Transition) this.lambda$0;
                Transition.TransitionAnimationState r1Var2 = (Transition.TransitionAnimationState) this.lambda$1;
                transition3.i.remove(r1Var2);
                return;
            case 18:
                ((NavBackStackEntry) this.lambda$0).i.j.removeObserver((LifecycleEventObserver) this.lambda$1);
                return;
            default:
                // Reached for 19 and any other value outside 0 to 18: each back stack entry in the
                // state's current list goes to onTransitionComplete, so an empty list does
                // nothing.
                Iterator it = ((Iterable) ((State) this.lambda$0).getValue()).iterator();
                while (it.hasNext()) {
                    ((ComposeNavigator) this.lambda$1).onTransitionComplete((NavBackStackEntry) it.next());
                }
                return;
        }
    }
}
