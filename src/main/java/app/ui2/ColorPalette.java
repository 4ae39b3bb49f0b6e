/*
 * Holds sixteen theme colors, each stored as the packed long that Compose's Color uses, and gives
 * the palette value semantics. The constructor copies its arguments into final fields, so an
 * instance never changes after creation. equals compares the colors one by one through
 * Color.equals_impl0, and hashCode folds Color.hashCode_impl of each color into one int. Both
 * methods walk the fields in the constructor's parameter order, which pairs each role with its
 * on-role, not in the order the fields are declared.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;

public final class ColorPalette {
    /**
     * Each value is a packed Color long, and because it is final, equals and hashCode give the
     * same answer for the whole life of the object.
     */
    public final long onError;
    public final long primary;
    public final long onSecondary;
    public final long onTertiary;
    public final long background;
    public final long onBackground;
    public final long secondary;
    public final long error;
    public final long surface;
    public final long tertiary;
    public final long onPrimary;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long outline;
    public final long scrim;

    /**
     * Arguments go role then on-role: primary, onPrimary, secondary, onSecondary, and so on,
     * ending with error, onError, outline, scrim. Every parameter is a long, so two arguments
     * passed in the wrong order still compile and silently swap colors.
     */
    public ColorPalette(long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long onTertiary, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long error, long onError, long outline, long scrim) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
        this.scrim = scrim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // A null argument or one of another type returns false, so the cast below never fails.
        if (other == null || !(other instanceof ColorPalette)) return false;
        ColorPalette colorPalette = (ColorPalette) other;

        // Checks stop at the first differing color, and two palettes are equal only when all
        // sixteen values match.
        if (!Color.equals_impl0(this.primary, colorPalette.primary)) return false;
        if (!Color.equals_impl0(this.onPrimary, colorPalette.onPrimary)) return false;
        if (!Color.equals_impl0(this.secondary, colorPalette.secondary)) return false;
        if (!Color.equals_impl0(this.onSecondary, colorPalette.onSecondary)) return false;
        if (!Color.equals_impl0(this.tertiary, colorPalette.tertiary)) return false;
        if (!Color.equals_impl0(this.onTertiary, colorPalette.onTertiary)) return false;
        if (!Color.equals_impl0(this.background, colorPalette.background)) return false;
        if (!Color.equals_impl0(this.onBackground, colorPalette.onBackground)) return false;
        if (!Color.equals_impl0(this.surface, colorPalette.surface)) return false;
        if (!Color.equals_impl0(this.onSurface, colorPalette.onSurface)) return false;
        if (!Color.equals_impl0(this.surfaceVariant, colorPalette.surfaceVariant)) return false;
        if (!Color.equals_impl0(this.onSurfaceVariant, colorPalette.onSurfaceVariant)) return false;
        if (!Color.equals_impl0(this.error, colorPalette.error)) return false;
        if (!Color.equals_impl0(this.onError, colorPalette.onError)) return false;
        if (!Color.equals_impl0(this.outline, colorPalette.outline)) return false;
        if (!Color.equals_impl0(this.scrim, colorPalette.scrim)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the usual base-31 polynomial h(primary)*31^15 + h(onPrimary)*31^14 + ... +
        // h(scrim), with int overflow wrapping. For example, if every color hashed to 0 except
        // scrim at 5, the result would be 5.
        int result = Color.hashCode_impl(this.primary);
        // This line multiplies by 31 twice, once for primary's term and once ahead of the next
        // addition, so each later line adds before it multiplies.
        result = (result * 31 + Color.hashCode_impl(this.onPrimary)) * 31;
        result = (result + Color.hashCode_impl(this.secondary)) * 31;
        result = (result + Color.hashCode_impl(this.onSecondary)) * 31;
        result = (result + Color.hashCode_impl(this.tertiary)) * 31;
        result = (result + Color.hashCode_impl(this.onTertiary)) * 31;
        result = (result + Color.hashCode_impl(this.background)) * 31;
        result = (result + Color.hashCode_impl(this.onBackground)) * 31;
        result = (result + Color.hashCode_impl(this.surface)) * 31;
        result = (result + Color.hashCode_impl(this.onSurface)) * 31;
        result = (result + Color.hashCode_impl(this.surfaceVariant)) * 31;
        result = (result + Color.hashCode_impl(this.onSurfaceVariant)) * 31;
        result = (result + Color.hashCode_impl(this.error)) * 31;
        result = (result + Color.hashCode_impl(this.onError)) * 31;
        result = (result + Color.hashCode_impl(this.outline)) * 31;
        // Scrim is added last with no further multiply, which makes it the lowest-order term.
        return Color.hashCode_impl(this.scrim) + result;
    }
}
