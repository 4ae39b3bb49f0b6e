/*
 * Opens the flags, switches their state to CompanionMode.Stage, then dispatches through
 * FocusRequesterFactory; the cast throws ClassCastException if the adapter is not a
 * DispatchAdapter.
 */
package app.library5

import app.flags.FeatureFlags
import app.input.CompanionMode
import app.ui.DispatchAdapter
import app.ui2.FocusRequesterFactory

public object OpenLaneOnStageFunction : () -> Unit {
    public override fun invoke(): Unit {
        val flags = FeatureFlags.current
        flags.isOpen = true
        val state = flags.state()
        flags.active(state.withMode(CompanionMode.Stage))
        FocusRequesterFactory.dispatch(flags, flags.adapter as DispatchAdapter)
    }
}
