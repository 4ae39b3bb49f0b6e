/*
 * Plain holder grouping two StateSetter references with one FocusRequester; it carries no
 * behaviour.
 */
package app.settings2;

import androidx.compose.ui.focus.FocusRequester;

import app.ui2.StateSetter;

public final class FocusRequesterHolder {
    public StateSetter firstFocus;
    public StateSetter secondFocus;
    public FocusRequester focusRequester;
}
