/*
 * Re-runs one of several composables with the label, modifier and onClick stored in its fields,
 * passing on the Composer it receives and a flags value built from changed. The fields must be
 * filled before the callback runs, and invoke always returns Unit.
 */
package app.ui.compose;

/**
 * Restart callback for composables that take a modifier, a label and an onClick, with kind
 * choosing which one is re-run. The argument order must match each callee.
 */
public final class ClickableComposeAction implements kotlin.jvm.functions.Function2 {
    // Selects which composable this callback restarts.
    public final int kind;
    public String label;
    public androidx.compose.ui.Modifier modifier;
    /**
     * Flags saved from the composition that created this callback; invoke reads the field but
     * never modifies it.
     */
    public int changed;
    public kotlin.jvm.functions.Function0 onClick;

    public ClickableComposeAction(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // The next line requires the second argument to be an Integer, throwing
                // NullPointerException on null; its value is not used.
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 is set on a copy before updateChangedFlags, so a saved value of 6 is
                // passed in as 7.
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                // Kinds 0 and 2 pass label, onClick, modifier; kind 1 and the default pass
                // modifier, label, onClick; kind 3 passes label, modifier, onClick.
                app.ui.compose.AppVisibilityComponents.ActionButton(label, onClick, modifier, c, mask);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                ui.components.dialog.DrawerOptionsDialogKt.WallpaperGridButton(modifier, label, onClick, c, mask);
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                ui.components.settings.SettingsTextButtonKt.SettingsTextButton(label, onClick, modifier, c, mask);
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                ui.components.wallpaper.WallpaperDisplayKt.VideoWallpaper(label, modifier, onClick, c, mask);
                break;
            }
            default: {
                // Every kind above 3 or below 0 ends up here.
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                app.ui.components.LandatroComponentsKt.CreateJinglePackButton(modifier, label, onClick, c, mask);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
