/*
 * Holds a mutable float width and height with value-style equality, hashing and text form.
 * ThemeSizeSerializer builds it through the no-argument constructor and then assigns both fields.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

/**
 * A width and height pair of a theme.
 */
@Serializable(with = ThemeSizeSerializer.class)
@StabilityInferred(parameters = 1)
public final class ThemeSize {
    /**
     * Gives access to ThemeSizeSerializer's shared instance.
     */
    public static final ThemeSizeCompanion Companion = new ThemeSizeCompanion();

    public float width;

    public float height;

    /**
     * Starts both dimensions at 0.0 so the serializer can fill them in afterwards.
     */
    public ThemeSize() {
        this(0.0f, 0.0f);
    }

    public ThemeSize(final float width, final float height) {
        super();
        this.width = width;
        this.height = height;
    }

    /** @return {@code true} if structural equality */
    @Override
    public boolean equals(final Object other) {
        boolean result = true;
        
        if (this != other) {
            result = false;
            if (!(other instanceof ThemeSize)) {
                return result;
            }
            
            final ThemeSize rhsObject = (ThemeSize)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // Float.hashCode, so equal sizes hash alike.
            if (Float.compare(this.width, rhsObject.width) != 0) {
                result = false;
            } else {
                result = false;
                if (Float.compare(this.height, rhsObject.height) == 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /** Computes the JVM hashCode using structural properties. */
    @Override
    public int hashCode() {
        // Example: width 1.0 and height 0.0 give 1065353216 * 31 + 0, and the product wraps on int
        // overflow.
        return Float.hashCode(this.width) * 31 + Float.hashCode(this.height);
    }

    /** @return string representation of the object */
    @Override
    public String toString() {
        return "ThemeSize(width="
               + this.width
               + ", height="
               + this.height
               + ")";
    }
}
