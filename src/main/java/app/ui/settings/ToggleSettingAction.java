/*
 * Holds one preference write as a no-argument callback. The constructor fixes kind, and the caller
 * then sets settingsLoader and enabled before calling invoke. invoke routes to one private method,
 * which passes the loader and a value derived from enabled to a FrontendUtils setter. Toggle kinds
 * write the negation of enabled, while the four layout kinds map enabled to a ColumnConfig without
 * negating it.
 */
package app.ui.settings;

import app.launcher.FrontendUtils;
import app.launcher.SettingsLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSettingAction implements Function0 {
    public SettingsLoader settingsLoader;
    /**
     * Holds the value currently shown to the user, and toggles write its negation: with enabled
     * true, invoking kind 8 writes false for hints.
     */
    public boolean enabled;
    public final int kind;

    public ToggleSettingAction(int i) {
        this.kind = i;
    }

    // kind selects which preference this action writes
    @Override
    public final Object invoke() {
        // Kinds 0 to 9 each map to one setter. Kind 10 and any other value, negative ones
        // included, fall to the default and write the systems focus-background flag.
        switch (this.kind) {
            case 0:
                return toggleFocusBackgroundGames();
            case 1:
                return toggleSecondaryMedia();
            case 2:
                return toggleBrirevanMedia();
            case 3:
                return applyPrimarySystemLayout();
            case 4:
                return applySecondarySystemLayout();
            case 5:
                return applyPrimaryGameLayout();
            case 6:
                return applySecondaryGameLayout();
            case 7:
                return toggleFocusHaptic();
            case 8:
                return toggleHints();
            case 9:
                return toggleFocusBackground();
            default:
                return toggleFocusBackgroundSystems();
        }
    }

    private Unit toggleFocusBackgroundSystems() {
        FrontendUtils.setFocusBackgroundSystems(settingsLoader, !enabled);
        // Unit.INSTANCE is the Kotlin no-value result that a Function0 caller expects.
        return Unit.INSTANCE;
    }

    private Unit toggleFocusBackground() {
        FrontendUtils.setFocusBackgroundEnabled(settingsLoader, !enabled);
        return Unit.INSTANCE;
    }

    private Unit toggleHints() {
        FrontendUtils.setHintsVisible(settingsLoader, !enabled);
        return Unit.INSTANCE;
    }

    private Unit toggleFocusHaptic() {
        FrontendUtils.setFocusHapticEnabled(settingsLoader, !enabled);
        return Unit.INSTANCE;
    }

    private Unit applySecondaryGameLayout() {
        // This value is not negated: enabled true selects Grid and false selects Row, the same
        // mapping the other three layout methods use.
        FrontendUtils.setSecondaryGameLayout(settingsLoader, enabled ? app.prefs.ColumnConfig.Grid : app.prefs.ColumnConfig.Row);
        return Unit.INSTANCE;
    }

    private Unit applyPrimaryGameLayout() {
        FrontendUtils.setPrimaryGameLayout(settingsLoader, enabled ? app.prefs.ColumnConfig.Grid : app.prefs.ColumnConfig.Row);
        return Unit.INSTANCE;
    }

    private Unit applySecondarySystemLayout() {
        FrontendUtils.setSecondarySystemLayout(settingsLoader, enabled ? app.prefs.ColumnConfig.Grid : app.prefs.ColumnConfig.Row);
        return Unit.INSTANCE;
    }

    private Unit applyPrimarySystemLayout() {
        FrontendUtils.setPrimarySystemLayout(settingsLoader, enabled ? app.prefs.ColumnConfig.Grid : app.prefs.ColumnConfig.Row);
        return Unit.INSTANCE;
    }

    private Unit toggleBrirevanMedia() {
        FrontendUtils.setBrirevanMediaEnabled(settingsLoader, !enabled);
        return Unit.INSTANCE;
    }

    private Unit toggleSecondaryMedia() {
        FrontendUtils.setSecondaryMediaEnabled(settingsLoader, !enabled);
        return Unit.INSTANCE;
    }

    private Unit toggleFocusBackgroundGames() {
        FrontendUtils.setFocusBackgroundGames(settingsLoader, !enabled);
        return Unit.INSTANCE;
    }
}
