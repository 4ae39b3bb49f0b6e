/*
 * Moves the audio effect control session along with the player's audio session id, and stores the
 * current id on RssPlaybackService.
 */
package app.service;

import androidx.media3.common.Player;

import jr.brian.home.service.RssPlaybackService;

import brirevan.helpers.HomeUtils;

public final class RssPlaybackAudioListener implements Player.Listener {
    public RssPlaybackService service;

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        RssPlaybackService service1 = service;
        int previous = service1.audioSessionId;
        // A stored 0 means no earlier session. A change from 5 to 7 closes 5 and opens 7.
        if (previous != 0 && previous != sessionId) {
            HomeUtils.closeAudioEffectControl(service1, previous);
        }
        HomeUtils.openAudioEffectControl(service1, sessionId);
        service1.audioSessionId = sessionId;
    }
}
