/*
 * When focus enters, it is sent to the cached requester for the lane's game at index, found by
 * that game's id as a string.
 */
package app.library5

import androidx.compose.ui.focus.FocusProperties

class FocusEnterHandler(private val requesters: FocusRequesterCache, private val items: LibraryLane, private val index: Int) : (FocusProperties) -> Unit {
    override fun invoke(props: FocusProperties) {
        props.onEnter = {
            requesters.requesterFor(items.games[index].id.toString()).requestFocus()
        }
    }
}
