/*
 * Adapts a SuspendTask to an input-handler signature, ignoring scope and event and running the
 * task on the holder's current state.
 */
package app.input

import components.ComponentState
import app.input2.ComponentHolder
import app.ui.screens.SuspendTask

class SuspendInvokeLambda(
    val holder: ComponentHolder,
    val action: SuspendTask
) : suspend (InputScope, InputEvent) -> Unit {

    override suspend fun invoke(scope: InputScope, event: InputEvent) {
        action.invoke(holder.state as ComponentState)
    }
}
