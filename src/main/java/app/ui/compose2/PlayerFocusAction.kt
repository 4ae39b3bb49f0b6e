/*
 * Callback that points focus at the player: kind 0 by selected name, other kinds through its
 * requester. Set controller before invoking.
 */
package app.ui.compose2

class PlayerFocusAction(private val movementKind: Int) : Function0<Unit> {
    lateinit var controller: FocusController

    override fun invoke() {
        when (movementKind) {
            0 -> {
                controller.selectedName.value = "player"
            }

            else -> {
                // Any exception from the lookup or the request is swallowed.
                runCatching {
                    controller.requesterFor("player").requestFocus()
                }
            }
        }
    }
}
