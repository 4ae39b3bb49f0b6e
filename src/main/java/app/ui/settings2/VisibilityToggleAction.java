/*
 * Toggles one of four visibility flags held in HiddenAppsStore, chosen by kind: 0 app names, 1
 * home screen app names, 2 folder names, and any other kind the settings back button. Each branch
 * inverts the current value, stores it in the store's observable state and then persists it under
 * its own key in the store's SharedPreferences.
 */
package app.ui.settings2;

import android.content.SharedPreferences;

import app.launcher4.HiddenAppsStore;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VisibilityToggleAction implements Function0 {
    public final int kind;
    public HiddenAppsStore settings;

    public VisibilityToggleAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HiddenAppsStore hiddenAppsStore = this.settings;
        switch (i) {
            case 0:
                // The new value comes from the getter before the state is written, so each call is
                // a plain flip: true becomes false and false becomes true.
                boolean showAppNames = !hiddenAppsStore.isShowAppNames();
                hiddenAppsStore.showAppNames.setValue(showAppNames);
                SharedPreferences.Editor editorEdit = hiddenAppsStore.prefs.edit();
                // The value written is read back through the getter after setValue, not taken from
                // the local, so the preference holds whatever the getter reports once the state
                // has changed.
                editorEdit.putBoolean("show_app_names", hiddenAppsStore.isShowAppNames());
                // apply() commits asynchronously; the state set above is visible to the UI without
                // waiting for the disk write.
                editorEdit.apply();
                break;
            case 1:
                boolean showHomeScreenAppNames = !hiddenAppsStore.isShowHomeScreenAppNames();
                hiddenAppsStore.showHomeScreenAppNames.setValue(showHomeScreenAppNames);
                SharedPreferences.Editor editorEdit2 = hiddenAppsStore.prefs.edit();
                editorEdit2.putBoolean("show_home_screen_app_names", hiddenAppsStore.isShowHomeScreenAppNames());
                // Same order as the first branch: state first, then the preference under its own
                // key.
                editorEdit2.apply();
                break;
            case 2:
                boolean showFolderNames = !hiddenAppsStore.isShowFolderNames();
                hiddenAppsStore.showFolderNames.setValue(showFolderNames);
                SharedPreferences.Editor editorEdit3 = hiddenAppsStore.prefs.edit();
                editorEdit3.putBoolean("show_folder_names", hiddenAppsStore.isShowFolderNames());
                editorEdit3.apply();
                break;
            default:
                boolean showBackButton = !hiddenAppsStore.isShowBackButton();
                hiddenAppsStore.showBackButton.setValue(showBackButton);
                SharedPreferences.Editor editorEdit4 = hiddenAppsStore.prefs.edit();
                editorEdit4.putBoolean("show_settings_back_button", hiddenAppsStore.isShowBackButton());
                // The back button flag is persisted under a key that differs from its field name.
                editorEdit4.apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
