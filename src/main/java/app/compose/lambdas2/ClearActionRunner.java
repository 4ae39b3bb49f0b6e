/*
 * Clears one stored media path and then refreshes content, with the selector picking the path.
 * Selectors 0 and 1 pick the single game image and logo, and 2 picks the custom media path.
 * Selectors 3 and 4 pick the custom system images and logos, 5 picks the single system image, and
 * any other value picks the single system logo.
 */
package app.compose.lambdas2;

import app.core2.SettingsStore;
import app.viewmodel.ContentState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearActionRunner implements Function0 {
    public final int selector;
    /**
     * Both settings and refresher must be assigned before invoke, because every branch
     * dereferences them.
     */
    public SettingsStore settings;
    public ContentState refresher;

    public ClearActionRunner(int i) {
        this.selector = i;
    }

    /**
     * Returns Unit whichever branch runs; nothing in the return value signals failure.
     */
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                SettingsStore settingsStore = this.settings;
                ContentState contentState = this.refresher;
                settingsStore.setSingleGameImagePath(null);
                // Refresh runs after the path is set to null, so the refresh sees the cleared
                // value.
                contentState.refresh();
                break;
            case 1:
                SettingsStore settingsStore2 = this.settings;
                ContentState contentState2 = this.refresher;
                settingsStore2.setSingleGameLogoPath(null);
                contentState2.refresh();
                break;
            case 2:
                SettingsStore settingsStore3 = this.settings;
                ContentState contentState3 = this.refresher;
                settingsStore3.setCustomMediaPath(null);
                contentState3.refresh();
                break;
            case 3:
                SettingsStore settingsStore4 = this.settings;
                ContentState contentState4 = this.refresher;
                settingsStore4.setCustomSystemImagesPath(null);
                contentState4.refresh();
                break;
            case 4:
                SettingsStore settingsStore5 = this.settings;
                ContentState contentState5 = this.refresher;
                settingsStore5.setCustomSystemLogosPath(null);
                contentState5.refresh();
                break;
            case 5:
                SettingsStore settingsStore6 = this.settings;
                ContentState contentState6 = this.refresher;
                settingsStore6.setSingleSystemImagePath(null);
                contentState6.refresh();
                break;
            // Catches every selector outside 0 to 5, negatives included.
            default:
                SettingsStore settingsStore7 = this.settings;
                ContentState contentState7 = this.refresher;
                settingsStore7.setSingleSystemLogoPath(null);
                contentState7.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
