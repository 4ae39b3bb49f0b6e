/*
 * Mutable bundle of a focus manager, a focus requester and a boolean focused state, handed as one
 * object to key actions that clear or test focus.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusHolder {
    public FocusManager focusManager;
    public FocusRequester focusRequester;
    public MutableState focused;
}
