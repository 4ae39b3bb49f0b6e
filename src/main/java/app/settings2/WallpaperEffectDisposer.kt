package app.settings2

import androidx.compose.runtime.DisposableEffectResult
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
            else -> throw IllegalArgumentException("WallpaperEffectDisposer has no kind $kind")
        }
    }
}
