package app.settings2

import androidx.compose.runtime.DisposableEffectResult
import app.audio.AudioGateStore
import kotlinx.coroutines.launch
import wallpaper.StateHolder

class WallpaperEffectDisposer(val kind: Int) : DisposableEffectResult {
    var target: String? = null

    override fun dispose() {
        when (kind) {
            0 -> {
                // Clear the shared value only if it still belongs to this effect.
                val state = StateHolder.currentState
                if (state.value == target) {
                    state.value = null
                }
            }
            else -> {
                // A null target throws here, so any kind other than 0 must have its target set
                // before dispose.
                val gateState = AudioGateStore.gateState
                val key = target!!
                if (gateState.value.previewGameId == key) {
                    // Cancels any pending clear before starting another, so the job field holds
                    // only the latest one. Without a session, the clear runs at once.
                    AudioGateStore.job?.cancel()
                    val session = AudioGateStore.sessionHolder
                    if (session != null) {
                        AudioGateStore.job = session.launch {
                            AudioGateStore.clearPreviewGame(key)
                        }
                    } else {
                        AudioGateStore.clearPreviewGame(key)
                    }
                }
            }
        }
    }
}
