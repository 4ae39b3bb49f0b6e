/*
 * Value holder that pairs a list of apps with a count of hidden ones; two instances are equal when
 * their lists are equal and their counts match.
 */
package app.library5;

import java.util.List;

public final class JarnShownCollectionApps {
    public List apps;
    public int hiddenCount;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JarnShownCollectionApps) {
                JarnShownCollectionApps shown = (JarnShownCollectionApps) other;
                if (apps.equals(shown.apps) && hiddenCount == shown.hiddenCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * apps hash + hiddenCount; e.g. a list hash of 2 and a count of 3 give 65,
        // and overflow wraps silently.
        int result = apps.hashCode() * 31;
        return Integer.hashCode(hiddenCount) + result;
    }

    @Override
    public final String toString() {
        List apps = this.apps;
        int hiddenCount = this.hiddenCount;
        return "JarnShownCollectionApps(apps=" + apps + ", hiddenCount=" + hiddenCount + ")";
    }
}
