/*
 * Immutable pair of top and bottom flags with value equality; DEFAULT holds the both-false case.
 */
package app.launcher2;

public final class JarnGameCover {
    public final boolean top;
    public final boolean bottom;
    /**
     * Shared instance with both flags false.
     */
    public static final JarnGameCover DEFAULT = new JarnGameCover(false, false);

    public JarnGameCover(boolean top, boolean bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JarnGameCover)) {
            return false;
        }
        JarnGameCover other = (JarnGameCover) obj;
        return this.top == other.top &&
               this.bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // Computes 31*hash(top)+hash(bottom); since Boolean.hashCode gives 1231 or 1237, all four
        // flag combinations give distinct values.
        return 31 * Boolean.hashCode(this.top) + Boolean.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "JarnGameCover(top="
                + this.top + ", bottom="
                + this.bottom + ")";
    }
}
