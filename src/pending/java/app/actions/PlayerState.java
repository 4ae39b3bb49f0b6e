/*
 * Plain mutable holder for one video player: the ExoPlayer, its TextureView, the aspect-ratio
 * frame and container, the playbackState flow that PlayerListener writes, a prepared flag and the
 * listener itself.
 */
package app.actions;

import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.flow.BooleanFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.library5.PlayerSource;

public final class PlayerState implements PlayerSource {
    public ExoPlayer player;
    public TextureView textureView;
    public AspectRatioFrameLayout aspectRatioLayout;
    public MutableStateFlow playbackState;
    public boolean isPrepared;
    public PlayerListener listener;
    public BooleanFlow mediaState;
    public FrameLayout container;
}
