/*
 * Gathers many cleanup actions for a disposable effect into one DisposableEffectResult. The kind,
 * fixed at construction, picks what dispose does, and target, assigned afterwards, is the object
 * it acts on. Dispose casts target to the kind's type, so target must be set to a matching object
 * before disposal, or a ClassCastException follows. Most kinds release, clear or reset state. A
 * few clear a shared global only while it still points at this target, so a newer owner's value is
 * left alone.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import app.animation.ClosableHolder
import wallpaper.ShaderCache
import wallpaper.ShaderCache2
import app.colorpicker.slider.PickerState
import app.filecache.PendingState
import app.providers.ItemProvider
import app.landatro.FocusStateCallback
import app.launcher4.TimedListCache
import app.library5.AppState
import app.audio.AudioGateStore
import androidx.compose.material3.TooltipState
import app.library5.LabeledContent
import app.library5.SelectionOwner
import app.library5.SelectionStateHolderRef
import app.library5.StateHolder
import app.library5.StateHolder3
import app.pritenex.PriteNexViewModel
import app.library.DispatchTask
import app.ui.compose2.FocusController
import app.ui.compose2.PlaybackQueue
import app.ui.compose2.ScrollPosition
import app.ui.compose2.SheetSlotHost
import app.ui.compose3.FlagHolder
import app.belneria.LauncherOwner
import app.ui.compose3.ListenerHolder
import app.ui.compose3.SessionHolder
import selection.FocusStateHandler
import app.library5.PlayerSource
import app.actions.PlayerState2
import app.ui.dispatch.SelectionActionHolder
import app.ui2.SheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

class DisposeDispatcher(
    val kind: Int,
) : DisposableEffectResult {
    /**
     * Kinds 12 and 18 tolerate a null target, and every other kind needs a non-null object of its
     * type.
     */
    var target: Any? = null

    override fun dispose() {
        when (kind) {
            0 -> (target as Job).cancel(null)
            // Empties the cache and zeroes its timestamp together, so no stale items remain with a
            // valid time.
            1 -> (target as TimedListCache).run { items = emptyList<Any?>(); timestamp = 0L }
            // The dialog is dismissed before its layout's composition is disposed.
            2 -> (target as SheetDialog).run { dismiss(); dialogLayout.disposeComposition() }
            3 -> {
                val launcher = (target as LauncherOwner).launcher
                if (launcher != null) {
                    launcher.registry.unregister(launcher.key)
                } else {
                    // An uninitialized launcher throws here instead of being skipped.
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }
            // Cancels a pending show of the tooltip; nothing is waiting when none was started.
            4 -> (target as TooltipState).onDispose()
            5 -> (target as PlayerState2).run {
                // The view is detached from the player before release, so it never holds a
                // released player.
                view.player = null
                player.release()
                // Only the video-open flag is cleared; the other fields are kept.
                AudioGateStore.state.update { it.copy(videoOpen = false) }
            }
            6 -> (target as FocusController).run {
                // Saves the selection and both list positions into the preview model:
                // forwardNavList goes to scrollPositionB and backwardNavList to scrollPositionA.
                // Then play is called with null.
                previewModel.selectedPath = selection.value
                previewModel.scrollPositionB = ScrollPosition(forwardNavList.firstVisibleItemIndex, forwardNavList.firstVisibleItemScrollOffset)
                previewModel.scrollPositionA = ScrollPosition(backwardNavList.firstVisibleItemIndex, backwardNavList.firstVisibleItemScrollOffset)
                PlaybackQueue.play(null)
            }
            7 -> (target as SheetSlotHost).slotContent.value = null
            8 -> (target as ListenerHolder).throwableCallback = null
            9 -> (target as SessionHolder).run {
                // The session is marked inactive before the reference is dropped, and a null
                // session is skipped.
                session?.active = false
                session = null
            }
            10 -> (target as FlagHolder).cancelled = true
            11 -> (target as FocusStateCallback).invoke()
            12 -> {
                // Compares with equals, so a pending value set for another target stays.
                if (PendingState.state.value == target) PendingState.state.value = null
            }
            13 -> (target as DispatchTask).invoke()
            14 -> (target as ItemProvider).run { recycle(); deactivate() }
            15 -> (target as PriteNexViewModel).run {
                // Resets the launch path to empty, clears any pending launch and withdraws the tab
                // switch request.
                playbackManager.launchedPath.value = ""
                playbackManager.pendingLaunch.set(null)
                previewController.tabSwitchRequest.value = false
            }
            16 -> {
                val slot = target as PopupOwner
                // Uses an identity check so only this owner's spotlight is cleared.
                if (SpotlightStateHolder.state.value?.source === slot) SpotlightStateHolder.state.value = null
            }
            17 -> (target as FocusStateHandler).release()
            18 -> (target as View?)?.alpha = 1f
            19 -> (target as SelectionActionHolder).run {
                // Stops observing before clearing, then finishes any open action mode and drops
                // its reference.
                observer.stop()
                observer.clear()
                actionMode?.finish()
                actionMode = null
            }
            // Closes the current value if there is one, but the state keeps the reference.
            20 -> (target as ClosableHolder).current.value?.close()
            21 -> (target as ShaderCache).run { cached = null; transientStart = 0 }
            22 -> (target as ShaderCache2).run { cached = null; transientStart = 0 }
            23 -> (target as PickerState).listener.set(null)
            24 -> {
                AppState.recentGames.remove(target as LabeledContent)
                // After this game is removed, the last remaining recent game becomes current, or
                // null when none are left.
                AppState.currentGame.value = AppState.recentGames.lastOrNull()
            }
            25 -> (target as PlayerSource).run {
                // The released flag makes repeated dispose calls do nothing, so the player is
                // released at most once through this holder.
                if (!released) {
                    released = true
                    // The listener and texture view are detached before release.
                    player.removeListener(listener)
                    player.clearVideoTextureView(textureView)
                    player.release()
                }
            }
            26 -> (target as StateHolder3).visible.value = false
            27 -> {
                // Clears the shared selection only when its focus is this very owner, by identity.
                if (SelectionStateHolderRef.state.value?.focus === target as SelectionOwner) {
                    SelectionStateHolderRef.state.value = null
                }
            }
            else -> (target as StateHolder).visible.value = false
        }
    }
}
