package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

/**
 * Spine settings of a theme shelf: {@link #restWidth}, {@link #lean} and
 * {@link #letterTabs}.
 */
@Serializable(with = ThemeShelfSpineSerializer.class)
@StabilityInferred(parameters = 1)
public final class ThemeShelfSpine {
    public static final ThemeShelfSpineCompanion Companion = new ThemeShelfSpineCompanion();

    public float restWidth;

    public float lean;

    public boolean letterTabs;

    /** Sets the default width and lean; letter tabs are on only when bit 4 of {@code flags} is set. */
    public ThemeShelfSpine(final int flags) {
        // Mask 4 is the third bit: flags 4 or 7 turn tabs on, flags 3 leaves them off.
        boolean tabs = (flags & 4) != 0;
        this.restWidth = 0.15f;
        this.lean = 2.4f;
        this.letterTabs = tabs;
    }

    /** @return {@code true} if structural equality */
    @Override
    public boolean equals(final Object other) {
        boolean result = true;
        
        if (this != other) {
            result = false;
            if (!(other instanceof ThemeShelfSpine)) {
                return result;
            }
            
            final ThemeShelfSpine rhsObject = (ThemeShelfSpine)other;
            // Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            if (Float.compare(this.restWidth, rhsObject.restWidth) != 0
                || Float.compare(this.lean, rhsObject.lean) != 0
                || this.letterTabs != rhsObject.letterTabs
            ) {
                return result;
            }
            result = true;
        }
        return result;
    }

    /** Computes the JVM hashCode using structural properties. */
    @Override
    public int hashCode() {
        // Same fields as equals; Float.hashCode agrees with Float.compare on NaN and -0.0.
        int result = Float.hashCode(this.restWidth);
        result = result * 31 + Float.hashCode(this.lean);
        result = result * 31 + Boolean.hashCode(this.letterTabs);
        return result;
    }

    /** @return string representation of the object */
    @Override
    public String toString() {
        return "ThemeShelfSpine(restWidth="
               + this.restWidth
               + ", lean="
               + this.lean
               + ", letterTabs="
               + this.letterTabs
               + ")";
    }

    /**
     * Leaves every field at 0 or false; the deserializer then sets all three.
     */
    public ThemeShelfSpine() {
    }
}
