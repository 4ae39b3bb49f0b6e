/*
 * Saves a per-game launch choice. Given a game, an emulator value and an optional command, it
 * stores the emulator under the game's full path in the settings, and stores the command as well
 * only when one is given.
 */
package app.ui.search;

import app.bridge.AppHelpers;
import app.launcher.SettingsLoader;
import app.library.CommonKt;
import app.prefs.GameInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SearchSaveAction implements Function3 {
    public SettingsLoader $settingsRepository;
    public final int variant;

    public SearchSaveAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        SettingsLoader settingsLoader = this.$settingsRepository;
        GameInfo gameInfo = (GameInfo) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        switch (i) {
            case 0:
                // A null game or emulator throws NullPointerException before anything is written.
                gameInfo.getClass();
                str.getClass();
                AppHelpers.putGameEmulatorEntry(settingsLoader, CommonKt.getFullPath(gameInfo), str);
                // A null command writes nothing and removes nothing, so any command already stored
                // for this path stays in place.
                if (str2 != null) {
                    AppHelpers.putGameCommandEntry(settingsLoader, CommonKt.getFullPath(gameInfo), str2);
                }
                return Unit.INSTANCE;
            default:
                gameInfo.getClass();
                str.getClass();
                AppHelpers.putGameEmulatorEntry(settingsLoader, CommonKt.getFullPath(gameInfo), str);
                if (str2 != null) {
                    AppHelpers.putGameCommandEntry(settingsLoader, CommonKt.getFullPath(gameInfo), str2);
                }
                return Unit.INSTANCE;
        }
    }
}
