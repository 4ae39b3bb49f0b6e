/*
 * Value holder pairing an int id with a list of parties; equals, hashCode and toString all use
 * both fields, and parties must be non-null before equals or hashCode is called.
 */
package bubbles;

import java.util.ArrayList;
import java.util.List;

public final class BubbleBurst {
    public int id;
    public ArrayList parties;

    public final int getId() {
        return this.id;
    }

    public final List getParties() {
        return this.parties;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BubbleBurst)) return false;
        BubbleBurst otherBurst = (BubbleBurst) other;
        return this.id == otherBurst.id && this.parties.equals(otherBurst.parties);
    }

    @Override
    public final int hashCode() {
        // The hash is the list's hash plus 31 times the id: id 2 with an empty list gives 1 + 62 =
        // 63.
        return this.parties.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "BubbleBurst(id=" + this.id + ", parties=" + this.parties + ")";
    }
}
