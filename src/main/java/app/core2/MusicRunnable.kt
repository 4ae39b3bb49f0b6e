package app.core2

/**
 * The music manager's work that its player callbacks post to [MusicManager.handler]: kind 0 recovers
 * from a playback error (app.launcher.PlaybackErrorListener), any other kind plays the next track
 * once one has ended (app.launcher.TrackCompletionListener2).
 */
class MusicRunnable(private val kind: Int, private val manager: MusicManager) : Runnable {
    override fun run() = if (kind == 0) manager.recoverFromError() else manager.playNextTrack()
}
