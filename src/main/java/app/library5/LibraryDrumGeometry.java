/*
 * Mutable holder for drum layout settings: how many items sit behind, whether letter tabs show,
 * and an optional item aspect ratio, with value-based equals, hashCode and toString.
 */
package app.library5;

import app.nodes.ComposeHelpers;
import java.util.Objects;

public final class LibraryDrumGeometry {
    public int behindCount;
    /**
     * Boxed so it can be null; null equals only null and hashes to 0.
     */
    public Float itemAspect;
    public boolean letterTabs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryDrumGeometry)) {
            return false;
        }
        LibraryDrumGeometry rhs = (LibraryDrumGeometry) obj;
        // itemAspect is compared null-safely, while Float.equals treats NaN
        // as equal to NaN.
        if (this.behindCount == rhs.behindCount && this.letterTabs == rhs.letterTabs && Objects.equals(this.itemAspect, rhs.itemAspect)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // behindCount times 31 is folded with letterTabs by the helper, and the aspect hash is
        // added on top.
        return Objects.hashCode(this.itemAspect) + ComposeHelpers.combineBooleanHash(Integer.hashCode(this.behindCount) * 31, 31, this.letterTabs);
    }

    @Override
    public final String toString() {
        return "LibraryDrumGeometry(behindCount=" + this.behindCount + ", letterTabs=" + this.letterTabs + ", itemAspect=" + this.itemAspect + ")";
    }
}
