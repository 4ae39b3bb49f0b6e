/*
 * Returns items only while the list is non-empty and less than 30 s old; for example, a list
 * stored at 100000 ms is returned at 129999 and null at 130000.
 */
package app.launcher4;

import java.util.List;

public final class TimedListCache {
    public List items;
    public long timestamp;

    public final List getValidItems() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.items.isEmpty() || currentTimeMillis - this.timestamp >= 30000) {
            return null;
        }
        return this.items;
    }
}
