/*
 * Immutable hue, saturation, brightness and alpha value that the color editor copies rather than
 * mutates. copy$default builds a changed copy, and equals, hashCode and toString compare, hash and
 * print all four floats.
 */
package app.ui.settings;

import app.nodes.ComposeHelpers;

public final class ColorChannels {
    public static final ColorChannels DEFAULT = new ColorChannels(0.0f, 0.0f, 1.0f, 1.0f);
    public final float hueDegrees;
    public final float saturation;
    public final float brightness;
    public final float alpha;

    public ColorChannels(float hueDegrees, float saturation, float brightness, float alpha) {
        this.hueDegrees = hueDegrees;
        this.saturation = saturation;
        this.brightness = brightness;
        this.alpha = alpha;
    }

    /**
     * A set bit in mask means keep that field from colorChannels and ignore the argument: bit 1 is
     * hue, 2 saturation, 4 brightness and 8 alpha. For example, mask 13 keeps hue, brightness and
     * alpha and takes only the new saturation.
     */
    public static ColorChannels copy$default(ColorChannels colorChannels, float hueDegrees, float saturation, float brightness, float alpha, int mask) {
        if ((mask & 1) != 0) {
            hueDegrees = colorChannels.hueDegrees;
        }
        if ((mask & 2) != 0) {
            saturation = colorChannels.saturation;
        }
        if ((mask & 4) != 0) {
            brightness = colorChannels.brightness;
        }
        if ((mask & 8) != 0) {
            alpha = colorChannels.alpha;
        }
        // Forces a NullPointerException for a null source even when mask is 0 and no field was
        // read.
        colorChannels.getClass();
        return new ColorChannels(hueDegrees, saturation, brightness, alpha);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorChannels)) {
            return false;
        }
        ColorChannels colorChannels = (ColorChannels) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.hueDegrees, colorChannels.hueDegrees) != 0 || Float.compare(this.saturation, colorChannels.saturation) != 0 || Float.compare(this.brightness, colorChannels.brightness) != 0 || Float.compare(this.alpha, colorChannels.alpha) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.alpha) + ComposeHelpers.combineFloatHash(this.brightness, ComposeHelpers.combineFloatHash(this.saturation, Float.hashCode(this.hueDegrees) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder floats = ComposeHelpers.newBuilderWithFloats("ColorChannels(hueDegrees=", this.hueDegrees, ", saturation=", this.saturation, ", brightness=");
        floats.append(this.brightness);
        floats.append(", alpha=");
        floats.append(this.alpha);
        floats.append(")");
        return floats.toString();
    }
}
