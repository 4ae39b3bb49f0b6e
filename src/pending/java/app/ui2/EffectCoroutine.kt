package app.ui2

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.esde2.LibrarySetup
import app.focus.FocusTargets
import app.library5.ItemSource
import app.ixtelor.theme.MotionConfig
import app.ixtelor.theme.MotionToken
import app.library2.GameRepo
import app.library5.EntryBinder
import app.library5.EntryModel
import app.library5.FocusEvents
import app.library5.ShelfViewState
import app.navigation.FocusFlags
import app.refresh.indicator.RingIndicatorNode
import app.settings.PreferenceSource
import app.userdata.ChooserInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Animates to full alpha when enabled, to 0.8 otherwise.
 */
internal suspend fun runAlphaAnimation(animation: Animatable<Float, AnimationVector1D>, enabled: Boolean, spec: AnimationSpec<Float>) {
    val target = if (enabled) 1.0f else 0.8f
    animation.animateTo(target, spec)
}

/**
 * Looks up the game for [query] and sets its hidden flag; returns false when no game matches.
 */
internal suspend fun runSearchAndHide(
    source: GameRepo,
    query: String,
    enabled: Boolean,
): Boolean {
    val entity = source.find(query) ?: return false
    source.dao.setGameHidden(entity.id, enabled)
    return true
}

/**
 * Records the start time and updates the current time once per second until cancelled.
 */
internal suspend fun runElapsedTimer(start: MutableLongState, now: MutableLongState, enabled: Boolean) {
    if (!enabled) {
        start.longValue = 0L
        now.longValue = 0L
        return
    }
    start.longValue = System.currentTimeMillis()
    // The enabled flag is fixed for this call, so the loop ends only when the coroutine is
    // cancelled, at the delay.
    while (enabled) {
        now.longValue = System.currentTimeMillis()
        delay(1000)
    }
}

/**
 * Waits until the setup is ready, then imports the gamelist on the IO dispatcher.
 */
internal suspend fun runLibraryImport(setup: LibrarySetup, enabled: Boolean) {
    // Suspends until ready emits true.
    setup.status.ready.first { it }
    if (!setup.status.importEnabled) return
    val importer = setup.importer
    // A failed import is logged and not rethrown.
    runCatching {
        withContext(Dispatchers.IO) {
            importer.importGamelist(enabled)
        }
    }.exceptionOrNull()?.let { t ->
        Log.w("LibrarySetup", "Gamelist import failed", t)
    }
}

internal suspend fun runFocusClear(enabled: Boolean, focusManager: FocusManager, state: MutableState<Boolean>) {
    // The state holds the previous enabled value, so focus is cleared only on a true-to-false
    // change.
    if (state.value && !enabled) {
        focusManager.clearFocus(force = true)
        // Listeners are notified one frame after focus was cleared.
        withFrameNanos { /* wait one frame */ }
        FocusEvents.onFocusCleared()
    }
    state.value = enabled
}

internal suspend fun runDelayedInput(enabled: Boolean, launcher: ChooserInput) {
    if (enabled) {
        withFrameNanos { /* wait one frame */ }
        runCatching { launcher.request(null) }
    }
}

internal fun runIndexChange(index: Int, enabled: Boolean, onChange: () -> Unit, last: MutableIntState) {
    // The index is remembered even when disabled, so a change made while disabled does not fire
    // onChange after re-enabling.
    if (index != last.intValue) {
        last.intValue = index
        if (enabled) onChange()
    }
}

internal fun runDeltaChange(value: Int, enabled: Boolean, onDelta: (Int) -> Unit, last: MutableIntState) {
    // The last value is updated even when disabled, so changes made while disabled are never
    // reported later; for example, last 3 and value 5 give a delta of 2.
    val delta = value - last.intValue
    last.intValue = value
    if (delta != 0 && enabled) {
        onDelta(delta)
    }
}

/**
 * When the state turns from true to false, restores focus to the remembered target after one frame.
 */
internal suspend fun runFocusRequest(enabled: Boolean, state: MutableState<Boolean>) {
    // Nothing is requested unless the state was true and is now false; the state always ends up
    // equal to enabled.
    if (!state.value || enabled) {
        state.value = enabled
        return
    }
    withFrameNanos { /* wait one frame */ }
    val requester = FocusTargets.current().requester
    if (requester != null) {
        runCatching { requester.requestFocus() }
    }
    state.value = enabled
}

internal suspend fun runLibraryUpdate(model: ItemSource, enabled: Boolean, config: MotionConfig) {
    model.update(enabled, config)
}

/**
 * Animates the indicator to 1.0 when enabled, 0.0 otherwise.
 */
internal suspend fun runPressAnimation(animation: RingIndicatorNode, enabled: Boolean, spec: MotionToken) {
    val target = if (enabled) 1.0f else 0.0f
    animation.progress.animateTo(target, spec.toAnimationSpec())
}

/**
 * Requests focus one frame later if a focus request is pending, then clears the pending flag.
 */
internal suspend fun runRequestFocus(enabled: Boolean, requester: FocusRequester) {
    if (!FocusFlags.pendingFocus.value || !enabled) return
    withFrameNanos { /* wait one frame */ }
    runCatching { requester.requestFocus() }
    // The pending flag is cleared even when requestFocus throws.
    FocusFlags.pendingFocus.value = false
}

/**
 * Mirrors the source's values into the state.
 */
internal suspend fun runCollectAsync(enabled: Boolean, source: PreferenceSource, state: MutableState<Boolean>) {
    if (enabled) {
        // Suspends until the flow completes or the coroutine is cancelled.
        source.values.collect { state.value = it }
    }
}

internal suspend fun runObserveEntries(binder: EntryBinder, model: EntryModel, enabled: Boolean) {
    if (enabled) {
        binder.bind(model.entries(), { it }, { it })
    }
}

internal suspend fun runSnapshotFlow(enabled: Boolean, state: State<Boolean>, animation: Animatable<Float, AnimationVector1D>) {
    val flow = snapshotFlow {
        enabled && state.value
    }
    // A newer value cancels the running animation and starts a new one; when disabled the target
    // stays 0.
    flow.collectLatest {
        animation.animateTo(if (it) 1.0f else 0.0f)
    }
}

/**
 * Starts a refresh and, when enabled, runs a per-frame update until cancelled.
 */
internal suspend fun CoroutineScope.runStateLoop(enabled: Boolean, state: ShelfViewState) {
    // The refresh runs as a child coroutine, even when disabled.
    launch { state.refresh(enabled) }
    if (!enabled) return
    while (true) {
        // Each pass suspends until the next frame, so the loop ends only on cancellation.
        withFrameMillis { state.onFrame(it) }
    }
}
