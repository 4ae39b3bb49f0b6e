package app.library5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.takeOrElse
import app.ixtelor.theme.JarnTheme

/**
 * Library item grid with focus, grab scrolling and key handling. When itemTitle is given, it also
 * handles system-jump keys and shows the selected system.
 */
@Composable
private fun LibraryFocusGrid(
	modifier: Modifier,
	gridState: LibraryGridState,
	highlight: LazyGridState,
	pointer: PointerHandler?,
	keyHandler: KeyEventHandler,
	selection: GridFocusBinding<Any?>,
	itemTitle: ((Any?) -> Any?)?,
	items: List<Any?>,
	itemId: (Any?) -> String,
	titleText: (Any?) -> String,
	onItemFocus: (Int, Any?) -> Unit,
	initialFocusId: String,
	focusKey: String,
	dpadEnabled: Boolean,
	itemCard: @Composable (Any?) -> Unit,
	onItemClick: (Any?) -> Unit,
	jumpTarget: MutableState<Any?>,
	focusedIndex: MutableIntState,
	focusRequester: FocusRequester,
) {
	Box(modifier = modifier.fillMaxSize()) {
		// Fixed column count when set, otherwise adaptive by minimum cell size
		val cells =
			gridState.columns?.let { GridCells.Fixed(it) }
				?: GridCells.Adaptive(gridState.minCellPx)

		var gridModifier = Modifier.fillMaxSize()
		// Mask is drawn from the highlight grid state, only when showFocusMask is set.
		if (gridState.showFocusMask) {
			gridModifier = gridModifier.drawWithContent { drawFocusMask(highlight) }
		}
		// Without a pointer handler, no grab scrolling is added.
		val pointerModifier = pointer?.let { Modifier.scrollFromGrab(it) } ?: Modifier
		var fullModifier = gridModifier.then(pointerModifier).withKeyHandler(keyHandler)

		// Remembered so the jump lambda keeps its identity until one of these keys changes.
		// jumpTarget and the other captured values are not keys.
		val onSystemJump =
			remember(itemTitle, selection, items, itemId, titleText) {
				{ target: Any? ->
					jumpToSystem(target, itemTitle, selection, items, jumpTarget, itemId, titleText)
				}
			}
		// Preview events reach this parent before the focused item, so system keys are handled
		// ahead of item keys.
		if (itemTitle != null) {
			fullModifier =
				fullModifier.onPreviewKeyEvent { event ->
					selection.handleSystemKey(event, onSystemJump)
				}
		}

		// Unspecified row spacing falls back to the theme spacing
		val rowSpacing = gridState.rowSpacing.takeOrElse { JarnTheme.space.medium }

		LazyVerticalGrid(
			columns = cells,
			modifier = fullModifier,
			state = highlight,
			contentPadding = libraryGridContentPadding(),
			verticalArrangement = Arrangement.spacedBy(rowSpacing),
			horizontalArrangement = Arrangement.spacedBy(gridState.columnSpacing),
		) {
			libraryGridItems(
				onItemFocus,
				items,
				focusedIndex,
				itemId,
				initialFocusId,
				focusRequester,
				selection,
				focusKey,
				dpadEnabled,
				jumpTarget,
				itemCard,
				gridState,
				onItemClick,
			)
		}

		if (itemTitle != null) {
			// Linear scan by id. With duplicate ids the first match wins, and with no match no
			// system title is shown.
			val selected = items.firstOrNull { itemId(it) == selection.selectedIdValue.value }
			if (selected != null) {
				LibrarySelectedSystem(
					titleText(itemTitle(selected)),
					selection.selectedIndex.intValue,
					selection.titleVisible.value,
				)
			}
		}
	}
}
