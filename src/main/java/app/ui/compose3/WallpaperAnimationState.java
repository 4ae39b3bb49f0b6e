/*
 * Holds a wallpaper's image path, small-size flag, small-size scale and scale mode as a mutable
 * value whose equality and hash cover all four fields.
 */
package app.ui.compose3;

import app.prefs.BackgroundScaleMode;

public final class WallpaperAnimationState {
    public String imagePath;
    public boolean useSmallSize;
    public float smallSizeScale;
    public BackgroundScaleMode backgroundScaleMode;

    @Override
    public final String toString() {
        return "WallpaperAnimationState(imagePath=" + this.imagePath + ", useSmallSize=" + this.useSmallSize + ", smallSizeScale=" + this.smallSizeScale + ", backgroundScaleMode=" + this.backgroundScaleMode + ")";
    }

    @Override
    public final int hashCode() {
        // Combines imagePath, useSmallSize, smallSizeScale and backgroundScaleMode in that order,
        // multiplying by 31 between steps; a null imagePath or backgroundScaleMode throws
        // NullPointerException here.
        int result = (Boolean.hashCode(this.useSmallSize) + this.imagePath.hashCode() * 31) * 31;
        result = (Float.hashCode(this.smallSizeScale) + result) * 31;
        return this.backgroundScaleMode.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperAnimationState)) {
            return false;
        }
        WallpaperAnimationState state = (WallpaperAnimationState) other;
        if (!this.imagePath.equals(state.imagePath)) {
            return false;
        }
        if (this.useSmallSize != state.useSmallSize) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.smallSizeScale, state.smallSizeScale) != 0) {
            return false;
        }
        // Scale modes are compared by reference, not with equals.
        if (this.backgroundScaleMode != state.backgroundScaleMode) {
            return false;
        }
        return true;
    }
}
