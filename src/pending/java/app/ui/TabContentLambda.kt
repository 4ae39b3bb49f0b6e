/*
 * Picks, by caseId, either a floating action button or one of four list screens that all go
 * through AllNotificationsScreen. Each list case reads valueState as a List and builds an item
 * callback, a list action and a pending action that receives pendingState. The button case reads
 * valueState as a Color instead. Every callback is remembered without keys, so each is built once
 * per composition position and reused on recomposition.
 */
package app.ui

import actions.ListAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import callbacks.TabItemCallback
import canvas.CanvasPendingAction
import canvasactions.CanvasAction
import shared.CanvasItemCallback

/**
 * Animated content shared by several tab screens; [caseId] selects the screen.
 * [valueState] holds the list to show (for case 2, the button color) and
 * [pendingState] is handed to the last action of each case.
 */
class TabContentLambda(
    val valueState: State<*>,
    val pendingState: MutableState<*>,
    val caseId: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * This builds the button case. Its parameters come in the reverse order of the primary
     * constructor, with pendingState first.
     */
    constructor(pendingState: MutableState<*>, valueState: State<*>) : this(valueState, pendingState, 2)

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        when (caseId) {
            0 -> {
                val items = valueState.value as List<*>
                // With a keyless remember, these objects and the pendingState given to the pending
                // action stay the ones from the first composition at this position, even if a
                // later instance carries different states.
                val onItem = remember { TabItemCallback(10) }
                val onAction = remember { ListAction(3) }
                val onPendingAction = remember {
                    PendingStateAction(8).also { it.state = pendingState }
                }
                AllNotificationsScreen(items, onItem, onAction, onPendingAction)
            }

            1 -> {
                val items = valueState.value as List<*>
                val onItem = remember { TabItemCallback(14) }
                val onAction = remember { ListAction(5) }
                val onPendingAction = remember {
                    PendingStateAction(12).also { it.state = pendingState }
                }
                AllNotificationsScreen(items, onItem, onAction, onPendingAction)
            }

            2 -> {
                val onClick = remember {
                    PendingStateAction(27).also { it.state = pendingState }
                }
                // valueState must hold a Color here. The container draws it at 80 percent alpha,
                // so a fully opaque color is shown at 0.8.
                val androidThemeColor = valueState.value as Color
                FloatingActionButton(
                    onClick = onClick,
                    shape = CircleShape,
                    containerColor = androidThemeColor.copy(alpha = 0.8f),
                    content = FabContent.content,
                )
            }

            // This case has the same shape as cases 0 and 1, but its pending action is an
            // RssPendingAction.
            3 -> {
                val items = valueState.value as List<*>
                val onItem = remember { TabItemCallback(17) }
                val onAction = remember { ListAction(9) }
                val onPendingAction = remember {
                    RssPendingAction(9).also { it.state = pendingState }
                }
                AllNotificationsScreen(items, onItem, onAction, onPendingAction)
            }

            else -> {
                // Any caseId outside 0 to 3, such as 4 or -1, lands here and uses the canvas
                // callbacks.
                val items = valueState.value as List<*>
                val onItem = remember { CanvasItemCallback(14) }
                val onAction = remember { CanvasAction(25) }
                val onPendingAction = remember {
                    CanvasPendingAction(18).also { it.state = pendingState }
                }
                AllNotificationsScreen(items, onItem, onAction, onPendingAction)
            }
        }
    }
}
