/*
 * Describes a screen's pixel size and insets and derives the usable rectangle inside them;
 * equality and hash cover all three fields.
 */
package app.theme3;

import kotlin.ranges.RangesKt;
import app.animation3.LayoutModifiers;

public final class ThemeScreen {


    public int width;

    public int height;

    /**
     * Dereferenced without a check by getBounds, equals and hashCode.
     */
    public ThemeInsets insets;

    // Area left inside the insets, clamped to the screen
    public final ThemePxRect getBounds() {


        // Insets larger than the screen are capped, e.g. a left inset of 150 on width 100 becomes
        // 100.
        int left = RangesKt.coerceIn(this.insets.left, 0, this.width);
        int top = RangesKt.coerceIn(this.insets.top, 0, this.height);

        // Right and bottom are floored at left and top so the size never goes negative: width 100
        // with insets left 10 and right 95 gives right 10 and width 0.
        int right = RangesKt.coerceIn(this.width - this.insets.right, left, this.width);
        int bottom = RangesKt.coerceIn(this.height - this.insets.bottom, top, this.height);
        return new ThemePxRect(left, top, right - left, bottom - top);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ThemeScreen) && this.width == ((ThemeScreen) other).width && this.height == ((ThemeScreen) other).height && this.insets.equals(((ThemeScreen) other).insets);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.insets.hashCode() + LayoutModifiers.hashStep(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public String toString() {
        int width = this.width;
        int height = this.height;
        ThemeInsets themeInsets = this.insets;
        StringBuilder builder = new StringBuilder("ThemeScreen(width=").append(width).append(", height=").append(height).append(", insets=");
        builder.append(themeInsets);
        builder.append(")");
        return builder.toString();
    }
}
