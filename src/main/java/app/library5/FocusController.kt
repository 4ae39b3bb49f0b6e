/*
 * Tracks focus and selection for a shelf in Compose state, and hands out one FocusRequester per
 * string key so that repeated lookups reuse the same requester. Selections arrive through
 * updateSelection: a cover stores its game id as the selected key, and any other marker becomes
 * the default item. applyTo resolves that key against the current items to decide where focus
 * moves down.
 */
package app.library5

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusController {
    val primaryRequester = FocusRequester()
    val secondaryRequester = FocusRequester()
    /**
     * Nothing in this class removes entries, so a key keeps its requester for the controller's
     * lifetime.
     */
    val requestersByKey = HashMap<String, FocusRequester>()
    val items = mutableStateOf<List<String>>(emptyList())
    val selectedItem = mutableStateOf<ItemMarker?>(null)
    val expanded = mutableStateOf(false)
    val selectedKey = mutableStateOf<String?>(null)
    val defaultItem = mutableStateOf<ItemMarker>(PrimaryMarker)
    val emptyItems = mutableStateOf<List<ItemMarker>>(emptyList())

    fun requesterFor(s: String): FocusRequester {
        return (requestersByKey.getOrPut(
            key = s,
            defaultValue = { FocusRequester() }
        ))
    }

    /**
     * A selected key that is missing from the list is ignored. For example, a selected "7" with
     * the list ["3","5"] gives the requester for "3", and an empty list gives null.
     */
    fun requesterForSelectedOrFirst(list: List<String?>): FocusRequester? {
        val selectedKey = this.selectedKey.value
        val resolved: String? =
            (if (selectedKey == null) {
                null
            } else {
                if (list.contains(selectedKey)) {
                    selectedKey
                } else {
                    null
                }
            }) ?: list.firstOrNull()
        resolved ?: return null
        return (requesterFor(resolved))
    }

    fun requesterForFirst(list: ArrayList<ItemMarker>): FocusRequester? {
        val first = list.firstOrNull()
        val requester = when(first) {
            PrimaryMarker -> primaryRequester
            SecondaryMarker -> secondaryRequester
            else -> return null
        }
        return requester
    }

    /** Focus leaving a shortcut downwards lands on the shelf's selected cover, or its first. */
    fun applyTo(properties: FocusProperties) {
        requesterForSelectedOrFirst(items.value)?.let { properties.down = it }
    }

    fun currentSelection(): ItemMarker? {
        return this.selectedItem.value
    }

    fun updateSelection(itemClicked: ItemMarker, hasFocus: Boolean) {
        if (hasFocus) {
            selectedItem.value = itemClicked
            if (itemClicked is Cover) {
                selectedKey.value = itemClicked.game.id.toString()
                return
            }

            defaultItem.value = itemClicked
        } else if (itemClicked == currentSelection()) {
            selectedItem.value = null
        }
    }
}
