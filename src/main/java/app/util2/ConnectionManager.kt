package app.util2

import android.os.Handler
import app.shell.ToastState

/**
 * The stage's hold on its deck (JarnStageActivity makes it, JarnDeckActivity reaches it through
 * [ToastState.pending]): [active] while the stage is resumed, [update] publishes that to
 * [ToastState.state]. The deck calls [refresh] when it comes up or goes; [firstToast] then re-runs
 * the stage's display check ([onRefresh], which starts the deck again on the second display when
 * the stage's state lets it), while the stage is active and the deck did not end covered by the
 * screen going off. [secondToast], posted when the stage stays out of focus, is a lost connection:
 * it stops the stage's deck launch ([onLost]). The stage also hands its own deck launch
 * (launchDeckAction), which this version reaches through [onRefresh] alone: the stage's display check
 * calls it with the second display's id, which this manager is not given.
 */
class ConnectionManager(
    @JvmField val handler: Handler,
    private val onRefresh: () -> Unit,
    private val onLost: () -> Unit,
    @Suppress("UNUSED_PARAMETER") launchDeckAction: (Int) -> Unit,
) {
    @JvmField var active = false

    @JvmField val firstToast = Runnable {
        if (active && !ToastState.playState.covered) onRefresh()
    }

    @JvmField val secondToast = Runnable { onLost() }

    fun update() {
        ToastState.state = ToastState.state.copy(onScreen = active)
    }

    fun refresh() {
        handler.removeCallbacks(firstToast)
        handler.post(firstToast)
    }
}
