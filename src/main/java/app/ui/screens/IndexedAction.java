/*
 * Zero-argument callback bound to a PlaybackPrefs store and one index; each invocation clears the
 * stored positions for that index and returns Unit.
 */
package app.ui.screens;

import app.launcher.PlaybackPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {
    public final PlaybackPrefs store;
    public final int index;
    public final int kind;

    public IndexedAction(PlaybackPrefs playbackPrefs, int index, int kind) {
        this.kind = kind;
        this.store = playbackPrefs;
        this.index = index;
    }

    @Override
	public final Object invoke() {
        switch (kind) {
            default:
                // Every kind value lands in the default branch, so the action is the same whatever
                // kind the constructor received.
                store.clearPositions(index);
                return Unit.INSTANCE;
        }
    }
}
