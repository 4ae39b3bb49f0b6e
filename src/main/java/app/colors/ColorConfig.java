/*
 * Immutable color setting holding an ARGB value plus dark-text, LED and auto-text flags. The mask
 * constructor and copy read the same style of bit mask, where set bits choose defaults or values
 * kept from an existing color, and withOpaqueArgb builds on copy. equals compares all four fields.
 */
package app.colors;

import app.nodes.ComposeHelpers;

public final class ColorConfig {
    /**
     * Mask 2 forces darkText false, and bits 4 and 8 are clear, so led and autoText are both true.
     */
    public static final ColorConfig DEFAULT = new ColorConfig(0xFF000000, false, 2);
    public final int argb;
    public final boolean autoText;
    public final boolean darkText;
    public final boolean led;

    public ColorConfig(int argb, boolean darkText, boolean led, boolean autoText) {
        this.argb = argb;
        this.darkText = darkText;
        this.led = led;
        this.autoText = autoText;
    }

    public ColorConfig(int argb, boolean darkText, int mask) {
        // Bit 2 forces darkText false whatever is passed; a clear bit 4 makes led true and a clear
        // bit 8 makes autoText true.
        this(argb, (mask & 2) != 0 ? false : darkText, (mask & 4) == 0, (mask & 8) == 0);
    }

    /**
     * Bit 1 keeps color's argb and bit 2 keeps its darkText in place of the arguments; led always
     * comes from color, and autoText does only when bit 8 is set, otherwise it is false.
     */
    public static ColorConfig copy(ColorConfig color, int argb, boolean darkText, int mask) {
        if ((mask & 1) != 0) argb = color.argb;
        if ((mask & 2) != 0) darkText = color.darkText;
        return new ColorConfig(argb, darkText, color.led, (mask & 8) != 0 ? color.autoText : false);
    }

    public final ColorConfig withOpaqueArgb() {
        // An LED color is reset to 0xFF000000 with mask 0xE, keeping darkText and autoText; any
        // other color gets full alpha, so 0x00123456 becomes 0xFF123456, keeps darkText and loses
        // autoText because 0x6 lacks bit 8.
        return this.led ? copy(this, 0xFF000000, false, 0xE): copy(this, this.argb | 0xFF000000, false, 0x6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorConfig)) return false;
        ColorConfig color = (ColorConfig) obj;
        if (this.argb != color.argb) return false;
        if (this.darkText != color.darkText) return false;
        if (this.led != color.led) return false;
        if (this.autoText != color.autoText) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int boxed = Integer.hashCode(this.argb) * 31;
        boxed = ComposeHelpers.combineBooleanHash(boxed, 31, this.darkText);
        boxed = ComposeHelpers.combineBooleanHash(boxed, 31, this.led);
        boxed += Boolean.hashCode(this.autoText);
        return boxed;
    }

    @Override
    public final String toString() {
        return "JarnBoxColor(argb=" + this.argb + ", darkText=" + this.darkText + ", led=" + this.led + ", autoText=" + this.autoText + ")";
    }
}
