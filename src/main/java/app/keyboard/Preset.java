/*
 * Wraps a packed colour value whose equality, hash and text form depend on argb alone.
 */
package app.keyboard;

public final class Preset extends Measurable2 {
    public long argb;

    /**
     * Only argb is compared, so any state inherited from Measurable2 does not affect equality;
     * hashCode uses the same field to stay consistent with it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Preset))
            return false;
        Preset preset = (Preset) obj;
        return this.argb == preset.argb;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.argb);
    }

    @Override
    public final String toString() {
        return "Preset(argb=" + this.argb + ")";
    }
}
