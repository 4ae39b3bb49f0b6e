/*
 * An immutable trio of packed Compose color longs for a spine: body, band and title. Equality,
 * hashing and text all go through the Compose Color helpers.
 */
package app.library5;

import androidx.compose.ui.graphics.Color;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;

public final class StacksSpineColors {
    public final long band;
    public final long body;
    public final long title;

    /**
     * Parameter order is body, band, title, which differs from the field declaration order.
     */
    public StacksSpineColors(long j, long j2, long j3) {
        this.body = j;
        this.band = j2;
        this.title = j3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StacksSpineColors)) {
            return false;
        }
        StacksSpineColors other = (StacksSpineColors) obj;
        // Colors are compared as Compose colors with body checked first, and the first mismatch
        // returns false.
        if (!Color.equals_impl0(this.body, other.body)) {
            return false;
        }
        return Color.equals_impl0(this.band, other.band) && Color.equals_impl0(this.title, other.title);
    }

    public final int hashCode() {
        // Starts from body's hash times 31, mixes in band through combineLongHash, and adds
        // title's hash last.
        return Color.hashCode_impl(this.title) + LayoutModifiers.combineLongHash(this.band, Color.hashCode_impl(this.body) * 31, 31);
    }

    public final String toString() {
        String impl = Color.toString_impl(this.body);
        String impl2 = Color.toString_impl(this.band);
        // Produces StacksSpineColors(body=…, band=…, title=…) with each color in the Color string
        // form.
        return ComposeHelpers.appendTwoStrings(ComposeHelpers.buildFiveParts("StacksSpineColors(body=", impl, ", band=", impl2, ", title="), Color.toString_impl(this.title), ")");
    }
}
