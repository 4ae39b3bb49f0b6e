// withContextUndispatched is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import home.HomeViewModel
import jr.brian.home.MainActivity
import jr.brian.home.data.database.AppDatabase
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.launch
import model.VideoPresentationConfig
import presentation.PresentationController
import presentation.VideoPresentation
import util.RestartCancellationException
import viewmodel.KeyboardViewModel
import java.util.ArrayList
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.material3.SheetValue

/**
 * Flow collector whose behaviour is chosen by [caseIndex]; [argument], [scope] and [owner]
 * hold the values that the selected case works with.
 */
class KeyboardToggleButtonUpdateLambda(
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Holds a different object in each case and must be set before the first emit.
     */
    var argument: Any? = null
    var scope: Any? = null
    var owner: Any? = null

    /**
     * Each emission is handled by the branch that matches caseIndex, and argument, scope and owner
     * are cast to that branch's types, so a value of the wrong type, or null where a non-null type
     * is expected, makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val config = value as VideoPresentationConfig
                // Reads the current snapshot of both states on each emission, so a config arriving
                // while either is showing is dropped rather than deferred.
                val poster = (argument as HomeViewModel).uiState.value.posterVisible
                val isKeyboardVisible = (scope as KeyboardViewModel).keyboardState.isVisible.value
                if (!isKeyboardVisible && !poster) {
                    val activity = owner as MainActivity
                    // Closes the presentation stored in PresentationController before a new one is
                    // created and stored in current.
                    PresentationController.dismiss()
                    // Case 0 looks for a display in three steps: a presentation display first,
                    // then any non-default display, then the default display.
                    val manager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                    val presentationDisplays = manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
                    // Prefer a presentation display, then any secondary display, then the default one.
                    val display: Display? = if (presentationDisplays.isEmpty()) {
                        manager.displays.firstOrNull { it.displayId != Display.DEFAULT_DISPLAY }
                            ?: manager.getDisplay(Display.DEFAULT_DISPLAY)
                    } else {
                        presentationDisplays[0]
                    }
                    // display stays null only if the default-display lookup itself returns null,
                    // and then nothing is shown.
                    if (display != null) {
                        val presentation = VideoPresentation(activity.applicationContext, display)
                        presentation.videoUri = config.videoUri
                        presentation.isAudioEnabled = config.isAudioEnabled
                        presentation.contentScale = config.contentScale
                        presentation.moviesDockIconEnabled = config.moviesDockIconEnabled
                        // Gives the presentation a handler on the main looper.
                        presentation.handler = Handler(Looper.getMainLooper())
                        presentation.show()
                        // Stored so that a later dismiss can reach this presentation.
                        PresentationController.current = presentation
                    }
                }
            }

            1 -> {
                // The list keeps only interactions that are still active, because each end event
                // removes the start event it refers to.
                val interactions = argument as ArrayList<Interaction>
                when (val interaction = value as Interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // Takes the most recent active interaction, or null when none is active. For
                // example, Press, then Hover Enter, then Release leaves [Enter], so effect is the
                // Enter.
                val effect = interactions.lastOrNull()
                (scope as CoroutineScope).launch(
                    block = a1.j_2(owner as b1.k2_2, effect, null, 7) as suspend CoroutineScope.() -> Unit,
                )
            }

            2 -> {
                // Case 2 restarts the work on each value. Any job still running is cancelled with
                // RestartCancellationException and awaited before the next one starts, so at most
                // one action from this collector runs at a time.
                val jobRef = argument as Ref.ObjectRef<Job?>
                val job = jobRef.element
                if (job != null) {
                    job.cancel(RestartCancellationException())
                    job.join()
                }
                val launchScope = scope as CoroutineScope
                val action = owner as suspend (Any?) -> Unit
                // The new job is stored back in the shared ref so the next emission can cancel it.
                jobRef.element = launchScope.launch(start = CoroutineStart.DEFAULT) { action(value) }
            }

            3 -> {
                val downstream = argument as FlowCollector<Any?>
                // Case 3 runs the owner block on a database connection as a read-only call outside
                // a transaction, then emits its result downstream.
                val result = performSuspending(
                    scope as AppDatabase,
                    true,
                    false,
                    owner as (SQLiteConnection) -> Any?,
                )
                downstream.emit(result)
            }

            // Case 4 ignores the emitted value, so every emission starts the close.
            4 -> PriteNexResultsActivity.closeWithAnimation(
                argument as CoroutineScope,
                scope as MutableState<Boolean>, 180,
                owner as PriteNexResultsActivity,
            )

            5 -> {
                // Case 5 drops values while the owner predicate returns true. For values 1, 2, 3,
                // 1 with the predicate x < 3, it emits 3 and 1.
                val matched = argument as Ref.BooleanRef
                val downstream = scope as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else {
                    val keyMatched = (owner as suspend (Any?) -> Boolean).invoke(value)
                    if (!keyMatched) {
                        // After the first value that fails the predicate, every later value passes
                        // without calling the predicate again.
                        matched.element = true
                        downstream.emit(value)
                    }
                }
            }

            // Case 6 hands the value to the owner block under the argument's context without
            // redispatching, passing scope through as the thread-context argument.
            6 -> withContextUndispatched(
                argument as CoroutineContext,
                value,
                scope as Any,
                owner as suspend (Any?) -> Unit,
            )

            7 -> {
                val newState = value as SheetValue
                // Case 7 only closes after a non-hidden state has been seen. Without this flag, a
                // sheet that starts in Hidden would close immediately.
                val hasObservedNonHiddenState = argument as Ref.BooleanRef
                if (newState != SheetValue.Hidden) {
                    hasObservedNonHiddenState.element = true
                }
                // For example, with Hidden, then Expanded, then Hidden, only the third emission
                // sets both states to false.
                if (newState == SheetValue.Hidden && hasObservedNonHiddenState.element) {
                    (scope as MutableState<Boolean>).value = false
                    (owner as MutableState<Boolean>).value = false
                }
            }

            8 -> {
                // Case 8 publishes false while not loading. While loading, it publishes the result
                // of the function currently held in owner, applied to two values from the
                // transition.
                val isLoading = value as Boolean
                val rom = scope as Transition<*>
                (argument as ProduceStateScope<Boolean>).value = if (isLoading) {
                    (owner as State<(Any?, Any?) -> Any?>).value.invoke(rom.a.b(), rom.d.value) as Boolean
                } else {
                    false
                }
            }

            else -> {
                val preseed = value as BackEventCompat
                // The remaining case reacts only when the list holds more than one entry. It then
                // raises the flag and copies a float from the back event.
                if ((argument as State<List<*>>).value.size > 1) {
                    (scope as MutableState<Boolean>).value = true
                    (owner as MutableFloatState).floatValue = preseed.c
                }
            }
        }
    }
}
