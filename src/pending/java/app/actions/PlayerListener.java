/*
 * Media3 player callbacks that publish playback state and video shape to a PlayerState. Errors set
 * playbackState to Failed, the first rendered frame moves Loading to Ready, and size changes
 * update the aspect-ratio layout.
 */
package app.actions;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.library5.ImageLayoutNode;

public final class PlayerListener implements Player.Listener {
    public PlayerState holder;

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        playbackException.getClass();
        MutableStateFlow mutableStateFlow = this.holder.playbackState;
        ImageLayoutNode imageLayoutNode = ImageLayoutNode.Failed;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(imageLayoutNode);
    }

    @Override
    public final void onRenderedFirstFrame() {
        MutableStateFlow mutableStateFlow = this.holder.playbackState;
        // Only a Loading state is promoted, so a Failed state is not overwritten by a frame that
        // renders later.
        if (mutableStateFlow.getValue() == ImageLayoutNode.Loading) {
            ImageLayoutNode imageLayoutNode = ImageLayoutNode.Ready;
            mutableStateFlow.getClass();
            mutableStateFlow.setValue(imageLayoutNode);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        videoSize.getClass();
        int width = videoSize.width;
        // Zero sizes are skipped so height is never a zero divisor. For example, 1920 by 1080 with
        // a pixel ratio of 1.0 sets about 1.778.
        if (width > 0) {
            int height = videoSize.height;
            if (height > 0) {
                this.holder.aspectRatioLayout.setAspectRatio((width * videoSize.pixelWidthHeightRatio) / height);
            }
        }
    }
}
