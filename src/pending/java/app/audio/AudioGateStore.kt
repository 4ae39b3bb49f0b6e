package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.actions.PlaybackController

/**
 * Shared audio gate state: the window and media facts in [gateState], the media
 * flag in [mediaPlaying] and the playback controller they drive.
 */
object AudioGateStore {
    val gateState: MutableStateFlow<JarnAudioGate> = MutableStateFlow(JarnAudioGate())

    val mediaPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val activeKeys: LinkedHashSet<String> = linkedSetOf()

    var model: PlaybackController? = null

    var job: Job? = null

    var sessionHolder: CoroutineScope? = null

    val gate: StateFlow<JarnAudioGate> = gateState.asStateFlow()

    fun clearPreviewGame(key: String) {
        // Retries when another writer replaced the value between the read and the set. If a
        // different game is previewed, next equals snapshot and the loop ends with no change.
        while (true) {
            val current = gateState
            val snapshot = current.value
            val next = if (snapshot.previewGameId == key) snapshot.copy(previewGameId = null) else snapshot
            if (current.compareAndSet(snapshot, next)) break
        }
    }

    /** Resumes the model when the gate is clear and no game is being previewed. */
    fun releaseIfIdle() {
        val value = gateState.value
        // Does nothing while a game is previewed or when no model is set.
        if (value.isClear && value.previewGameId == null) {
            model?.resumeIfNeeded()
        }
    }
}
