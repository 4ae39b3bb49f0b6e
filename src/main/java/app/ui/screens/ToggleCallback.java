/*
 * Sets free mode for the stored index to the opposite of the captured enabled flag, so an instance
 * built with enabled true turns free mode off. The flag is final, so every later call sets the
 * same value again rather than flipping it back.
 */
package app.ui.screens;

import app.launcher.PlaybackPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements Function0 {
    public final PlaybackPrefs target;
    public final int index;
    public final boolean enabled;

    public ToggleCallback(PlaybackPrefs target, int index, boolean enabled) {
        this.target = target;
        this.index = index;
        this.enabled = enabled;
    }

    @Override // Function0
    public final Object invoke() {
        target.setFreeMode(index, !enabled);
        return Unit.INSTANCE;
    }
}
