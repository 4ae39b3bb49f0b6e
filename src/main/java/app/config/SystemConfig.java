/*
 * Holds two mutable settings, badgesVisible and shadeTabPage, with value-based equals, hashCode
 * and toString. SystemConfigSerializer converts it, and the static Companion returns that
 * serializer.
 */
package app.config;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@Serializable(with = SystemConfigSerializer.class)
@StabilityInferred(parameters = 1)
public final class SystemConfig {
    public boolean badgesVisible;
    public int shadeTabPage;

    public static final SystemConfigCompanion Companion = new SystemConfigCompanion();

    /**
     * The defaults are badgesVisible true and shadeTabPage 0, matching what the serializer fills
     * in for missing elements.
     */
    public SystemConfig() {
        this(true, 0);
    }

    public SystemConfig(boolean badgesVisible, int shadeTabPage) {
        super();
        this.badgesVisible = badgesVisible;
        this.shadeTabPage = shadeTabPage;
    }

    // leaves both fields at their zero values; the serializer fills them in
    public SystemConfig(int marker) {}

    /**
     * The fields are compared one at a time, and the first difference returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals = this == obj;
        if (equals) {
            return true;
        } else if (!(obj instanceof SystemConfig)) {
            return false;
        } else {
            SystemConfig systemconfig = (SystemConfig) obj;
            if (this.badgesVisible != systemconfig.badgesVisible) {
                return false;
            }
            return shadeTabPage == systemconfig.shadeTabPage;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier. Example: true and 2 give
        // 1231 * 31 + 2 = 38163.
        return (Boolean.hashCode(this.badgesVisible) * 31) + Integer.hashCode(this.shadeTabPage);
    }

    @Override
    public final String toString() {
        return "SystemConfig(badgesVisible=" + this.badgesVisible + ", shadeTabPage=" + this.shadeTabPage + ")";
    }
}
