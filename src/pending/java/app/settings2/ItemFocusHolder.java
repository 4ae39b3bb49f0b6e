/*
 * Bundles a companion mode, a screen state and a focus requester, with no behavior of its own.
 */
package app.settings2;

import androidx.compose.ui.focus.FocusRequester;

import app.input.CompanionMode;

public final class ItemFocusHolder {

	public CompanionMode  settings;
	public ScreenState    navState;
	public FocusRequester focusRequester;
}
