/*
 * Value type wrapping one GameRecord as an elsewhere result; equals compares source by reference,
 * not by GameRecord.equals.
 */
package firstrun;

import app.launcher2.GameRecord;

public final class ElsewhereResult implements AudioSourceContent {
    public GameRecord source;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ElsewhereResult) {
                ElsewhereResult that = (ElsewhereResult) other;
                if (source == that.source) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses source.hashCode() as is, so a null source throws NullPointerException when hashed.
     */
    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final String toString() {
        GameRecord source = this.source;
        return "Elsewhere(source=" + source + ")";
    }
}
