/*
 * The result of placing a theme: the primary rect, the layer lists drawn below and above it, and
 * the issues found along the way. It is compared by value across all four fields.
 */
package app.theme3;

import app.library.ComposeHelpers;

import java.util.ArrayList;
import java.util.List;

public final class PlacedThemeView {
    /**
     * Bounds of the primary slot, which placedThemeChildren places between the two layer lists.
     */
    public ThemePxRect primary;
    /**
     * These layers become child slots before the primary slot, and above becomes child slots after
     * it.
     */
    public List below;
    public List above;
    /**
     * The issue list that themeIssuesEffect keys its launched effect on.
     */
    public ArrayList issues;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlacedThemeView) {
                PlacedThemeView other = (PlacedThemeView) obj;
                // All four fields are read without null checks, so equals, and hashCode too, throw
                // if any of them is null.
                if (primary.equals(other.primary) && below.equals(other.below)
                        && above.equals(other.above) && issues.equals(other.issues)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        // The primary hash, multiplied by 31, is combined in turn with below and then above, and
        // the issues hash is added last.
        int hash = ComposeHelpers.hashWithList(ComposeHelpers.hashWithList(
                primary.hashCode() * 31, 31, below), 31, above);
        return issues.hashCode() + hash;
    }

    public final String toString() {
        ThemePxRect primary = this.primary;
        List below = this.below;
        List above = this.above;
        ArrayList issues = this.issues;
        StringBuilder sb = new StringBuilder("PlacedThemeView(primary=");
        sb.append(primary);
        sb.append(", below=");
        sb.append(below);
        sb.append(", above=");
        sb.append(above);
        sb.append(", issues=");
        sb.append(issues);
        sb.append(")");
        return sb.toString();
    }

}
