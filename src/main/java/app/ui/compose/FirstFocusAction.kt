/*
 * Focuses the requester under key 0 of requesters, if present; assign requesters before invoking,
 * and kind has no effect.
 */
package app.ui.compose

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

class FirstFocusAction(
    val kind: Int
) : () -> Unit {
    lateinit var requesters: SnapshotStateMap<Int, FocusRequester>

    override fun invoke() {
        when (kind) {
            else -> requesters[0]?.requestFocus()
        }
    }
}
