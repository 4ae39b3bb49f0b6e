/*
 * Renders one of two dock settings blocks chosen by kind: kind 0 is a clickable row that raises
 * the slot count by one, and any other kind is a page visibility list with one toggle per slot.
 * The caller sets the three fields before composition, and both the row and the toggles send their
 * changes to dockState. slotState is read as a number in kind 0 and as a set of enabled indices
 * otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.AppFilterController
import app.ui.dock.pageVisibilityOption
import jr.brian.home.R

class DockSettingsContent2(val kind: Int) : (@Composable () -> Unit) {
    /**
     * dockState and slotState are dereferenced with !!, so they must be assigned before they are
     * used.
     */
    var slotCount: Int = 0; var dockState: AppFilterController? = null; var slotState: State<*>? = null
    /**
     * These local copies mean the click and toggle lambdas use the values read during this
     * composition.
     */
    @Composable override fun invoke() { val slotCount = this.slotCount; val dockState = this.dockState; val slotState = this.slotState
        when (kind) {
            0 -> Row(modifier = Modifier.fillMaxWidth().clickable { dockState!!.setSlotCount(slotCount + 1) }, verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.dock_add_slot_title), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    // The slotState value is truncated by toInt before formatting, so 2.9 is shown
                    // as 2.
                    Text(stringResource(R.string.dock_add_slot_description, slotCount, (slotState!!.value as Number).toInt()), color = Color.Gray.copy(alpha = 0.7f), fontSize = 13.sp)
                } }
            else -> Column(horizontalAlignment = Alignment.Start) {
                Text(stringResource(R.string.dock_page_visibility_title), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Text(stringResource(R.string.dock_page_visibility_description), modifier = Modifier.padding(start = 0.dp, top = 4.dp), color = Color.Gray.copy(alpha = 0.7f), fontSize = 13.sp)
                Spacer(Modifier.height(12.dp))
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // An index is enabled when the set is empty or contains it. With slotCount 3
                    // and the set {1}, only option 1 is enabled, while an empty set enables all
                    // three. A slotCount of 0 renders no options.
                    repeat(slotCount) { index -> val z = (slotState!!.value as Set<*>).isEmpty() || index in (slotState.value as Set<*>)
                        pageVisibilityOption(state = index, onToggle = { dockState!!.togglePageVisibility(index, slotCount) }, enabled = z)
                    } }
            }
        }
    }
}
