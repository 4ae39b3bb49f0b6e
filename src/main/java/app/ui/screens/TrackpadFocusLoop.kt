package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Resets the focused index and requests focus on the first item three times, 80 ms apart.
 * Does nothing when [items] is empty.
 */
internal suspend fun focusLoop(
	items: List<*>,
	focusedIndex: MutableIntState,
	focusRequesters: Map<Int, FocusRequester>,
) {
	if (items.isEmpty()) return
	// The index is reset before the first delay.
	focusedIndex.intValue = 0
	// The delay runs before each request, so the first request comes after 80 ms and the last
	// after about 240 ms.
	repeat(3) {
		delay(80L)
		// Failures of a single focus request are ignored
		runCatching { focusRequesters[0]?.requestFocus() }
	}
}
