package app.launcher4;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * App visibility settings kept in "app_visibility_prefs": the hidden apps per page, whether new
 * apps start visible, and the name, label and badge switches. SettingsLoader.loadAppVisibility
 * builds it and fills every field.
 */
public final class HiddenAppsStore {

    public SharedPreferences prefs;
    public MutableStateFlow hiddenAppsState;
    public StateFlow hiddenAppsFlow;
    public MutableStateFlow knownPackagesState;
    public StateFlow knownPackagesFlow;
    public MutableState showIcons;
    public MutableState showLabels;
    public MutableState labelFontSizeState;
    public MutableState showBadges;
    public MutableState grayscaleIcons;

    public final boolean isShowIcons() {
        return (Boolean) this.showIcons.getValue();
    }

    public final boolean isShowLabels() {
        return (Boolean) this.showLabels.getValue();
    }

    public final boolean isShowBadges() {
        return (Boolean) this.showBadges.getValue();
    }

    public final boolean isGrayscaleIcons() {
        return (Boolean) this.grayscaleIcons.getValue();
    }

    public final int getLabelFontSize() {
        return ((Number) this.labelFontSizeState.getValue()).intValue();
    }

    /**
     * Whether newly installed apps start visible. SettingsLoader.loadAppVisibility keeps this flag,
     * "new_apps_visible_by_default", in knownPackagesState.
     */
    public final StateFlow<Boolean> getNewAppsVisible() {
        return (StateFlow<Boolean>) this.knownPackagesFlow;
    }

    public final void setNewAppsVisible(boolean visible) {
        this.knownPackagesState.setValue(Boolean.valueOf(visible));
        this.prefs.edit().putBoolean("new_apps_visible_by_default", visible).apply();
    }
}
