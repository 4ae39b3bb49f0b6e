/*
 * Restores focus across two lazy lists after their content changes. restoreFocus picks a target
 * name, scrolls whichever list holds it so the item is laid out, waits one frame, then asks that
 * name's cached FocusRequester for focus. Composables and restoreFocus must fetch requesters
 * through requesterFor with the same name strings, and every lateinit field must be assigned
 * before restoreFocus runs.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusController {
    lateinit var scope: CoroutineScope
    lateinit var selectedName: MutableState<String?>
    lateinit var focusedName: MutableState<String?>
    lateinit var primaryFocusStates: LazyListState
    lateinit var secondaryFocusStates: LazyListState
    val requesters = LinkedHashMap<String, FocusRequester>()

    fun requesterFor(name: String) = requesters.getOrPut(name) { FocusRequester() }

    suspend fun restoreFocus(
        primaryNames: List<String>,
        items: List<RssItem>,
        playerAllowed: Boolean,
        preferredName: String,
    ) {
        // Item names carry an "item:" prefix, so feed "f" with id "7" becomes "item:f|7".
        val itemKeys = items.map { "item:" + it.uniqueKey() }
        // Keep the current selection only while it still points at something on screen.
        val targetName = selectedName.value
            .takeIf { it in primaryNames || it in itemKeys || (playerAllowed && it == "player") }
            ?: preferredName

        // indexOf gives -1 for a list lacking the name, which ensureIndex skips; a "player" target
        // scrolls neither list.
        ensureIndex(secondaryFocusStates, itemKeys.indexOf(targetName))
        ensureIndex(primaryFocusStates, primaryNames.indexOf(targetName))
        // Waiting one frame lets the scrolled item compose and attach its requester before focus
        // is asked for.
        withFrameNanos { }
        runCatching { requesterFor(targetName).requestFocus() }
    }

    companion object {
        // Scrolls to the index unless that item is already visible.
        @JvmStatic
        suspend fun ensureIndex(states: LazyListState, index: Int) {
            if (index < 0) return
            if (states.layoutInfo.visibleItemsInfo.any { it.index == index }) return
            states.scrollToItem(index)
        }
    }
}
