/*
 * Immutable value for one color swatch: a name resource id, the ColorConfig shown, the ColorConfig
 * picks and a chosen flag. Equality and hashing cover all four fields, so two swatches that differ
 * only in chosen are unequal.
 */
package app.library5;

import app.colors.ColorConfig;

public final class StacksBoxSwatch {
    public final int nameRes;
    public final ColorConfig shown;
    public final ColorConfig picks;
    public final boolean chosen;

    /**
     * The int becomes nameRes and the boolean becomes chosen.
     */
    public StacksBoxSwatch(int i, ColorConfig shown, ColorConfig colors, boolean z) {
        this.nameRes = i;
        this.shown = shown;
        this.picks = colors;
        this.chosen = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StacksBoxSwatch) && this.nameRes == ((StacksBoxSwatch) obj).nameRes && this.shown.equals(((StacksBoxSwatch) obj).shown) && this.picks.equals(((StacksBoxSwatch) obj).picks) && this.chosen == ((StacksBoxSwatch) obj).chosen;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.nameRes);
        // Hashes fields in declaration order with multiplier 31: ((nameRes*31 + shown)*31 +
        // picks)*31 + chosen.
        return Boolean.hashCode(this.chosen) + ((this.picks.hashCode() + ((this.shown.hashCode() + iHashCode * 31) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "StacksBoxSwatch(nameRes=" + this.nameRes + ", shown=" + this.shown + ", picks=" + this.picks + ", chosen=" + this.chosen + ')';
    }
}
