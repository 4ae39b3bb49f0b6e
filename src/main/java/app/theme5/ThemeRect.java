/*
 * Holds a mutable rectangle of six floats (position, size, and an origin that defaults to zero)
 * with value-style equality, hashing and text form. The no-argument constructor leaves every field
 * zero so that ThemeRectSerializer can fill fields directly. copy$default builds a new rect from a
 * source rect plus a mask that chooses which arguments to ignore.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@Serializable(with = ThemeRectSerializer.class)
@StabilityInferred(parameters = 1)
public final class ThemeRect {
    public static final ThemeRectCompanion Companion = new ThemeRectCompanion();

    /**
     * Fields are public and mutable, so equals and hashCode results change whenever any of them is
     * reassigned.
     */
    public float x;
    public float y;
    public float width;
    public float height;
    public float originX;
    public float originY;

    public ThemeRect(float x, float y, float width, float height) {
        // Both origin values default to 0.
        this(x, y, width, height, 0.0F, 0.0F);
    }

    public ThemeRect(float x, float y, float width, float height, float originX, float originY) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.originX = originX;
        this.originY = originY;
    }

    /** Copies the rect; bits 1, 2, 4 and 8 of the mask keep the source's x, y, width and height. */
    public static ThemeRect copy$default(ThemeRect rect, float x, float y, float width, float height, int mask) {
        if ((mask & 1) != 0) {
            x = rect.x;
        }

        if ((mask & 2) != 0) {
            y = rect.y;
        }

        if ((mask & 4) != 0) {
            width = rect.width;
        }

        if ((mask & 8) != 0) {
            height = rect.height;
        }

        // The origin is never taken from the arguments, so the copy always keeps the source's
        // origin; for example, mask 14 (2, 4 and 8) keeps y, width and height and takes x from the
        // argument.
        float originX = rect.originX;
        float originY = rect.originY;
        rect.getClass();
        return new ThemeRect(x, y, width, height, originX, originY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeRect)) {
            return false;
        }
        ThemeRect themeRect = (ThemeRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, unlike ==,
        // which keeps equals consistent with the Float.hashCode values below.
        if (Float.compare(this.x, themeRect.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, themeRect.y) != 0) {
            return false;
        }
        if (Float.compare(this.width, themeRect.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, themeRect.height) != 0) {
            return false;
        }
        if (Float.compare(this.originX, themeRect.originX) != 0) {
            return false;
        }
        return Float.compare(this.originY, themeRect.originY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the six field hashes with multiplier 31 in declaration order, over the same
        // fields that equals compares.
        int hash = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.originY) + (Float.hashCode(this.originX) + (Float.hashCode(this.height) + (Float.hashCode(this.width) + (Float.hashCode(this.y) + hash) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        float originX = this.originX;
        float originY = this.originY;
        StringBuilder builder = new StringBuilder("ThemeRect(x=").append(x).append(", y=").append(y).append(", width=");
        builder.append(width).append(", height=").append(height).append(", originX=");
        return builder.append(originX).append(", originY=").append(originY).append(")").toString();
    }

    /**
     * Leaves all six fields at 0; the caller must then set x, y, width and height itself.
     */
    public ThemeRect() {
        super();
    }
}
