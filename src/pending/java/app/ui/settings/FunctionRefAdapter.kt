/*
 * Implements a single zero-argument callable whose behaviour is picked by the constructor's kind
 * value, so one class can stand in for many different bound actions. It extends
 * FunctionReferenceImpl and implements Function0, so an instance can be passed wherever a () ->
 * Any? is expected. invoke casts the stored receiver to the type that kind expects and calls into
 * it. Most kinds return Unit, while kinds 6, 7, 20 and the fallback branch return the value they
 * produce. A receiver whose type does not match its kind makes invoke throw ClassCastException.
 */
package app.ui.settings

import android.appwidget.AppWidgetHost
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.artwork2.Credentials
import app.cache.VideoCache
import app.canvas.CanvasTouchState
import app.canvas2.CanvasWidgetManager
import app.seldeto.SeldeToController
import app.seldeto.SeldeToState
import app.seldeto.TourStep
import app.datahost.UpdateController
import app.esde2.RomFolderLocator
import app.filecache.MultiStateCoroutine
import app.dranenor.PointerDispatcher
import app.dranenor.WheelEvent
import app.pritenex.EditorViewModel
import app.scroll.HapticSelectionState
import app.splitter.Supplier
import tasks.SuspendTask
import deck.NowPlayingStore
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference invokes.
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {

    /**
     * Binds kind 16, so invoking this reference calls setActive(true) on the touch state.
     */
    constructor(touchState: CanvasTouchState) : this(0, touchState, CanvasTouchState::class.java, "enter", "enter()V", 0, 16)
    /**
     * Binds kind 5, so invoking this reference runs close() on the selection state.
     */
    constructor(selectionState: HapticSelectionState) : this(0, selectionState, HapticSelectionState::class.java, "dismiss", "dismiss()V", 0, 5)

    /**
     * Kinds 17 and 28 never read the receiver and act on global objects instead, and any kind
     * above 28 falls into the widget-host branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (this.receiver as EditorViewModel).resetState()
            Unit
        }
        1 -> {
            val receiver = this.receiver as EditorViewModel
            // The launch only happens while errorState is false, and the flag is set to true
            // before launching, so repeated invokes launch nothing until something clears it
            // again.
            if (!receiver.errorState.value) {
                val state = receiver.repository.cache.state.value
                // Takes a snapshot of the four ScreenScraper fields from the cache's current
                // state, so later changes to that state do not reach the launched work.
                val credentials = Credentials(
                    state.screenScraperDevId,
                    state.screenScraperDevPassword,
                    state.screenScraperUserId,
                    state.screenScraperUserPassword
                )
                val errorFlow = receiver.errorState
                errorFlow.value = true
                // Selector 11 of MultiStateCoroutine receives the credentials, while kind 2 uses
                // selector 12 with the SteamGridDB key.
                receiver.viewModelScope.launch(block = MultiStateCoroutine(receiver, credentials, null, 11))
            }
            Unit
        }
        2 -> {
            val receiver = this.receiver as EditorViewModel
            if (!receiver.errorState.value) {
                // Same guard-then-launch pattern as kind 1, but it passes only the SteamGridDB API
                // key.
                val key = (receiver.repository.cache.state.value).steamGridDbApiKey
                val errorFlow = receiver.errorState
                errorFlow.value = true
                receiver.viewModelScope.launch(block = MultiStateCoroutine(receiver, key, null, 12))
            }
            Unit
        }
        3 -> {
            val receiver = this.receiver as EditorViewModel
            // Unlike kinds 1 and 2, nothing guards this launch, so each invoke starts a new
            // coroutine.
            receiver.viewModelScope.launch(block = SuspendTask(29, receiver, null))
            Unit
        }
        4 -> {
            (this.receiver as EditorViewModel).resetState()
            Unit
        }
        5 -> {
            (this.receiver as HapticSelectionState).close()
            Unit
        }
        6 -> {
            (this.receiver as RomFolderLocator).listReadableFolders()
        }
        7 -> {
            (this.receiver as Context).cacheDir
        }
        8 -> {
            (this.receiver as UpdateController).reset()
            Unit
        }
        9 -> {
            (this.receiver as UpdateController).reset()
            Unit
        }
        10 -> {
            (this.receiver as UpdateController).reset()
            Unit
        }
        11 -> {
            (this.receiver as UpdateController).reset()
            Unit
        }
        12 -> {
            (this.receiver as UpdateController).reset()
            Unit
        }
        13 -> {
            (this.receiver as UpdateController).reset()
            Unit
        }
        14 -> {
            // Ends the session and then deactivates it, which is kinds 15 and 16 together with the
            // flag set to false.
            val receiver = this.receiver as CanvasTouchState
            receiver.endSession()
            receiver.setActive(false)
            Unit
        }
        15 -> {
            (this.receiver as CanvasTouchState).endSession()
            Unit
        }
        16 -> {
            (this.receiver as CanvasTouchState).setActive(true)
            Unit
        }
        17 -> {
            // Clears the shared video cache regardless of the receiver.
            VideoCache.clear()
            Unit
        }
        18 -> {
            val receiver = this.receiver as PointerDispatcher
            // Scales the accumulated offsets by the bounds, for example accumX 0.5 and width 200
            // give an x of 100. The third argument is 1.0f here and -1.0f in kind 19.
            val bounds = receiver.bounds
            receiver.sink.invoke(
                WheelEvent(
                    receiver.accumX * bounds.width,
                    receiver.accumY * bounds.height,
                    1.0f
                )
            )
            Unit
        }
        19 -> {
            val receiver = this.receiver as PointerDispatcher
            val bounds = receiver.bounds
            receiver.sink.invoke(
                WheelEvent(
                    receiver.accumX * bounds.width,
                    receiver.accumY * bounds.height,
                    -1.0f
                )
            )
            Unit
        }
        20 -> {
            (this.receiver as Supplier).get()
        }
        21 -> {
            (this.receiver as SeldeToController).setState(null)
            Unit
        }
        22 -> {
            (this.receiver as SeldeToController).advance()
            Unit
        }
        23 -> {
            (this.receiver as SeldeToController).next()
            Unit
        }
        24 -> {
            (this.receiver as SeldeToController).next()
            Unit
        }
        25 -> {
            val receiver = this.receiver as SeldeToController
            // With no current state the result is null. If the state is neither practiced nor
            // matching its step's mode and game with no pending undoTo, the same step restarts.
            // Otherwise it moves back one step, so ordinal 3 gives steps[2], and at ordinal 0 the
            // state is cleared.
            val next: SeldeToState? = receiver.state?.let { current ->
                val step = current.step
                val inCurrentStep = current.practiced || (current.mode == step.mode && current.game == step.game && current.undoTo == null)
                when {
                    !inCurrentStep -> SeldeToState(step)
                    step.ordinal != 0 -> SeldeToState(TourStep.steps[step.ordinal - 1])
                    else -> null
                }
            }
            receiver.setState(next)
            Unit
        }
        26 -> {
            (this.receiver as SeldeToController).setState(null)
            Unit
        }
        27 -> {
            (this.receiver as SeldeToController).advance()
            Unit
        }
        28 -> {
            // Copies the current session with expectedHost set to true. With no session,
            // setSession receives null.
            val existing = NowPlayingStore.session
            NowPlayingStore.setSession(existing?.copy(expectedHost = true))
            Unit
        }
        else -> {
            // Each invoke creates and returns a new AppWidgetHost with host id 1024 on the
            // manager's context.
            val receiver = this.receiver as CanvasWidgetManager
            AppWidgetHost(receiver.context, 1024)
        }
    }
}
