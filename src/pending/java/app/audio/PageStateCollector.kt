package app.audio

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.actions.PlaybackController

/** Long-running audio collectors, one per [kind], each bound to [model]. */
class PageStateCollector(
    private val kind: Int,
    private val model: PlaybackController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Forwards distinct changes of the player's state to the mute collector.
            0 -> {
                val playerController = model.playerProvider.get()
                // Only the null-or-empty flag reaches MuteCollector, so a title change from one
                // non-empty value to another emits nothing.
                val titles = playerController.titleState
                    .map { it.isNullOrEmpty() }
                    .distinctUntilChanged()
                titles.collect(MuteCollector)
            }

            // Combines the music settings, the audio gate and the media flag and
            // reacts to the latest result.
            1 -> {
                // Starts false so the first allowed result resumes playback; after that, only a
                // change from false to true does.
                var wasAllowed = false
                val jingleFlow = snapshotFlow { AudioGateStore.model?.currentState() }
                    .distinctUntilChanged()
                val covered = AudioGateStore.gateState
                    .map { it.isClear }
                    .distinctUntilChanged()
                // Emits only after all three flows have emitted once; a null settings value, as
                // when no model is set, keeps the gate closed.
                val gate = combine(
                    jingleFlow, covered, AudioGateStore.mediaPlaying
                ) { settings, clear, mediaPlaying ->
                    settings != null && !settings.muted && clear && !mediaPlaying
                }
                gate.collectLatest { allowed ->
                    if (allowed && !wasAllowed) {
                        model.resumeIfNeeded()
                    }
                    wasAllowed = allowed
                }
            }

            // Toggles the jingle mute of the model.
            else -> {
                JingleMuteToggle.toggleJingleMute(model)
            }
        }
    }
}
