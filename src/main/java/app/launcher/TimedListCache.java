package app.launcher;

import java.util.List;

public final class TimedListCache {

    public List items;

    public long timestamp;

    // Returns the cached list only while it is non-empty and younger than 30 seconds.
    public final List currentEntries() {
        long now = System.currentTimeMillis();
        // A null result means a miss. If the clock moves backwards, the entry stays valid.
        if (this.items.isEmpty() || now - this.timestamp >= 30000L) {
            return null;
        }
        return this.items;
    }
}
