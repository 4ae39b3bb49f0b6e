/*
 * Value type wrapping one GameRecord as an in-use result; two instances are equal only when they
 * hold the very same GameRecord object.
 */
package firstrun;

import app.launcher2.GameRecord;

public final class InUseResult implements AudioSourceContent {
    public GameRecord source;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InUseResult) {
                InUseResult that = (InUseResult) other;
                if (source == that.source) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Delegates to source.hashCode(), so source must be non-null before the object is hashed.
     */
    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final String toString() {
        GameRecord source = this.source;
        return "InUse(source=" + source + ")";
    }
}
