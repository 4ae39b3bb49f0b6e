/*
 * Two-argument callback whose meaning depends on caseIndex. Cases 0 and 1 take two Float offsets
 * and store them as the logo offset in the shared SettingsLoader. Every other case takes a game
 * and an optional media override and records them under that game's full path. The state field is
 * read in every branch and must be assigned before invoke.
 */
package app.ui.search;

import app.esde2.AppUtils;
import app.launcher.SettingsLoader;
import app.library.CommonKt;
import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import app.bridge.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Updates the logo offset (cases 0 and 1) or a game's media override (other cases).
 */
public final class ItemOverlayLambda implements Function2 {
    public SettingsLoader state;
    public final int caseIndex;

    public ItemOverlayLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (caseIndex) {
            case 0:
            {
                SettingsLoader state = this.state;
                Float offsetX = (Float) o1;
                Float offsetY = (Float) o2;
                AppUtils.setLogoOffset(state, offsetX, offsetY);
                return Unit.INSTANCE;
            }
            case 1:
            {
                SettingsLoader state = this.state;
                Float offsetX = (Float) o1;
                Float offsetY = (Float) o2;
                AppUtils.setLogoOffset(state, offsetX, offsetY);
                return Unit.INSTANCE;
            }
        }

        // For these cases o1 is the game and o2 is the override, which may be null.
        GameInfo game = (GameInfo) o1;
        AppSortOrder override = (AppSortOrder) o2;
        // Throws NullPointerException for a null game before any state is touched.
        game.getClass();
        SettingsLoader state = this.state;
        String path;
        // A null override calls updateGameMediaMap with the path alone, and a non-null override is
        // saved against the path. Both branches key on the full path from CommonKt.getFullPath.
        if (override == null) {
            path = CommonKt.getFullPath(game);
            AppHelpers.updateGameMediaMap(state, path);
        } else {
            path = CommonKt.getFullPath(game);
            AppHelpers.saveGameMediaOverride(state, path, override);
        }

        return Unit.INSTANCE;
    }
}
