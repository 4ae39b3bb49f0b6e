package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

// The parts of the tab strip, key caps, stepper and hint bar (JarnNavigationKt) that it uses
// but does not define.

/** The drawing of a key cap: face buttons are round, the others take the theme's control shape. */
enum class KeyKind { Face, Shoulder, System, Dpad }

/** A stepper mark's place against the current step. */
enum class StepKind { Done, Current, Upcoming }

/** The layout of a tab strip: Top is a horizontal row, any other a vertical column. */
enum class GroupKind { Top, Side }

/** When the A button went down on a tab, -1 while it is up. */
class HoldState {
    var pressedAt: Long = -1L
}

/** What each tab of a strip reads, rebuilt from JarnTabs' arguments on every composition. */
class ItemHolder(
    val items: List<String>,
    val selectedIndex: Int,
    val focusRequesters: List<FocusRequester>,
    val bringIntoViewRequesters: List<BringIntoViewRequester>,
    val onSelected: (Int) -> Unit,
    val switchedLabel: Array<String?>,
    val selection: SelectionState?,
)

/** A row of hints: [start] from the start edge, [end] against the end edge, [spacing] between them. */
@Composable
fun JarnHintRow(
    start: List<HintItem>,
    end: List<HintItem>,
    spacing: Dp,
    modifier: Modifier,
    content: @Composable (HintItem) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        start.forEach { content(it) }
        Spacer(Modifier.weight(1f))
        end.forEach { content(it) }
    }
}
