/*
 * Renders the body of an icon-pack drawable picker as a fixed-height column with a header and then
 * one of three states: a loading message with a random fact card, an icon grid with an optional
 * search panel beside it, or a "no icons" message. The caller owns the search query, selected
 * index and expanded flag as Compose states. This content only writes to them through callbacks,
 * so the caller sees the changes and recomposition follows. The header's close action clears the
 * expanded flag, which hides the search panel and widens the grid.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.jingle.model.IconPack
import app.keyboard.CommandsSection
import app.update.ThorFacts
import brian.home.R
import kotlin.random.Random

/** Content of the drawable selection dialog, laid out inside the dialog's ColumnScope. */
class DrawableSelectionContent(
    private val iconPack: IconPack,
    private val icons: Map<String, Any>,
    private val visibleIcons: Map<String, Any>,
    private val selectedIcons: SnapshotStateMap<String, Boolean>,
    private val loading: Boolean,
    private val onIconClick: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val searchQuery: MutableState<String>,
    private val selectedIndex: MutableIntState,
    private val expanded: MutableState<Boolean>
) {
    /**
     * Declared as an operator extension on ColumnScope, so it can only be invoked inside a
     * column's scope, such as the dialog's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The fixed 600dp height gives the weight(1f) children below a bounded space to fill after
        // the header and the 16dp spacer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(600.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header with the icon count and actions
            IconPackInfoDisplay(
                iconPack = iconPack,
                iconCount = icons.size,
                iSearchBarExpanded = expanded.value,
                isLoading = loading,
                null,
                onClose = { expanded.value = false },
                onRetry = onRetry
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The branches are checked in order, so loading wins even if icons are already
            // present. The empty message appears only when loading is false and visibleIcons is
            // empty.
            if (loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // remember keeps the same fact across recompositions while this branch
                        // stays composed, and a new one is drawn each time loading starts again.
                        // Random.nextInt throws if the facts list is empty.
                        val fact = remember { ThorFacts.facts[Random.nextInt(ThorFacts.facts.size)] }

                        Text(
                            text = stringResource(R.string.app_options_icon_pack_loading_icons),
                            color = Color.White.copy(alpha = 0.7f)
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // Random fact card shown while the icons load
                        CommandsSection.show(
                            title = stringResource(R.string.welcome_overlay_thor_fact_label),
                            description = stringResource(fact),
                            modifier = Modifier
                                .padding(bottom = 16.dp),
                            isSmall = true
                        )
                    }
                }
            } else if (visibleIcons.isNotEmpty()) {
                // When expanded, the grid and search panel split the row width 0.6 to 0.4 after
                // the 8dp gap. On a 300dp-wide row that leaves 292dp, roughly 175dp for the grid
                // and 117dp for the panel; when collapsed, the grid takes all of it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    IconGrid(
                        icons = icons,
                        showSearchBar = expanded.value,
                        onIconClick = onIconClick,
                        modifier = Modifier
                            .weight(if (expanded.value) 0.6f else 1f)
                            .fillMaxHeight()
                    )

                    // The panel exists only while expanded is true, and the header's onClose sets
                    // it false, so closing removes the panel and restores the grid's weight to 1.
                    if (expanded.value) {
                        // Typing writes the query back to the shared searchQuery state, and index
                        // changes go to selectedIndex, so the caller can recompute results from
                        // them.
                        IconPackSearchBar(
                            query = searchQuery.value,
                            onQueryChange = { searchQuery.value = it },
                            selectedIcons = selectedIcons,
                            onIndexChange = { selectedIndex.value = it },
                            modifier = Modifier
                                .weight(0.4f)
                                .fillMaxHeight()
                        )
                    }
                }
            } else {
                // This branch is reached only when loading is false and visibleIcons is empty.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.app_options_icon_pack_no_icons),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
