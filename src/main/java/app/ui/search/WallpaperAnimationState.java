/*
 * Value type describing a wallpaper image and how it is sized, with field-by-field equality so two
 * states with the same values compare and hash alike.
 */
package app.ui.search;

import app.prefs.BackgroundScaleMode;
import app.nodes.ComposeHelpers;

public final class WallpaperAnimationState {
    public String imagePath;
    public boolean useSmallSize;
    public float smallSizeScale;
    public BackgroundScaleMode backgroundScaleMode;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WallpaperAnimationState)) {
            return false;
        }
        WallpaperAnimationState other = (WallpaperAnimationState) object;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, while the
        // mode is compared by reference. imagePath must be non-null here, and both imagePath and
        // backgroundScaleMode must be non-null for hashCode.
        return imagePath.equals(other.imagePath) && useSmallSize == other.useSmallSize && Float.compare(smallSizeScale, other.smallSizeScale) == 0 && backgroundScaleMode == other.backgroundScaleMode;
    }

    @Override
    public final int hashCode() {
        int result = ComposeHelpers.combineBooleanHash(imagePath.hashCode() * 31, 31, useSmallSize);
        result = ComposeHelpers.combineFloatHash(smallSizeScale, result, 31);
        return backgroundScaleMode.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "WallpaperAnimationState(imagePath=" + imagePath + ", useSmallSize=" + useSmallSize + ", smallSizeScale=" + smallSizeScale + ", backgroundScaleMode=" + backgroundScaleMode + ")";
    }
}
