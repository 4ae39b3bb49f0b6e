package app.settings2;
import kotlin.jvm.functions.Function0;

/**
 * callbacks must be set before invoke.
 */
public final class SettingsRowAction implements Function0 {
    public final int index;

    public FocusRequesterHolder callbacks;

    public SettingsRowAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
    // Cases 1 and 7 go to secondFocus with a SettingsCategory; all others go to firstFocus with a
    // ScreenType.
    switch (this.index) {
        case 0: {
            callbacks.firstFocus.invoke(ScreenType.DockApps);
            return vb.z_2.a;
        }
        case 1: {
            callbacks.secondFocus.invoke(SettingsCategory.IconPacks);
            return vb.z_2.a;
        }
        case 2: {
            callbacks.firstFocus.invoke(ScreenType.Audio);
            return vb.z_2.a;
        }
        case 3: {
            callbacks.firstFocus.invoke(ScreenType.BackShortcuts);
            return vb.z_2.a;
        }
        case 4: {
            callbacks.firstFocus.invoke(ScreenType.Tools);
            return vb.z_2.a;
        }
        case 5: {
            callbacks.firstFocus.invoke(ScreenType.Utilities);
            return vb.z_2.a;
        }
        case 6: {
            callbacks.firstFocus.invoke(ScreenType.WhatsNew);
            return vb.z_2.a;
        }
        case 7: {
            callbacks.secondFocus.invoke(SettingsCategory.ClearRssPositions);
            return vb.z_2.a;
        }
        // Index 8 and any other unmatched index land here.
        default: {
            callbacks.firstFocus.invoke(ScreenType.CopyScript);
            return vb.z_2.a;
        }
    }
    }
}
