/*
 * Immutable pair of a playback position and a duration in milliseconds with value equality, so two
 * objects holding the same numbers compare equal and hash alike.
 */
package app.ui.compose2;

import app.library.ComposeHelpers;

public final class PlaybackProgress {
    public final long positionMs;
    public final long durationMs;

    public PlaybackProgress(long position, long duration) {
        this.positionMs = position;
        this.durationMs = duration;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackProgress)) return false;
        PlaybackProgress progress = (PlaybackProgress) other;
        if (positionMs != progress.positionMs) return false;
        return durationMs == progress.durationMs;
    }

    public final int hashCode() {
        // Combines both fields as 31 × hash(position) + hash(duration); for position 1 and
        // duration 2 that is 31 + 2 = 33.
        int h = Long.hashCode(positionMs) * 31;
        return Long.hashCode(durationMs) + h;
    }

    public final String toString() {
        StringBuilder sb = ComposeHelpers.buildLongPart("JarnRssProgress(positionMs=", positionMs, ", durationMs=");
        return ComposeHelpers.appendLongString(durationMs, ")", sb);
    }
}
