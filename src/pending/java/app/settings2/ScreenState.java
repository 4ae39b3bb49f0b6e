/*
 * Groups screen state handles. setSelectedItem writes the event into selectedItem, which must be
 * assigned first or the call throws NullPointerException.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;

public final class ScreenState {
    public MutableState errorState;
    public SettingsCallbackLambda repository;
    public DispatchFunction controller;
    public MutableState selectedItem;

    public final void setSelectedItem(LauncherPrefsEvent event) {
        selectedItem.setValue(event);
    }
}
