/*
 * A no-argument callback whose action is picked by the int given to its constructor. Values 0 to 4
 * each pass a new LambdaDispatcher with its own fixed code to SettingsStore.updateTileSettings, 5
 * reads the theme-notice flag, and any other value clears the live wallpaper id. $viewModel has to
 * be assigned before invoke runs.
 */
package app.settings2;

import app.settings3.SettingsStore;
import ui.components.apps.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsCallbackLambda implements Function0 {
    /**
     * Set after construction. Cases 0 to 5 dereference it with no null check, so for those cases
     * it must be non-null by the time invoke runs.
     */
    public SettingsStore $viewModel;
    public final int $switching_field;

    public SettingsCallbackLambda(int i) {
        this.$switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int switchingField = this.$switching_field;
        SettingsStore settingsStore = this.$viewModel;
        switch (switchingField) {
            case 0:
                settingsStore.updateTileSettings(new LambdaDispatcher(5));
                return Unit.INSTANCE;
            case 1:
                settingsStore.updateTileSettings(new LambdaDispatcher(6));
                return Unit.INSTANCE;
            case 2:
                settingsStore.updateTileSettings(new LambdaDispatcher(9));
                return Unit.INSTANCE;
            case 3:
                settingsStore.updateTileSettings(new LambdaDispatcher(14));
                return Unit.INSTANCE;
            case 4:
                settingsStore.updateTileSettings(new LambdaDispatcher(15));
                return Unit.INSTANCE;
            case 5:
                // This is the only branch that returns a value other than Unit: the current
                // boolean from getThemeNoticeShown, boxed.
                return Boolean.valueOf(settingsStore.getThemeNoticeShown().getValue().booleanValue());
            default:
                // Only the default branch tolerates a missing store. With null it does nothing and
                // still returns Unit.
                if (settingsStore != null) {
                    settingsStore.setLiveWallpaperId(null);
                }
                return Unit.INSTANCE;
        }
    }
}
