/*
 * Holds one mutable horizontal-layout flag with value equality, hashing and a text form, and its
 * no-argument constructor leaves the flag false, the same default that
 * SearchLayoutConfigSerializer uses.
 */
package config;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@StabilityInferred(parameters = 1)
@Serializable(with = SearchLayoutConfigSerializer.class)
public final class SearchLayoutConfig {

    public static final SearchLayoutConfigCompanion Companion = new SearchLayoutConfigCompanion();

    public SearchLayoutConfig() {
    }

    public SearchLayoutConfig(boolean isHorizontalLayout) {
        this.isHorizontalLayout = isHorizontalLayout;
    }

    public boolean isHorizontalLayout;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchLayoutConfig)) {
            return false;
        }
        // Two objects are equal only when both are SearchLayoutConfig instances with the same
        // flag, so a subclass-free, one-field comparison is all that is needed.
        return this.isHorizontalLayout == ((SearchLayoutConfig) other).isHorizontalLayout;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal objects get equal
        // hashes.
        return Boolean.hashCode(this.isHorizontalLayout);
    }

    @Override
    public final String toString() {
        return "SearchLayoutConfig(isHorizontalLayout=" + this.isHorizontalLayout + ")";
    }
}
