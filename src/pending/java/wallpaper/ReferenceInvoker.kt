/*
 * invoke casts the bound receiver to the type its opcode expects and runs one action, returning
 * its result or Unit. Cases group by receiver: page, history store, theme editor sessions and
 * undo/redo, haptic selection, canvas cache, first-run steps and settings, a stored callback, and
 * focus. A receiver of the wrong type for its opcode throws ClassCastException.
 */
package wallpaper

import app.library5.CallbackHolder
import app.canvas3.CanvasViewModel
import control.Cancellable
import dates.DateTimeStyle
import events.StepEvent
import firstrun.FirstRunController
import firstrun.FirstRunStep as FirstRunStepKind
import focus.FocusableNode
import app.actions.HistoryStore
import kotlin.jvm.internal.FunctionReferenceImpl
import app.scroll.HapticSelectionState
import settings.WallpaperSource
import sync.SettingsSync
import tasks.TaskScope
import themeeditor.EditSession
import app.themeeditor.ThemeEditorState

// Shared implementation of several bound function references; opcode selects the target.
class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Any opcode not listed, including negative ones, falls to the else branch and requests
        // focus on a FocusableNode.
        return when (opcode) {
            0 -> (receiver as PageManager).currentPage()
            // Each preference defaults to true when unset.
            1 -> (receiver as HistoryStore).let { DateTimeStyle(it.getPreferences().getBoolean("use_dmy_date_format", true), it.getPreferences().getBoolean("use_24_hour_clock", true)) }
            2 -> (receiver as HistoryStore).getHistoryIds()
            3 -> (receiver as ThemeEditorState).closeEditor()
            4 -> {
                val editor = receiver as ThemeEditorState
                // Starts a new session: clears the session fields, then seeds an EditSession from
                // the current value; a null state stays null.
                editor.sessionTarget = null
                editor.sessionStartValue = null
                editor.sessionEditCount = 0
                val state = editor.currentState()
                editor.setState(state?.let { it.copy(session = EditSession(it.value)) })
                Unit
            }
            5 -> (receiver as ThemeEditorState).closeEditor()
            6 -> {
                val editor = receiver as ThemeEditorState
                editor.finishPending()
                // Uses sessionStartValue, else the session's initialValue; if both are null it
                // returns after finishPending without touching state.
                val start = editor.sessionStartValue
                    ?: editor.currentState()?.session?.initialValue
                    ?: return Unit
                val state = editor.currentState()
                editor.setState(state?.copy(session = null))
                // Applies only on a difference: start A with current B calls applyValue(A),
                // current A skips it.
                if (editor.currentState()?.value != start) {
                    editor.applyValue(start)
                }
                editor.sessionTarget = null
                editor.sessionStartValue = null
                editor.sessionEditCount = 0
                Unit
            }
            7 -> {
                val editor = receiver as ThemeEditorState
                // Drop the history entries recorded during the current session.
                repeat(editor.sessionEditCount) {
                    val undo = editor.undoStack
                    if (undo.isNotEmpty()) {
                        undo.removeLast()
                    }
                }
                editor.sessionTarget = null
                editor.sessionStartValue = null
                editor.sessionEditCount = 0
                val state = editor.currentState()
                // Restores the session's initial value if present, otherwise keeps the current
                // value, and ends the session.
                editor.setState(state?.let { it.copy(value = it.session?.initialValue ?: it.value, session = null) })
                editor.onHistoryChanged()
                Unit
            }
            8 -> {
                val editor = receiver as ThemeEditorState
                // Undo passes undoStack then redoStack; case 9 swaps the order.
                editor.moveEntry(editor.undoStack, editor.redoStack)
                Unit
            }
            9 -> {
                val editor = receiver as ThemeEditorState
                editor.moveEntry(editor.redoStack, editor.undoStack)
                Unit
            }
            10 -> (receiver as HapticSelectionState).close()
            // Returns a values view of the cache state; throws if that state is not a Map.
            11 -> ((receiver as CanvasViewModel).repository.cache.state.value as Map<*, *>).values
            12 -> (receiver as FirstRunController).goBack()
            13 -> (receiver as FirstRunController).restartFlow()
            14 -> {
                val controller = receiver as FirstRunController
                val holder = controller.stateHolder
                val configured = controller.settingsRepository.current().isConfigured()
                // flag carries whether current settings are configured; case 16 does the same with
                // StepEvent(9).
                holder.dispatch(StepEvent(8).also { it.flag = configured })
                Unit
            }
            15 -> {
                val controller = receiver as FirstRunController
                val holder = controller.stateHolder
                holder.pendingStep.value = null
                holder.overlayVisible.value = false
                // skipReset suppresses cancellation once and is cleared; otherwise the host handle
                // is cancelled before onComplete and refresh run. Case 20 repeats this.
                if (holder.skipReset) {
                    holder.skipReset = false
                } else {
                    (holder.host.handle as Cancellable).cancel()
                }
                controller.onComplete.invoke()
                controller.refresh()
                Unit
            }
            16 -> {
                val controller = receiver as FirstRunController
                val holder = controller.stateHolder
                val configured = controller.settingsRepository.current().isConfigured()
                holder.dispatch(StepEvent(9).also { it.flag = configured })
                Unit
            }
            17 -> (receiver as FirstRunController).goBack()
            18 -> (receiver as FirstRunController).onStepFinished(FirstRunStepKind.Ready)
            19 -> (receiver as FirstRunController).goBack()
            20 -> {
                val controller = receiver as FirstRunController
                val holder = controller.stateHolder
                holder.pendingStep.value = null
                holder.overlayVisible.value = false
                if (holder.skipReset) {
                    holder.skipReset = false
                } else {
                    (holder.host.handle as Cancellable).cancel()
                }
                controller.onComplete.invoke()
                controller.refresh()
                Unit
            }
            21 -> (receiver as FirstRunController).restartFlow()
            22 -> {
                val controller = receiver as FirstRunController
                val repository = controller.settingsRepository
                // Marks the repository dirty, stores the normalized settings with wallpaperSource
                // Art, then saves them on the repository's scope.
                repository.dirty = true
                val settings = repository.current()
                repository.update(settings.normalized().copy(wallpaperSource = WallpaperSource.Art))
                SettingsSync.save(repository, repository.scope as TaskScope)
                val holder = controller.stateHolder
                // The overlay is shown only while a step is active; otherwise it stays as it was.
                if (holder.activeStep() != null) {
                    holder.overlayVisible.value = true
                }
                Unit
            }
            23 -> (receiver as HapticSelectionState).close()
            24 -> (receiver as HapticSelectionState).close()
            25 -> (receiver as HapticSelectionState).close()
            26 -> (receiver as HapticSelectionState).close()
            27 -> (receiver as HapticSelectionState).close()
            // Runs the stored callback and discards its result, returning Unit.
            28 -> {
                (receiver as CallbackHolder).callback.invoke()
                Unit
            }
            else -> (receiver as FocusableNode).focusTarget.requestFocus()
        }
    }
}
