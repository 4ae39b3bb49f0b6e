/*
 * Holds an x and y position and an icon size as public mutable floats. equals and hashCode cover
 * all three values, and toString lists them. AppPositionItemConfigSerializer sets iconSize to 64
 * when the input omits it, but the no-argument constructor leaves it at 0.0.
 */
package config;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@StabilityInferred(parameters = 1)
@Serializable(with = AppPositionItemConfigSerializer.class)
public final class AppPositionItemConfig {

    public static final AppPositionItemConfigCompanion Companion = new AppPositionItemConfigCompanion();

    public AppPositionItemConfig() {
    }

    public float x;
    public float y;
    public float iconSize;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppPositionItemConfig)) {
            return false;
        }
        AppPositionItemConfig appPositionItemConfig = (AppPositionItemConfig) other;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.x, appPositionItemConfig.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, appPositionItemConfig.y) != 0) {
            return false;
        }
        return Float.compare(this.iconSize, appPositionItemConfig.iconSize) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is (x*31 + y)*31 + iconSize over the float hash codes. For example, hashes 1,
        // 2 and 3 give 33*31 + 3 = 1026.
        return Float.hashCode(this.iconSize) + (Float.hashCode(this.y) + Float.hashCode(this.x) * 31) * 31;
    }

    @Override
    public final String toString() {
        float x = this.x;
        float y = this.y;
        return new StringBuilder("AppPositionItemConfig(x=").append(x).append(", y=").append(y).append(", iconSize=").append(this.iconSize).append(")").toString();
    }
}
