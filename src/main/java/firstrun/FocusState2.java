/*
 * Plain mutable holder pairing a FocusRequester with an expanded MutableState.
 */
package firstrun;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusState2 {
    public FocusRequester focusRequester;
    public MutableState expandedState;
}
