package app.scroll

import android.hardware.display.DisplayManager
import jr.brian.calvivio.shell.JarnStageActivity

/**
 * The stage's display listener (JarnStageActivity's DisplayChangeListener(this)): a display added,
 * changed or removed re-runs the stage's refreshState, which opens the deck on a second display or
 * drops it when that display goes.
 */
fun DisplayChangeListener(stage: JarnStageActivity): DisplayManager.DisplayListener =
    object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = stage.refreshState()

        override fun onDisplayChanged(displayId: Int) = stage.refreshState()

        override fun onDisplayRemoved(displayId: Int) = stage.refreshState()
    }
