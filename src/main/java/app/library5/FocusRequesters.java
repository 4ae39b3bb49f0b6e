/*
 * Plain holder for two FocusRequester references that callers fill in and read directly.
 */
package app.library5;

import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequesters {
    public FocusRequester firstRequester;
    public FocusRequester secondRequester;
}
