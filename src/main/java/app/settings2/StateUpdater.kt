package app.settings2

import androidx.compose.runtime.MutableState

/**
 * The home graph's state writer (kind 5): the launcher route calls it with whether one of its
 * overlays or tool results is showing, and it writes that into [state], the home's own flag.
 */
class StateUpdater(@JvmField val kind: Int) : (Any?) -> Unit {
    @JvmField
    var state: MutableState<Any?>? = null

    override fun invoke(value: Any?) {
        state!!.value = value
    }
}
