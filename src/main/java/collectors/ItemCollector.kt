package collectors

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [list] holding the interactions that are still active: a start (hover enter, focus, press,
 * drag start) is added, and its end (exit, unfocus, release or cancel, stop or cancel) removes the
 * start it belongs to. [kind] names the collector variant its caller picked.
 */
class ItemCollector(val kind: Int) : FlowCollector<Interaction> {
    lateinit var list: SnapshotStateList<Interaction>

    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverInteraction.Enter -> list.add(value)
            is HoverInteraction.Exit -> list.remove(value.enter)
            is FocusInteraction.Focus -> list.add(value)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
            is PressInteraction.Press -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is DragInteraction.Start -> list.add(value)
            is DragInteraction.Stop -> list.remove(value.start)
            is DragInteraction.Cancel -> list.remove(value.start)
        }
    }
}
