/*
 * Undoes one registration when Compose disposes an effect: owner holds the object something was
 * registered with, listener holds what was registered, and kind picks the matching unregister
 * call. A caller builds the instance with a kind, then fills owner and listener before returning
 * it from a DisposableEffect. dispose casts both fields to the types that kind expects, so a
 * mismatch throws ClassCastException. Most kinds only remove an observer, display listener,
 * receiver or cache entry; kinds 15 and 28 also reset press and input-layer state.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.display.DisplayManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;


import app.backdrop.tone.CacheHolder;
import app.input.InputHints;
import app.input.CanvasFolderSheets;
import app.input.JarnInputState;
import app.landatro.JingleLifecycleObserver;
import app.keyboard.VolumeObserver;
import app.refresh.indicator.ColorTheme;
import app.scroll.DisplayChangeListener;
import app.ui.ResumeStateObserver;
import app.ui.search.PlayerLifecycleObserver;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

public final class ListenerDisposer implements DisposableEffectResult {

    /**
     * Fixed at construction; any value not listed in the switch, such as 3 or 25, reaches the
     * default ContentResolver branch.
     */
    public final int kind;
    /**
     * Public and non-final so the creator can assign it after construction; it must be set before
     * dispose runs, or the cast in the chosen branch fails.
     */
    public Object listener;
    /**
     * The registration target that listener is removed from; each branch casts it to a different
     * type, for example LifecycleOwner, ExoPlayer, DisplayManager or Context.
     */
    public Object owner;

    public ListenerDisposer(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Compose calls dispose when the effect leaves composition or its keys change, so each
        // branch must reverse exactly the registration its kind was made for.
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.owner;
                lifecycleOwner.getLifecycle().removeObserver((ResumeStateObserver) this.listener);
                break;
            case 1:
                ExoPlayer exoPlayer = (ExoPlayer) this.owner;
                exoPlayer.removeListener((PlayerListener) this.listener);
                break;
            case 2:
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.owner;
                lifecycleOwner2.getLifecycle().removeObserver((JingleLifecycleObserver) this.listener);
                break;
            case 7:
                DisplayManager displayManager = (DisplayManager) this.owner;
                displayManager.unregisterDisplayListener((DisplayChangeListener) this.listener);
                break;
            case 10:
                Context context = (Context) this.owner;
                context.unregisterReceiver((android.content.BroadcastReceiver) this.listener);
                break;
            case 11:
                LifecycleOwner lifecycleOwner4 = (LifecycleOwner) this.owner;
                lifecycleOwner4.getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) this.listener);
                break;
            case 13:
                LifecycleOwner lifecycleOwner5 = (LifecycleOwner) this.owner;
                lifecycleOwner5.getLifecycle().removeObserver((PlayerLifecycleObserver) this.listener);
                break;
            case 14:
                LifecycleOwner lifecycleOwner6 = (LifecycleOwner) this.owner;
                lifecycleOwner6.getLifecycle().removeObserver((PlayerLifecycleObserver) this.listener);
                break;
            case 15:
                MutableState mutableState = (MutableState) this.owner;
                Object obj15 = this.listener;
                // Kind 15: owner's state holds the press still in progress, or null when there is
                // none; emitting Cancel for it tells collectors of the interaction source that the
                // press ended without a release.
                PressInteraction.Press hoverInteraction = (PressInteraction.Press) mutableState.getValue();
                if (hoverInteraction != null) {
                    PressInteraction.Cancel dragInteraction = new PressInteraction.Cancel(hoverInteraction);
                    MutableInteractionSource interactionEmitter = (MutableInteractionSource) obj15;
                    // A null interaction source skips the emit but the state is still cleared;
                    // tryEmit is used because dispose cannot suspend.
                    if (interactionEmitter != null) {
                        interactionEmitter.tryEmit(dragInteraction);
                    }
                    // Clearing the state means a later dispose finds null and emits no second
                    // Cancel.
                    mutableState.setValue(null);
                    break;
                }
                break;
            case 17:
                CacheHolder cacheHolder = (CacheHolder) this.owner;
                // Kind 17 drops listener from the holder's entries collection rather than calling
                // an unregister method.
                cacheHolder.entries.remove(this.listener);
                break;
            case 18:
                DisplayManager displayManager2 = (DisplayManager) this.owner;
                displayManager2.unregisterDisplayListener((DisplayChangeListener) this.listener);
                break;
            case 19:
                LifecycleOwner lifecycleOwner7 = (LifecycleOwner) this.owner;
                lifecycleOwner7.getLifecycle().removeObserver((ResumeStateObserver) this.listener);
                break;
            case 20:
                LifecycleOwner lifecycleOwner8 = (LifecycleOwner) this.owner;
                lifecycleOwner8.getLifecycle().removeObserver((JingleLifecycleObserver) this.listener);
                break;
            case 21:
                ColorTheme colorTheme = (ColorTheme) this.owner;
                // Kind 21 marks listener inactive on the theme rather than removing it.
                colorTheme.setActive(this.listener, false);
                break;
            case 22:
                LifecycleOwner lifecycleOwner9 = (LifecycleOwner) this.owner;
                lifecycleOwner9.getLifecycle().removeObserver((ResumeStateObserver) this.listener);
                break;
            case 27:
                LifecycleOwner lifecycleOwner10 = (LifecycleOwner) this.owner;
                lifecycleOwner10.getLifecycle().removeObserver((JingleLifecycleObserver) this.listener);
                break;
            case 28:
                JarnInputState inputLayerState = (JarnInputState) this.owner;
                CanvasFolderSheets layer = (CanvasFolderSheets) this.listener;
                // getClass() throws NullPointerException on a null owner before any layer state is
                // touched.
                inputLayerState.getClass();
                // Must be computed before the removal below, because afterwards findTopLayer can
                // no longer return this layer.
                boolean wasTopLayer = layer == inputLayerState.findTopLayer();
                layer.active = false;
                inputLayerState.layers.remove(layer);
                // Shown again (the effect runs again when the layer's activate changes), it is registered again.
                layer.registered = false;
                if (wasTopLayer) {
                    // Only when the removed layer was on top is a fresh InputHints installed and
                    // handed to that layer's resetListener; removing a lower layer leaves the
                    // current hints untouched.
                    InputHints hints = new InputHints();
                    inputLayerState.hintBuilder = hints;
                    StateLambda callback = layer.resetListener;
                    if (callback != null) {
                        callback.invoke(hints);
                        break;
                    }
                }
                break;
            default:
                // Reached by every kind not matched above, which all expect a ContentResolver
                // owner and a VolumeObserver listener.
                ContentResolver contentResolver = (ContentResolver) this.owner;
                contentResolver.unregisterContentObserver((VolumeObserver) this.listener);
                break;
        }
    }
}
