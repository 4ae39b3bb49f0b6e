/*
 * Sizes library theme tiles from the box's max width and shows them in a focusable grid. The
 * stored callbacks, selection and palette selectors pass straight through to libraryFocusGrid, and
 * each hovered row is drawn with LibraryThemeTile at the computed size.
 */
package app.library5

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.refresh.indicator.GlideState
import app.ixtelor.theme.JarnTheme

internal class LibraryThemeListContent(
    private val gap: Float,
    private val layout: LibraryListGeometry,
    private val items: List<LibraryListRow>,
    private val palette: SelectorConfig,
    private val key: String,
    private val onItemClick: (LibraryListRow) -> Unit,
    private val selectedIndex: Int,
    private val itemContent: (LibraryListRow, Int) -> Unit,
    private val modifier: LibraryGridBehavior,
    private val onSelect: (LibraryListRow) -> Unit,
    private val enabled: Boolean,
    private val onDismiss: (LibraryListRow) -> Unit,
    private val shape: GlideState,
    private val state: LibraryListRowColors,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val gap = this.gap
        val layout = this.layout
        val items = this.items
        val palette = this.palette
        val key = this.key
        val onItemClick = this.onItemClick
        val selectedIndex = this.selectedIndex
        val itemContent = this.itemContent
        val modifier = this.modifier
        val onSelect = this.onSelect
        val enabled = this.enabled
        val onDismiss = this.onDismiss
        val shape = this.shape
        val state = this.state
        val space = JarnTheme.space
        val maxWidth = scope.maxWidth
        val rows = layout.rows
        // When the geometry has a secondary value, the larger icon size becomes the minimum tile
        // width.
        val itemSizeMin = if (layout.secondary != null) ComposeUiHelpers.ItemLargeIconSize else ComposeUiHelpers.ItemIconSize
        // Split the width left after both gutters and the gaps evenly across the row, but never below the minimum tile size.
        var tileSize = (maxWidth - ((space.gutter * 2).dp) - (rows - 1) * gap.dp) / rows
        if (tileSize < itemSizeMin) tileSize = itemSizeMin

        // Tile height is fixed at 500 and gutter at 0, while width uses the computed tileSize.
        val gridLayout = LibraryGridGeometry(
            tileItemHeight = 500,
            tileItemWidth = tileSize,
            gap = gap,
            gutter = 0f
        )

        // The palette supplies both the item key and the label selectors.
        val itemKey = palette.keySelector
        // Focus starts at the item whose key matches key.
        libraryFocusGrid(
            items = items,
            itemKey = itemKey,
            initialKey = key,
            onItemClick = onItemClick,
            layout = gridLayout,
            selectedIndex = selectedIndex,
            itemContent = itemContent,
            modifier = modifier,
            onSelect = onSelect,
            label = palette.labelSelector,
            enabled = enabled,
            onDismiss = onDismiss,
            verticalArrangement = shape,
            onHover = { row ->
                LibraryThemeTile(row, palette, layout, shape, tileSize, state)
            }
        )
    }
}
