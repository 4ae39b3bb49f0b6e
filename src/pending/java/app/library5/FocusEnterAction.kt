package app.library5

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import java.util.HashMap

/** Focus property blocks that redirect focus entering to the requester for the target id. */
internal fun focusEnterRequesterAction(
	targetId: String,
	shelfRequesters: HashMap<String, FocusRequester>,
): FocusProperties.() -> Unit =
	{
		onEnter = {
			requesterFor(shelfRequesters, targetId)
				.requestFocus()
		}
	}

/**
 * Creates the requester when itemRequesters has none for targetId, so entering focus always has a
 * requester to call.
 */
internal fun focusEnterItemAction(
	targetId: String,
	itemRequesters: HashMap<String, FocusRequester>,
): FocusProperties.() -> Unit =
	{
		onEnter = {
			getOrCreateFocusRequester(itemRequesters, targetId)
				.requestFocus()
		}
	}
