/*
 * A zero-argument callback that applies one settings change to a SettingsStore, chosen by the
 * caseIndex fixed at construction. target must be set before invoke is called.
 */
package app.ui.compose3;

import app.core2.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GridActionCallback implements Function0 {
    public final int caseIndex;
    public SettingsStore target;

    /**
     * This constructor leaves target null, so invoke throws until target is assigned.
     */
    public GridActionCallback(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Case 0 clears the images folder URI, case 1 resets the marquee size to 300x150, and case
        // 2 clears the music path. Every other index, including negative ones, toggles the marquee
        // position lock.
        switch (this.caseIndex) {
            case 0:
                this.target.setPriteNexPlatformImagesFolderUri(null);
                return Unit.INSTANCE;
            case 1:
                this.target.setMarqueeWidth(300);
                this.target.setMarqueeHeight(150);
                return Unit.INSTANCE;
            case 2:
                this.target.setMusicPath(null);
                return Unit.INSTANCE;
            case 3:
                this.target.toggleMarqueePositionLocked();
                return Unit.INSTANCE;
            case 4:
                this.target.toggleMarqueePositionLocked();
                return Unit.INSTANCE;
            case 5:
                this.target.toggleMarqueePositionLocked();
                return Unit.INSTANCE;
            default:
                this.target.toggleMarqueePositionLocked();
                return Unit.INSTANCE;
        }
    }

    public GridActionCallback(SettingsStore settingsStore, int i) {
        this.caseIndex = i;
        this.target = settingsStore;
    }
}
