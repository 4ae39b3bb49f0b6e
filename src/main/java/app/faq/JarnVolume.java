/*
 * Immutable pair of a level and a maximum compared by value. The hash is level hash × 31 plus max
 * hash, so (2, 5) gives 2·31 + 5 = 67. The text form is built by concatTwoInts from fixed labels
 * and both numbers.
 */
package app.faq;

import app.nodes.ComposeHelpers;

public final class JarnVolume {
    public final int level;
    public final int max;

    public JarnVolume(int i, int i2) {
        this.level = i;
        this.max = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JarnVolume)) {
            return false;
        }
        JarnVolume jarnVolume = (JarnVolume) obj;
        if (this.level == jarnVolume.level && this.max == jarnVolume.max) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.max) + (Integer.hashCode(this.level) * 31);
    }

    public final String toString() {
        return ComposeHelpers.concatTwoInts("JarnVolume(level=", this.level, ", max=", this.max, ")");
    }
}
