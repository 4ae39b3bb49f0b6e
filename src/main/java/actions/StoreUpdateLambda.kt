package actions

import app.settings3.PlayingDim
import app.settings3.SettingsStore

/**
 * The Playing screen's dim row's click (kind 20, the one its caller makes): stores the dim option after
 * [second], wrapping after the last, in the settings of the store in [first], as the display
 * settings' other value rows step through their options.
 */
class StoreUpdateLambda(@JvmField val kind: Int) : () -> Unit {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun invoke() {
        val store = first as SettingsStore
        val current = second as PlayingDim
        val options = PlayingDim.entries
        store.updateTileSettings { it.copy(playingDim = options[(current.ordinal + 1) % options.size]) }
    }
}
