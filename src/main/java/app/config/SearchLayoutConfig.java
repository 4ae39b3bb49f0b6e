/*
 * Holds one mutable flag, isHorizontalLayout, with value-based equality, hashing and text form.
 * SearchLayoutConfigSerializer reads and writes it, and the static Companion hands out that
 * serializer.
 */
package app.config;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@Serializable(with = SearchLayoutConfigSerializer.class)
@StabilityInferred(parameters = 1)
public final class SearchLayoutConfig {
    public boolean isHorizontalLayout;

    public static final SearchLayoutConfigCompanion2 Companion = new SearchLayoutConfigCompanion2();

    /**
     * The no-argument form sets the flag to false, the same value the serializer restores when the
     * element is absent.
     */
    public SearchLayoutConfig() {
        this(false);
    }

    public SearchLayoutConfig(boolean isHorizontalLayout) {
        super();
        this.isHorizontalLayout = isHorizontalLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = this == obj;
        if (equals) {
            return true;
        } else if (!(obj instanceof SearchLayoutConfig)) {
            return false;
        } else {
            SearchLayoutConfig searchlayoutconfig = (SearchLayoutConfig) obj;
            return this.isHorizontalLayout == searchlayoutconfig.isHorizontalLayout;
        }
    }

    @Override
    public final int hashCode() {
        // Equal objects share a flag value, so their hashes match as equals requires. Changing the
        // public field while the object sits in a hash-based collection breaks lookups.
        return Boolean.hashCode(this.isHorizontalLayout);
    }

    @Override
    public final String toString() {
        return "SearchLayoutConfig(isHorizontalLayout=" + this.isHorizontalLayout + ")";
    }
}
