/*
 * Collects flow values with behaviour chosen by the constructor's mode, reading its four capture
 * fields as the objects each branch needs. Mode 0 reloads item, OLED, keyboard-exemption,
 * icon-shape and tab-animation settings into state holders; mode 1 opens or closes a text input
 * session from focus flags; mode 2 turns an update status into the next update state; mode 3
 * tracks interaction counts for an indication node; any other mode runs each value in a new child
 * job once the previous one has ended. The captures must hold the right types before collection
 * starts, because every cast with as throws on a mismatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.feed

import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.actions.UpdateChecker
import app.datahost.AudioModeContent
import app.datahost.DefaultAction
import app.datahost.Progress
import app.datahost.ReadyState
import app.datahost.StateHolder
import app.datahost.UpdateController
import app.datahost.UpdateDownloading
import app.datahost.UpdateFailed
import app.datahost.UpdateOffer
import app.datahost.UpdateVariant
import app.indication.IndicationNode
import app.launcher4.UpdatePrefs
import app.links.FieldFocusState
import app.links.SlotComposables
import app.providers.GamingPreferences
import app.providers.IconShape
import app.providers.IconShapeState
import app.providers.ItemProvider
import app.providers.TabAnimationState
import app.state.DragInteraction
import app.state.FocusEnterEvent
import app.state.FocusExitEvent
import app.state.FocusExitInteraction
import app.state.FocusInteraction
import app.state.HoverExitInteraction
import app.state.HoverInteraction
import app.state.InteractionEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import selection.FocusStateHandler
import kotlinx.coroutines.flow.internal.ChildCancelledException

class SettingsCollector(
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * What each capture holds depends on mode, and they are read again on every emit.
     */
    var firstCapture: Any? = null
    var secondCapture: Any? = null
    var thirdCapture: Any? = null
    var fourthCapture: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> { // Reloads the stored settings into their states
                // Mode 0 does not read the emitted value, so each emission triggers a full reload.
                val itemProvider = firstCapture as ItemProvider
                itemProvider.primaryState.value = itemProvider.loadPrimary()
                itemProvider.secondaryState.value = itemProvider.loadSecondary()

                val gamingPreferences = secondCapture as GamingPreferences
                // The 0 passed to getSharedPreferences is the private file mode, and a missing key
                // yields false, so OLED mode starts off.
                val oledMode = gamingPreferences.context.getSharedPreferences("gaming_launcher_prefs", 0)
                    .getBoolean("oled_mode_enabled", false)
                gamingPreferences.oledModeState.value = oledMode
                val keyboardExempt = gamingPreferences.context.getSharedPreferences("gaming_launcher_prefs", 0)
                    .getBoolean("keyboard_oled_exempt", false)
                gamingPreferences.keyboardExemptState.value = keyboardExempt

                val iconShapeState = thirdCapture as IconShapeState
                // getString may return null, hence the second fallback to ROUNDED.
                val storedShape = iconShapeState.context.getSharedPreferences("icon_shape_prefs", 0)
                    .getString("icon_shape", "ROUNDED") ?: "ROUNDED"
                // valueOf throws for a stored name that matches no constant, so unknown text falls
                // back to ROUNDED instead of failing the collection.
                val shape = try {
                    IconShape.valueOf(storedShape)
                } catch (e: IllegalArgumentException) {
                    IconShape.ROUNDED
                }
                iconShapeState.shapeState.value = shape

                val tabAnimationState = fourthCapture as TabAnimationState
                val tabAnimation = tabAnimationState.context.getSharedPreferences("gaming_launcher_prefs", 0)
                    .getBoolean("tab_animation_enabled", false)
                tabAnimationState.enabledState.value = tabAnimation
            }
            1 -> { // Starts or ends the text input session when focus changes
                // Starting needs both the emitted true and the observer's own hasFocus, so a true
                // emission while the observer lacks focus still ends the session.
                val focused = value as Boolean
                val handler = thirdCapture as FocusStateHandler
                val observer = firstCapture as FieldFocusState
                if (focused && observer.hasFocus()) {
                    SlotComposables.startInputSession(
                        secondCapture as TextInputService,
                        observer,
                        handler.currentValue(),
                        fourthCapture as ImeOptions,
                        handler.inputMapping,
                    )
                } else {
                    SlotComposables.endInputSession(observer)
                }
            }
            2 -> { // Maps the update status to the next update state
                val status = value as AudioModeContent
                val variant = thirdCapture as UpdateVariant
                val offer = secondCapture as UpdateOffer
                val controller = firstCapture as UpdateController
                // This when has no else branch, so these three cases must cover every
                // AudioModeContent for it to compile.
                val nextState = when (status) {
                    is Progress -> UpdateDownloading(offer, variant, status)
                    is StateHolder -> {
                        val updateChecker = fourthCapture as UpdateChecker
                        // The offered version is stored before the ReadyState is built from the
                        // status result.
                        UpdatePrefs.saveDownloadedVersion(updateChecker.context, offer.version)
                        ReadyState(status.result)
                    }
                    DefaultAction -> UpdateFailed(offer, variant)
                }
                controller.updateState(nextState)
            }
            3 -> { // Counts active interactions and redraws when an indicator flag changes
                // These IntRef counters persist across emissions, each holding a net count of
                // start events minus end events.
                val hoverCount = firstCapture as Ref.IntRef
                val focusCount = secondCapture as Ref.IntRef
                val enterCount = thirdCapture as Ref.IntRef
                // Example: hover, hover, then hover exit leaves hoverCount at 1, so hovered stays
                // true until a second exit drops it to 0.
                when (value as InteractionEvent) {
                    is HoverInteraction -> hoverCount.element++
                    is HoverExitInteraction -> hoverCount.element--
                    is DragInteraction -> hoverCount.element--
                    is FocusInteraction -> focusCount.element++
                    is FocusExitInteraction -> focusCount.element--
                    is FocusEnterEvent -> enterCount.element++
                    is FocusExitEvent -> enterCount.element--
                }
                val hov = hoverCount.element > 0
                val focd = focusCount.element > 0
                val entered = enterCount.element > 0
                val indicator = fourthCapture as IndicationNode
                // The three comparisons share one flag, so invalidateDraw runs at most once per
                // event and not at all when no flag changed.
                var changed = false
                if (indicator.hovered != hov) { indicator.hovered = hov; changed = true }
                if (indicator.focused != focd) { indicator.focused = focd; changed = true }
                if (indicator.entered != entered) { indicator.entered = entered; changed = true }
                if (changed) indicator.invalidateDraw()
            }
            else -> { // Cancels the previous child job, waits for it, then starts the next one
                val jobRef = firstCapture as Ref.ObjectRef<Job?>
                val oldJob = jobRef.element
                if (oldJob != null) {
                    // Joining after the cancel makes the old job finish before the next launch, so
                    // successive children from this collector never overlap.
                    oldJob.cancel(ChildCancelledException())
                    oldJob.join()
                }
                // UNDISPATCHED runs the new block in the current thread until its first
                // suspension, and the job is kept so the next emission can cancel it.
                jobRef.element = (secondCapture as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = yc.h_2(thirdCapture as yc.j_2, fourthCapture as FlowCollector<Any?>, value, null),
                )
            }
        }
    }
}
