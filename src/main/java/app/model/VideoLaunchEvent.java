/*
 * Mutable launch request carrying a video path, audio and overlay switches and a VideoScaleMode,
 * compared and hashed field by field.
 */
package app.model;

import app.prefs.VideoScaleMode;

public final class VideoLaunchEvent {
    public String videoPath;
    public boolean audioEnabled;
    public VideoScaleMode scaleMode;
    public boolean overlayEnabled;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoLaunchEvent)) return false;
        VideoLaunchEvent o = (VideoLaunchEvent) other;
        // videoPath uses String.equals; scaleMode is compared by reference.
        return videoPath.equals(o.videoPath) && audioEnabled == o.audioEnabled && scaleMode == o.scaleMode
                && overlayEnabled == o.overlayEnabled;
    }

    @Override
    public final int hashCode() {
        // The first step folds in videoPath and then audioEnabled as (audio hash + path hash * 31)
        // * 31, the same order that equals uses.
        int result = (Boolean.hashCode(audioEnabled) + videoPath.hashCode() * 31) * 31;
        result = (scaleMode.hashCode() + result) * 31;
        return Boolean.hashCode(overlayEnabled) + result;
    }

    @Override
    public final String toString() {
        return "VideoLaunchEvent(videoPath=" + videoPath + ", audioEnabled=" + audioEnabled + ", scaleMode=" + scaleMode
                + ", overlayEnabled=" + overlayEnabled + ")";
    }
}
