/*
 * Pairs two Compose mutable states, one for focus and one for press.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

public final class FocusStateHolder {
    public MutableState focused;
    public MutableState pressed;
}
