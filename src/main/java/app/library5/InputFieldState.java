/*
 * Plain mutable holder for one input field's Compose state and focus requester. It has no
 * constructor logic, so every field stays null until something assigns it.
 */
package app.library5;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

public final class InputFieldState {
    public KeyPressClassifier query;
    public FocusRequester focusRequester;
    public MutableState expanded;
    public MutableIntState selectedIndex;
    public MutableState focused;
    public String pendingText;
}
