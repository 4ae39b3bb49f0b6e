/*
 * Immutable hue, saturation and lightness triple with value equality. copy$default derives a new
 * triple that changes only the fields its mask leaves open.
 */
package app.themeeditor;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class ThemeHsl {
    public final float hue;
    public final float lightness;
    public final float saturation;

    /**
     * Arguments come in hue, saturation, lightness order, which differs from the field declaration
     * order, so positional callers must follow the constructor.
     */
    public ThemeHsl(float hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    /**
     * A set bit in i keeps that field from themeHsl and ignores the passed value: 1 is hue, 2 is
     * saturation, 4 is lightness. For example, i = 6 with hue 0.3 yields hue 0.3 and the original
     * saturation and lightness.
     */
    public static ThemeHsl copy$default(ThemeHsl themeHsl, float hue, float saturation, float lightness, int i) {
        if ((i & 1) != 0) {
            hue = themeHsl.hue;
        }
        if ((i & 2) != 0) {
            saturation = themeHsl.saturation;
        }
        if ((i & 4) != 0) {
            lightness = themeHsl.lightness;
        }
        return new ThemeHsl(hue, saturation, lightness);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeHsl)) {
            return false;
        }
        ThemeHsl themeHsl = (ThemeHsl) other;
        // Float.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==,
        // which keeps equals in line with Float.hashCode.
        if (Float.compare(this.hue, themeHsl.hue) != 0) {
            return false;
        }
        if (Float.compare(this.saturation, themeHsl.saturation) != 0) {
            return false;
        }
        return Float.compare(this.lightness, themeHsl.lightness) == 0;
    }

    public final int hashCode() {
        // The hue hash times 31 is folded together with saturation by ComposeHelpers.hashFloat,
        // and the lightness hash is then added.
        return Float.hashCode(this.lightness) + ComposeHelpers.hashFloat(this.saturation, Float.hashCode(this.hue) * 31, 31);
    }

    public final String toString() {
        StringBuilder sbR = ComposeHelpers.startBuilder("ThemeHsl(hue=", this.hue, ", saturation=", this.saturation, ", lightness=");
        return FocusRequesterFactory.appendAndBuild(this.lightness, ")", sbR);
    }
}
