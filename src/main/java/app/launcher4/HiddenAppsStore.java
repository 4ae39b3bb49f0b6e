package app.launcher4;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;
import java.util.Set;

/**
 * App visibility settings kept in "app_visibility_prefs": the hidden apps per page, whether new
 * apps start visible, and the app name, home screen app name, folder name and back button switches.
 * SettingsLoader.loadAppVisibility builds it and fills every field.
 */
public final class HiddenAppsStore {

    public SharedPreferences prefs;
    public MutableStateFlow<Map<Integer, Set<String>>> hiddenAppsState;
    public StateFlow<Map<Integer, Set<String>>> hiddenAppsFlow;
    public MutableStateFlow knownPackagesState;
    public StateFlow knownPackagesFlow;
    public MutableState showAppNames;
    public MutableState showHomeScreenAppNames;
    public MutableState labelFontSizeState;
    public MutableState showFolderNames;
    public MutableState showBackButton;

    public final boolean isShowAppNames() {
        return (Boolean) this.showAppNames.getValue();
    }

    public final boolean isShowHomeScreenAppNames() {
        return (Boolean) this.showHomeScreenAppNames.getValue();
    }

    public final boolean isShowFolderNames() {
        return (Boolean) this.showFolderNames.getValue();
    }

    public final boolean isShowBackButton() {
        return (Boolean) this.showBackButton.getValue();
    }

    public final int getLabelFontSize() {
        return ((Number) this.labelFontSizeState.getValue()).intValue();
    }

    /** The hidden package names of the page; a page without an entry has none. */
    public final Set getHiddenApps(int page) {
        Set hidden = (Set) ((Map) this.hiddenAppsState.getValue()).get(page);
        return hidden == null ? SetsKt.emptySet() : hidden;
    }

    /**
     * Stores the page's hidden set under "hidden_apps_" + page, comma-joined; an empty set removes
     * the page's entry and its key.
     */
    public final void saveHiddenApps(int page, Set hidden) {
        Map pages = MapsKt.toMutableMap((Map) this.hiddenAppsState.getValue());
        SharedPreferences.Editor edit = this.prefs.edit();
        if (hidden.isEmpty()) {
            pages.remove(page);
            edit.remove("hidden_apps_" + page);
        } else {
            pages.put(page, hidden);
            edit.putString("hidden_apps_" + page, CollectionsKt.joinToString$default(hidden, ",", null, null, 0, null, null, 62, null));
        }
        this.hiddenAppsState.setValue(pages);
        edit.apply();
    }

    public final void hideApp(int page, String packageName) {
        saveHiddenApps(page, SetsKt.plus(getHiddenApps(page), packageName));
    }

    public final void unhideApp(int page, String packageName) {
        saveHiddenApps(page, SetsKt.minus(getHiddenApps(page), packageName));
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
