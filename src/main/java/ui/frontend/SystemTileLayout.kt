package ui.frontend

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import app.theme5.Alignment2
import model.ChooserViewModel

/** The easing of a front-end tile's focus overlay. */
val FrontendFocusEasing: Easing = FastOutSlowInEasing

/** The front end's base tile size, which the tile-scale setting multiplies. */
object ImageSizeStub {
    val baseHeight: Dp = defaultTileSize
}

/**
 * The system tiles in [FocusableTileLayout]'s grid or row ([config]): focus follows [selectedIndex]
 * and starts again when [focusedKey] changes, and a tile that takes the selection reports its key
 * ([itemKey]) to [onItemFocused]. [itemContent] draws one tile with its focus state and requester.
 */
@Composable
fun <T> SystemTileLayout(
    items: List<T>,
    config: ChooserViewModel,
    columns: Int,
    contentPadding: PaddingValues,
    itemSize: Dp,
    layoutAlignment: Alignment2,
    selectedIndex: Int,
    focusedKey: Any?,
    spacing: Dp,
    onItemFocused: (String) -> Unit,
    itemKey: (Int, T) -> String,
    itemContent: @Composable (T, Boolean, FocusRequester, () -> Unit) -> Unit,
) {
    FocusableTileLayout(
        data = items,
        layout = config,
        numTileColumns = columns,
        modifier = Modifier.fillMaxSize(),
        gridStateExternal = contentPadding,
        focusInitialPosition = spacing,
        cancelViewWhenUserScrolls = itemSize,
        contentPadding = layoutAlignment,
        initialIndex = selectedIndex,
        key = focusedKey,
        focusActionListener = { item -> onItemFocused(itemKey(items.indexOf(item), item)) },
        verticalAlignment = { _, _ -> },
    ) { _, item, requester, focused, onFocused -> itemContent(item, focused, requester, onFocused) }
}
