/*
 * Routes many zero-argument callbacks through one FunctionReferenceImpl subclass: each instance
 * binds a receiver and a switchId, and invoke picks the action by that id. Callers build it with
 * the receiver the chosen branch expects, through either the full constructor or the
 * HapticSelectionState shortcut, then pass it on as a function value. Branches read and write
 * state owned by their receivers or by shared objects such as BackShortcutHelper, VibrationHaptics
 * and SpotlightState. Some branches launch coroutines on the receiver's scope.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.actions.PlaybackSnapshot
import app.back.NoBackAction
import app.decode.MediaDirectoryResolver
import app.editor.SelectionState
import app.esde2.AppUtils
import app.filecache.InstallState
import app.filecache.JarnThemeEntry
import app.filecache.OnlyFieldError
import app.launcher2.ScreenAssignment
import app.tallara.TallaRaStore
import app.refresh.indicator.VibrationHaptics
import app.pritenex.EditorViewModel
import app.scroll.HapticSelectionState
import app.settings3.SettingsStore
import app.shell.BackShortcutHelper
import app.shell.ScreenActivity
import app.spotlight.SpotlightState
import tasks.SuspendTask as CompanionSuspendTask
import brian.home.MainActivity
import jr.brian.home.esde.ui.FrontEndActivity
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import tasks.SuspendTask

/** Bound callable reference; [switchId] selects which target [invoke] runs. */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Shortcut with arity 0 and flags 0. It pairs with ids 17, 18, 19, 26, 27 or 28, whose branch
     * casts the receiver to HapticSelectionState.
     */
    constructor(dialog: HapticSelectionState, switchId: Int) : this(
        0,
        dialog,
        HapticSelectionState::class.java,
        "dismiss",
        "dismiss()V",
        0,
        switchId
    )

    /**
     * Each branch casts the bound receiver to its own type, so pairing a switchId with the wrong
     * receiver throws ClassCastException. Ids 6, 20 and 21 return a value and the rest return
     * Unit. Any id not matched below falls to the EditorViewModel branch.
     */
    override fun invoke(): Any? {
        // Ids 10, 20 and 21 leave invoke through early returns, and id 10's result is a Boolean.
        return when (switchId) {
            0 -> {
                val receiver = receiver as FontMatchState
                val value = receiver.matchStatus.value as JarnThemeEntry?
                if (value != null && !receiver.loaded) {
                    receiver.loaded = true
                    receiver.scope.launch(
                        block = SuspendTask(
                            receiver,
                            value,
                            null,
                            12
                        )
                    )
                }
                Unit
            }

            1 -> {
                val receiver = receiver as FontMatchState
                // Once id 0 has set loaded, this cancel leaves matchStatus alone, so the selected
                // entry stays.
                if (!receiver.loaded) {
                    receiver.matchStatus.value = null
                }
                Unit
            }

            2 -> {
                val receiver = receiver as ArtChooserWidgets
                val state: State<*> = receiver.selection
                val promptShown: MutableState<Boolean> = receiver.promptShown
                // With no selection and the prompt hidden, CompanionItem is selected if
                // canPickDirectly returns true; otherwise the prompt is shown. When a selection
                // exists or the prompt is already up, the selection is cleared instead.
                if ((state.value as ArtworkType?) == null && !(promptShown.value as Boolean)) {
                    if (receiver.canPickDirectly.invoke() as Boolean) {
                        receiver.select(CompanionItem)
                    } else {
                        promptShown.value = true
                    }
                } else {
                    receiver.select(null)
                }
                Unit
            }

            3 -> {
                (receiver as SettingsStore).markThemeNoticeShown()
                Unit
            }

            4 -> {
                (receiver as InstallState).accept()
                Unit
            }

            5 -> {
                val receiver = receiver as InstallState
                // getText fills error and draft in turn, and status is set to Ok only after both
                // are written.
                val text = receiver.getText()
                receiver.error.value = text
                val draftText = receiver.getText()
                receiver.draft.value = draftText
                receiver.status.value = OnlyFieldError.Ok
                Unit
            }

            6 -> {
                val receiver = receiver as TallaRaStore
                // The JSON stored under the pending key is decoded with the receiver's
                // sessionCache serializer. A missing key gives the empty list.
                val string = (receiver.dataStore.value as SharedPreferences).getString("pending", null)
                var pending: List<*> = emptyList<Any?>()
                if (string != null) {
                    // Unreadable stored data falls back to an empty list.
                    pending = runCatching {
                        Json.decodeFromString(
                            receiver.sessionCache,
                            string
                        ) as List<*>
                    }.getOrDefault(pending)
                }
                pending
            }

            7 -> {
                BackShortcutHelper.visibleState.value = null
                Unit
            }

            8 -> {
                BackShortcutHelper.pendingQuery.value = null
                Unit
            }

            9 -> {
                val receiver = receiver as PlaybackSnapshot
                val manufacturer = Build.MANUFACTURER?.trim() ?: ""
                val model = Build.MODEL?.trim() ?: ""
                // Only on AYN Thor devices: move the front end to the other screen.
                if (manufacturer.equals("AYN", ignoreCase = true) && model.contains(
                        "Thor",
                        ignoreCase = true
                    )
                ) {
                    val store = receiver.assignmentStore
                    // Ordinal 0 becomes FRONTEND_ON_BOTTOM and 1 becomes FRONTEND_ON_TOP. Any
                    // other ordinal throws NoWhenBranchMatchedException before setAssignment runs.
                    val assignment: ScreenAssignment = when (store.getAssignment().ordinal) {
                        0 -> ScreenAssignment.FRONTEND_ON_BOTTOM
                        1 -> ScreenAssignment.FRONTEND_ON_TOP
                        else -> throw NoWhenBranchMatchedException()
                    }
                    store.setAssignment(assignment)
                }
                Unit
            }

            // True whenever resolveAction gives anything other than NoBackAction.
            10 -> return BackShortcutHelper.resolveAction() != NoBackAction
            11 -> {
                // Focuses the first child of the activity's content view. When the content view
                // has no child, getChildAt gives null and nothing is focused.
                val childAt = (receiver as ScreenActivity)
                    .findViewById<ViewGroup>(android.R.id.content)
                    .getChildAt(0)
                childAt?.requestFocus()
                Unit
            }

            12 -> {
                // Stores the current reading of timeSource as a Long in lastTick, whatever numeric
                // type the source returns.
                VibrationHaptics.lastTick.time =
                    (VibrationHaptics.timeSource.invoke() as Number).toLong()
                Unit
            }

            13 -> {
                (receiver as SelectionState).commit()
                Unit
            }

            14 -> {
                (receiver as SelectionState).reset()
                Unit
            }

            15 -> {
                val receiver = receiver as MainActivity
                val contentKey = MainActivity.gameLaunchSignals
                // Navigation is reset before the close event is emitted. tryEmit does not suspend.
                receiver.managers.state.navigation.reset()
                receiver.priteNexStateHolder.closeEvents.tryEmit(Unit)
                Unit
            }

            16 -> {
                (receiver as MainActivity).signalGameLaunch()
                Unit
            }

            17, 18, 19, 26, 27, 28 -> {
                // The first commit's HapticSelectionState closes with close(); the references name it dismiss.
                (receiver as HapticSelectionState).close()
                Unit
            }

            20 -> return (receiver as MediaDirectoryResolver).getMediaDirectory()
            21 -> return AppUtils.forContext(receiver as Context)
            22, 23 -> {
                // leaving is set before navigation is reset, and ids 22 and 23 behave the same.
                val receiver = receiver as FrontEndActivity
                receiver.leaving = true
                receiver.viewModel.state.navigation.reset()
                Unit
            }

            24 -> {
                // Same steps as ids 22 and 23, on a PriteNexResultsActivity receiver.
                val receiver = receiver as PriteNexResultsActivity
                receiver.leaving = true
                receiver.viewModel.state.navigation.reset()
                Unit
            }

            25 -> {
                // Acts only while the spotlight is visible and loadingState is true. Example:
                // expanded false becomes true, and hostState, when set, is called with true.
                if (SpotlightState.isVisible && SpotlightState.loadingState.value as Boolean) {
                    val expanded = SpotlightState.expandedState
                    expanded.value = !(expanded.value as Boolean)
                    val listener = SpotlightState.hostState
                    if (listener != null) {
                        val value = expanded.value as Boolean
                        listener.invoke(value)
                    }
                }
                Unit
            }

            else -> {
                // Fallback for every unmatched id. It launches CompanionSuspendTask on the view
                // model's scope, so the task is cancelled when the view model is cleared.
                val receiver = receiver as EditorViewModel
                receiver.viewModelScope.launch(
                    block = CompanionSuspendTask(
                        29,
                        receiver,
                        null
                    )
                )
                Unit
            }
        }
    }
}
