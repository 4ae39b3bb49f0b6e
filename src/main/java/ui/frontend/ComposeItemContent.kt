/*
 * Builds the item lambda for the systems grid. Each item wraps a SystemTileCard in 16 dp padding
 * when indented is set, and no padding otherwise. The card gets the tile's customization and its
 * selected flag, both looked up by systemName.
 */
package ui.frontend

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.prefs.SystemCustomization

/**
 * The item index is ignored. The per-tile callbacks are remembered on the action and tile, so
 * SystemTileCard gets the same lambdas until either changes.
 */
fun systemGridItemContent(
    indented: Boolean,
    states: Map<String, SystemCustomization>,
    selectedId: String?,
    onPrimaryAction: (SystemTile) -> Unit,
    onSecondaryAction: (SystemTile) -> Unit
): @Composable (Int, SystemTile, FocusRequester, Boolean, () -> Unit) -> Unit =
    { _, tile, requester, focused, onClick ->
        Box(modifier = Modifier.padding(if (indented) 16.dp else 0.dp)) {
            // The customization is null for a system that has no entry in states. A tile counts as
            // selected only when its systemName equals selectedId.
            SystemTileCard(
                tile,
                focused,
                requester,
                states[tile.systemName],
                selectedId == tile.systemName,
                onClick,
                remember(onPrimaryAction, tile) { { onPrimaryAction(tile) } },
                remember(onSecondaryAction, tile) { { onSecondaryAction(tile) } }
            )
        }
    }
