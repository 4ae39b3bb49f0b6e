package app.editor

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusRequestLambda(var items: List<FocusRequester>, var index: Int) : (FocusProperties) -> Unit {

    /**
     * items and index are read when focus enters, so later changes to them still take effect.
     */
    override fun invoke(properties: FocusProperties) {

        // On entering, focus the requester at the index, if there is one.
        properties.onEnter = {
            items.getOrNull(index)?.requestFocus()
        }
    }
}
