package core

import app.launcher2.ScreenAssignment
import app.launcher4.ScreenAssignmentStore

/**
 * What a press of a thumb button (L3 or R3) does: it swaps the two screens, by storing the other
 * screen assignment; the screen swap listener plays the swap from the stored change.
 */
class ThumbButtonHandler(private val screenAssignmentStore: ScreenAssignmentStore) {

    fun onThumbButtonPressed() {
        screenAssignmentStore.assignment =
            if (screenAssignmentStore.assignment == ScreenAssignment.FRONTEND_ON_TOP) {
                ScreenAssignment.FRONTEND_ON_BOTTOM
            } else {
                ScreenAssignment.FRONTEND_ON_TOP
            }
    }
}
