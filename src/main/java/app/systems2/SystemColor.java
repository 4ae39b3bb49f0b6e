/*
 * An immutable hue, saturation, brightness and alpha color with value equality. Instances come
 * from the four-float constructor, the mask constructor or copy$default, and toArgb packs one into
 * a long.
 */
package app.systems2;

import kotlin.ranges.RangesKt;
import app.colors.ColorChannels;
import app.nodes.ComposeHelpers;

import kotlin.Triple;

public final class SystemColor {
    public final float hue;
    public final float saturation;
    public final float brightness;
    public final float alpha;

    /**
     * Builds hue 0, saturation 0 and brightness 1 (white), with alpha 1 only when mask bit 8 is
     * set: 15 gives alpha 1 and 7 gives alpha 0.
     */
    public SystemColor(int mask) {
        this(0.0F, 0.0F, 1.0F, (mask & 8) != 0 ? 1.0F : 0.0F);
    }

    // Copy in which every component whose mask bit is set keeps the source value.
    public static SystemColor copy$default(
            SystemColor color,
            float hue,
            float saturation,
            float brightness,
            float alpha,
            int mask) {
        // Bits 1, 2, 4 and 8 stand for hue, saturation, brightness and alpha; for example, mask 7
        // keeps the first three from color and takes alpha from the argument.
        if ((mask & 1) != 0) {
            hue = color.hue;
        }

        if ((mask & 2) != 0) {
            saturation = color.saturation;
        }

        if ((mask & 4) != 0) {
            brightness = color.brightness;
        }

        if ((mask & 8) != 0) {
            alpha = color.alpha;
        }

        return new SystemColor(hue, saturation, brightness, alpha);
    }

    // Converts the HSV components to a packed ARGB value.
    public final long toArgb() {
        Float zero = 0.0F;
        // Hue is clamped to 0..360 and 360 is folded to 0, so sector lies in [0, 6) and names a
        // 60-degree slice; a hue of -30 becomes 0, which is pure red.
        float hueDegrees = RangesKt.coerceIn(this.hue, 0.0F, 360.0F);
        float sector = (hueDegrees == 360.0F ? 0.0F : hueDegrees) / 60.0F;
        float brightness = this.brightness;
        float value = RangesKt.coerceIn(brightness, 0.0F, 1.0F);
        // chroma is saturation times the clamped brightness, both held to 0..1 first.
        float chroma = RangesKt.coerceIn(this.saturation, 0.0F, 1.0F) * value;
        // secondary rises and falls linearly across each slice. For example, hue 90 gives sector
        // 1.5, and 1.5 % 2 - 1 = 0.5, so secondary is half of chroma.
        float secondary = (1.0F - Math.abs(sector % 2.0F - 1.0F)) * chroma;
        Triple rgb;
        // Truncating sector selects the slice. Continuing hue 90 with full saturation and
        // brightness, case 1 yields red 0.5, green 1 and blue 0.
        switch ((int) sector) {
            case 0:
                rgb = new Triple(chroma, secondary, zero);
                break;
            case 1:
                rgb = new Triple(secondary, chroma, zero);
                break;
            case 2:
                rgb = new Triple(zero, chroma, secondary);
                break;
            case 3:
                rgb = new Triple(zero, secondary, chroma);
                break;
            case 4:
                rgb = new Triple(secondary, zero, chroma);
                break;
            // Only sector 5, hues from 300 up to but not including 360, reaches here, since sector
            // stays below 6.
            default:
                rgb = new Triple(chroma, zero, secondary);
                break;
        }
        float red = ((Number) rgb.getFirst()).floatValue();
        float green = ((Number) rgb.getSecond()).floatValue();
        float blue = ((Number) rgb.getThird()).floatValue();
        // offset lifts all three channels so the largest one equals the clamped brightness; with
        // brightness 1 and chroma 1 it is 0.
        float offset = RangesKt.coerceIn(brightness, 0.0F, 1.0F) - chroma;
        // Channels from ColorChannels.toChannel go at bit 24 for alpha, 16 for red, 8 for green
        // and 0 for blue. Alpha is passed on without the clamping the other components get.
        long argb = ColorChannels.toChannel(this.alpha) << 24
                | ColorChannels.toChannel(red + offset) << 16
                | ColorChannels.toChannel(green + offset) << 8;
        return ColorChannels.toChannel(blue + offset) | argb;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SystemColor)) {
            return false;
        } else {
            SystemColor that = (SystemColor) other;
            // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike
            // ==.
            if (Float.compare(this.hue, that.hue) != 0) {
                return false;
            } else if (Float.compare(this.saturation, that.saturation) != 0) {
                return false;
            } else if (Float.compare(this.brightness, that.brightness) != 0) {
                return false;
            } else {
                return Float.compare(this.alpha, that.alpha) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.hue) * 31;
        result = ComposeHelpers.combineFloatHash(this.saturation, result, 31);
        result = ComposeHelpers.combineFloatHash(this.brightness, result, 31);
        return Float.hashCode(this.alpha) + result;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.newBuilderWithFloats(
                        "SystemColor(hue=",
                        this.hue,
                        ", saturation=",
                        this.saturation,
                        ", brightness=")
                .append(this.brightness)
                .append(", alpha=")
                .append(this.alpha)
                .append(")")
                .toString();
    }

    public SystemColor(float hue, float saturation, float brightness, float alpha) {
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
        this.alpha = alpha;
    }
}
