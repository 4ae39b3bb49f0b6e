/*
 * Media session service that owns one ExoPlayer and its MediaSession. onCreate configures the
 * player for music with audio focus handling and pausing when audio becomes noisy, attaches a
 * listener that keeps a reference back to this service, and wraps the player in the session. Each
 * controller receives that same session, and onDestroy releases the player and session and then
 * clears the field.
 */
package jr.brian.home.service;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import app.service.HiltMediaSessionService;
import app.service.RssPlaybackAudioListener;

public final class RssPlaybackService extends HiltMediaSessionService {
    public MediaSession session;
    public int audioSessionId;

    @Override
    public final void onCreate() {
        super.onCreate();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setContentType(C.AUDIO_CONTENT_TYPE_MUSIC);
        attributesBuilder.setUsage(C.USAGE_MEDIA);
        builder.setAudioAttributes(attributesBuilder.build(), true);
        builder.setHandleAudioBecomingNoisy(true);
        ExoPlayer player = builder.build();
        // Calling getClass throws NullPointerException at once if the builder returned null.
        player.getClass();
        RssPlaybackAudioListener audioListener = new RssPlaybackAudioListener();
        audioListener.service = this;
        player.addListener(audioListener);
        session = new MediaSession.Builder(this, player).build();
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        controllerInfo.getClass();
        return session;
    }

    @Override
    public final void onDestroy() {
        MediaSession mediaSession = session;
        // The guard skips release when onCreate never set a session or the field was already
        // cleared.
        if (mediaSession != null) {
            // The player is reached through the session, so it is fetched before the session is
            // released.
            Player player = mediaSession.getPlayer();
            player.release();
            mediaSession.release();
        }
        session = null;
        super.onDestroy();
    }
}
