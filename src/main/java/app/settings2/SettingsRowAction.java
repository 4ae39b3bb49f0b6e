/*
 * Turns a settings-row activation into one navigation call, choosing the destination by a fixed
 * index and returning Unit so it fits Kotlin's Function0.
 */
package app.settings2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SettingsRowAction implements Function0 {
    /**
     * Set once at construction and read on each invoke.
     */
    public final int index;

    /**
     * Must be assigned before invoke; each call reads either its firstFocus or its secondFocus
     * callback.
     */
    public FocusRequesterHolder callbacks;

    public SettingsRowAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
    // Cases 1 and 7 go to secondFocus with a SettingsOverlay; all others go to firstFocus with a
    // ScreenType.
    switch (this.index) {
        case 0: {
            callbacks.firstFocus.invoke(ScreenType.DockApps);
            return Unit.INSTANCE;
        }
        case 1: {
            callbacks.secondFocus.invoke(SettingsOverlay.IconPack);
            return Unit.INSTANCE;
        }
        case 2: {
            callbacks.firstFocus.invoke(ScreenType.Audio);
            return Unit.INSTANCE;
        }
        case 3: {
            callbacks.firstFocus.invoke(ScreenType.BackShortcuts);
            return Unit.INSTANCE;
        }
        case 4: {
            callbacks.firstFocus.invoke(ScreenType.Tools);
            return Unit.INSTANCE;
        }
        case 5: {
            callbacks.firstFocus.invoke(ScreenType.Utilities);
            return Unit.INSTANCE;
        }
        case 6: {
            callbacks.firstFocus.invoke(ScreenType.WhatsNew);
            return Unit.INSTANCE;
        }
        case 7: {
            callbacks.secondFocus.invoke(SettingsOverlay.ClearRss);
            return Unit.INSTANCE;
        }
        // Index 8 and any other value outside 0 to 7, negatives included, land here and open the
        // CopyScript screen.
        default: {
            callbacks.firstFocus.invoke(ScreenType.CopyScript);
            return Unit.INSTANCE;
        }
    }
    }
}
