/*
 * Value type for a detected audio source whose equality is the identity of the GameRecord plus the
 * wonOverOther flag.
 */
package firstrun;

import app.launcher2.GameRecord;

public final class DetectedResult implements AudioSourceContent {
    public GameRecord source;
    public boolean wonOverOther;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DetectedResult) {
                DetectedResult that = (DetectedResult) other;
                if (source == that.source && wonOverOther == that.wonOverOther) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hash is source.hashCode() * 31 plus Boolean.hashCode; e.g. source hash 2 with wonOverOther
     * true gives 62 + 1231 = 1293. A null source throws here.
     */
    @Override
    public final int hashCode() {
        int result = source.hashCode() * 31;
        return Boolean.hashCode(wonOverOther) + result;
    }

    @Override
    public final String toString() {
        GameRecord source = this.source;
        boolean wonOverOther = this.wonOverOther;
        return "Detected(source=" + source + ", wonOverOther=" + wonOverOther + ")";
    }
}
