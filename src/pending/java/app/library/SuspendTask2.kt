/*
 * SuspendTask2 packs several unrelated suspending actions behind one run method. The kind passed
 * at construction picks the branch, flag usually supplies its boolean, and target is cast to
 * whatever type that branch expects. Kinds 4 and 7 ignore flag and read the boolean from run's
 * argument instead. Kinds 6 and 10 with a true flag, and kind 7 with a true argument, keep
 * suspending until their coroutine is cancelled, so the caller's scope decides how long they last.
 */
package app.library

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.getSelectedText
import kotlinx.coroutines.delay
import firstrun.FirstRunStateHolder
import app.esde.LegacyMigrator
import selection.FocusStateHandler
import app.refresh.indicator.RingIndicatorNode
import app.themeeditor.ThemeEditorState
import app.themeeditor.ThemeSnapshot
import androidx.compose.foundation.relocation.BringIntoViewRequester
import app.actions.PlaybackController
import app.actions.WallpaperFileStore
import calvivio.scraper.DialogState
import app.ui2.CardShelfHolder
import app.frames.FrameStats
import app.settings.PreferenceStore
import app.text.HandleState
import app.clip.ClipEntries
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Any kind outside 0 to 10, negatives included, falls to the else branch, and a target of the
 * wrong type makes that branch's cast throw ClassCastException.
 */
class SuspendTask2(private val kind: Int, private val flag: Boolean, private val target: Any) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(argument: Any?): Any? {
        when (kind) {
            0 -> (target as MediaScanner).doRefresh(flag)
            1 -> {
                // waits a frame, then requests focus before storing the new value
                val state = target as MutableState<Boolean>
                // Only a true-to-false change waits a frame and asks for focus, and a null
                // focusRequester skips the request; false-to-true or an unchanged value is stored
                // at once.
                if (state.value && !flag) {
                    withFrameNanos { }
                    DialogState.focusRequester?.requestFocus()
                }
                state.value = flag
            }
            2 -> {
                val migrator = target as LegacyMigrator
                return migrator.migrateIfNeeded(flag)
            }
            3 -> (target as WallpaperFileStore).syncLockScreen(flag)
            4 -> {
                // Shadows the constructor flag, so this branch follows the argument and not the
                // flag given at construction.
                val flag = argument as Boolean
                val controller = target as PlaybackController
                if (flag) {
                    controller.resumeIfNeeded()
                } else {
                    // If the coroutine is cancelled during this delay, the delay throws and
                    // stopPlayback is never reached.
                    delay(250)
                    controller.stopPlayback()
                }
            }
            5 -> if (flag) (target as BringIntoViewRequester).bringIntoView(null)
            6 -> if (flag) {
                val snapshot = target as ThemeSnapshot
                try {
                    // The loop never exits normally; only an exception such as cancellation leaves
                    // it, so the finally block is the one place the reset happens.
                    while (true) {
                        withFrameNanos(snapshot::onFrame)
                    }
                } finally {
                    // frame loop ended: clear the collected state
                    snapshot.stats = FrameStats()
                    snapshot.lastFrameNanos = 0L
                    val insets = snapshot.insets
                    insets.left = 0.0f
                    insets.top = 0.0f
                    insets.right = 0.0f
                    insets.bottom = 0.0f
                    ThemeEditorState.reset()
                }
            }
            7 -> {
                val flag = argument as Boolean
                val holder = target as RingIndicatorNode
                if (!flag) {
                    holder.position.animateTo(0.0f, tween(180))
                } else {
                    // moves to the start, then swings back and forth
                    holder.position.animateTo(-1.0f, tween(900, easing = FastOutSlowInEasing))
                    // Starts from -1 after the first animation and then runs between -1 and 1,
                    // 1800 ms per direction, until cancelled.
                    holder.position.animateTo(
                        1.0f,
                        infiniteRepeatable(tween(1800, easing = FastOutSlowInEasing), RepeatMode.Reverse)
                    )
                }
            }
            8 -> {
                val holder = target as FirstRunStateHolder
                if (!flag) {
                    // Cancelling within these 6 seconds skips the whole update.
                    delay(6_000)
                    val current = holder.currentState()
                    if (current != null) {
                        val updated = current.copyWith(false)
                        holder.state.value = updated
                        // the step is persisted only when it changed
                        if (!holder.persistenceDisabled) {
                            val step = updated.step
                            // Both the comparison and the stored value use the step, so changes in
                            // other fields never write to preferences.
                            if (step != current.step) {
                                val preferences = (holder.settings.store as PreferenceStore).preferences
                                val editor = preferences.edit()
                                editor.putString("first_run_step", step.name)
                                editor.apply()
                            }
                        }
                    }
                }
            }
            9 -> {
                val handler = target as FocusStateHandler
                var selectedText: AnnotatedString? = null
                // Password-transformed or non-editable fields copy nothing and are never
                // collapsed.
                if (FocusStateHandler.isEditable(handler) &&
                    handler.visualTransformation !is PasswordVisualTransformation
                ) {
                    // The text is read before any collapse, so the copy still gets the original
                    // selection.
                    selectedText = handler.currentValue().getSelectedText()
                    if (flag) {
                        // collapses the selection to its end
                        val end = handler.currentValue().selection.max
                        val collapsed = FocusStateHandler.createValue(
                            handler.currentValue().annotatedString, TextRange(end, end))
                        handler.onValueChange.invoke(collapsed)
                        handler.setHandleState(HandleState.None)
                    }
                }
                // The copy happens whether or not flag collapsed the selection.
                if (selectedText != null) {
                    handler.clipboard?.setClipEntry(ClipEntries.fromText(selectedText))
                }
            }
            10 -> {
                // A false flag returns at once, and a true flag never ends normally.
                while (flag) {
                    val state = target as MutableFloatState
                    withInfiniteAnimationFrameNanos { frameTimeNanos ->
                        state.floatValue = frameTimeNanos / 1_000_000_000f
                    }
                }
            }
            else -> {
                val holder = target as CardShelfHolder
                // Targets 1 when flag is true and 0 otherwise, linearly over 180 ms.
                holder.progress.animateTo(if (flag) 1.0f else 0.0f, tween(180, easing = LinearEasing))
            }
        }
        return Unit
    }
}
