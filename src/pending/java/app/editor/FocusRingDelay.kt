package app.editor

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import focus.FocusRingSettings
import focus.FocusRingState
import focus.InputSource
import kotlinx.coroutines.delay

/**
 * Shows the focus ring for [item] after it gained focus and hides it again 1.5s later.
 * D-pad navigation waits 500ms before showing; [settings] decide per input source
 * whether the ring is shown when [respectSettings] is set.
 */
internal suspend fun FocusRingDelay(
    state: FocusRingState,
    item: Any,
    isReady: () -> Boolean,
    onReady: () -> Unit,
    pendingDpadId: Array<String?>,
    itemId: String,
    initialItemId: String,
    hasMoved: BooleanArray,
    settings: FocusRingSettings,
    respectSettings: Boolean,
    ringEnabled: State<Boolean>,
) {
    // Clears a ring already on this item, so the ring restarts for this focus.
    if (state.ringKey.value === item) {
        state.ringKey.value = null
    }
    if (isReady()) {
        onReady()
    }
    // Counts as D-pad only when the pending id names this item. Clearing it means it applies to
    // one focus change.
    val source = if (pendingDpadId[0] == itemId) InputSource.Dpad else InputSource.Shoulder
    pendingDpadId[0] = null
    // Once set, hasMoved is never reset here, so the first item gets no ring until focus moves.
    if (itemId != initialItemId) {
        hasMoved[0] = true
    }
    if (!hasMoved[0] || !ringEnabled.value) {
        return
    }
    val allowed = if (respectSettings) {
        when (source) {
            InputSource.Dpad -> settings.showForDpad
            InputSource.Shoulder -> settings.showForShoulder
        }
    } else {
        true
    }
    if (!allowed) {
        return
    }
    if (source == InputSource.Dpad) {
        delay(500L)
    }
    withFrameNanos { }
    if (state.focusedKey.value === item) {
        state.ringKey.value = item
        state.ringGeneration.intValue++
    }
    delay(1500L)
    // Hides the ring only if no newer item has taken it.
    if (state.ringKey.value === item) {
        state.ringKey.value = null
    }
}
