/*
 * Draws one of two dock settings sections from inputs held in mutable fields, not parameters. The
 * caller assigns selectedPages, slotCount and config, then invokes the object, and each
 * composition reads them again. Case 0 draws a title, a description and one PageVisibilityOption
 * per page, each tied to a remembered PageToggleAction. Any other caseId draws a full-width
 * clickable row that runs a remembered AddSlotAction and formats two numbers into its description.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.launcher4.AppearanceStores
import ui.components.dock.PageVisibilityOption

/**
 * Composable content for the app dock settings screen. [caseId] 0 shows the
 * page-visibility section; any other value shows the clickable add-slot row.
 */
class DockSettingsSlotLambda(val caseId: Int) : @Composable () -> Unit {

    /** Visible page set for case 0; the second description argument of the add-slot row otherwise. */
    lateinit var selectedPages: State<*>

    /** Number of pages (case 0) or current slot count (otherwise). */
    var slotCount: Int = 0

    /** Handed to the click actions of both sections. */
    var config: AppearanceStores? = null

    /**
     * selectedPages is lateinit, so invoking before it is assigned throws. Its value must be a Set
     * in case 0 and a Number otherwise, or the casts below fail.
     */
    @Composable
    override fun invoke(): Unit = when (caseId) {
        0 -> {
            Column {
                Text(
                    text = stringResource(R.string.dock_page_visibility_title),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = stringResource(R.string.dock_page_visibility_description),
                    color = Color.Gray.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    modifier = Modifier.padding(top = 4.dp),
                )
                Spacer(Modifier.height(12.dp))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The range is empty when slotCount is zero or negative, so no options are
                    // drawn. For slotCount 3 and a set of {1}, only page 1 is visible; with an
                    // empty set all three are.
                    for (page in 0 until slotCount) {
                        // Empty set = show on all pages.
                        val visible = (selectedPages.value as Set<*>).isEmpty() ||
                            (selectedPages.value as Set<*>).contains(page)
                        // The action is keyed on config, page and slotCount, so a new one is built
                        // when any of them changes. Visibility is not a key because the action is
                        // never given it.
                        val onToggle = remember(config, page, slotCount) {
                            PageToggleAction(0).also {
                                it.config = config
                                it.page = page
                                it.pageCount = slotCount
                            }
                        }
                        PageVisibilityOption(page, onToggle, visible)
                    }
                }
            }
        }

        else -> {
            // The action is rebuilt only when config or slotCount changes, so a click always
            // carries the count shown at that moment.
            val onAdd = remember(config, slotCount) {
                AddSlotAction(1).also {
                    it.config = config
                    it.slotCount = slotCount
                }
            }
            // clickable sits on the full-width row, so the whole area triggers onAdd, not just the
            // text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onAdd),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column the width the row has left over.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.dock_add_slot_title),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(Modifier.height(4.dp))
                    // The two format arguments are slotCount and the value of selectedPages
                    // truncated by toInt, so 2.9 becomes 2.
                    Text(
                        text = stringResource(
                            R.string.dock_add_slot_description,
                            slotCount,
                            (selectedPages.value as Number).toInt(),
                        ),
                        color = Color.Gray.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }
}
