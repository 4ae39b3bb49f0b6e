package brian.home

import kotlinx.coroutines.flow.MutableStateFlow

/** The main activity's content switches that its ES-DE listeners' callbacks write. */
class LauncherUiStateHolder {
    /** The last sound toggle that the listeners passed on. */
    val soundToggleFlow = MutableStateFlow(false)

    /** Whether the listeners last reported the sound as on. */
    val isSoundOnFlow = MutableStateFlow(false)
}
