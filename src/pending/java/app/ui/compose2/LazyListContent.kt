/*
 * A single Function4 object draws one row of a lazy list, given the item scope, the row index, the
 * composer and change flags. kind 0 draws a grid card, 1 a selectable dock app row, 2 an icon pack
 * row, and any other value a theme selector item. The four untyped fields must be set before
 * composition, and each branch casts them to different types, so their meaning depends on kind.
 * Each call first works out which arguments changed, skips the row when nothing needs redrawing,
 * and otherwise draws one branch inside its own replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import dock.DockApp
import androidx.compose.foundation.layout.fillMaxWidth
import app.feed.Item
import app.options.AppActions
import iconpack.IconPackRow
import iconpack.IconPackState
import app.providers.ItemProvider
import rows.SelectableRow
import app.ui.settings2.ThemeSelectorItem

// Row content for several lazy lists; kind selects which list is drawn.
class LazyListContent(val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit>
{
    /**
     * The row source, read at the call's index; it must be non-null whenever a row is drawn, since
     * every branch applies !! to it.
     */
    var items: List<*>? = null
    /**
     * For kind 0 a GridViewModel, for 1 the list of selected app ids, for 2 an AppActions,
     * otherwise an ItemProvider.
     */
    var state: Any? = null
    /**
     * For kind 0 a map from item id to label, for 1 the toggle callback, for 2 an IconPackState,
     * otherwise a map from Item to FocusRequester.
     */
    var colorMap: Any? = null
    /**
     * For kind 0 and the default kind the selection callback, for 1 the FocusRequester given to
     * the first row, for 2 the callback passed to IconPackRow.
     */
    var onAction: Any? = null

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        var currentFlags = flags
        // When the caller has not set either bit in mask 6, the composer is asked about the scope:
        // 4 marks it changed, 2 unchanged.
        val needed = (currentFlags and 6) == 0
        if (needed) {
            currentFlags = currentFlags or
                if (composer.changed(lazyItemScope)) 4 else 2
        }
        // The same check for the index, using bits in mask 48: 32 marks it changed, 16 unchanged.
        if ((currentFlags and 48) == 0) {
            currentFlags = currentFlags or
                if (composer.changed(index)) 32 else 16
        }
        // Example: with flags 0 and both arguments unchanged, currentFlags becomes 2 or 16 = 18,
        // and 18 and 147 is 18, not 146, so the first argument passed to shouldExecute is true.
        if (composer.shouldExecute((currentFlags and 147) != 146, currentFlags and 1)) {
            if (isTraceInProgress()) {
                // Only the trace label differs by kind: kind 1 is reported as an itemsIndexed row,
                // every other kind as an items row.
                if (kind == 1) {
                    traceEventStart(
                        2039820996,
                        currentFlags,
                        -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                    )
                } else {
                    traceEventStart(
                        802480018,
                        currentFlags,
                        -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                    )
                }
            }
            when (kind) {
                0 -> {
                    val onSelect = onAction as (GridItem) -> Unit
                    val item = items!![index] as GridItem
                    // Each branch uses its own group key and closes it with endReplaceGroup before
                    // leaving, so the start and end calls must stay paired.
                    composer.startReplaceGroup(-1254546748)
                    val viewModel = state as GridViewModel
                    // A missing id gives a null label.
                    val label = (colorMap as Map<*, *>)[item.id] as String?
                    val changed = composer.changed(onSelect) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when the callback or the item changed, or
                    // when nothing has been remembered yet, so later recompositions reuse the same
                    // instance.
                    if (changed || onClick === Composer.Empty) {
                        onClick = { onSelect(item) }
                        composer.updateRememberedValue(onClick)
                    }
                    GridItemCard(viewModel, item, label, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                1 -> {
                    val onToggle = colorMap as (DockApp, Boolean) -> Unit
                    val app = items!![index] as DockApp
                    composer.startReplaceGroup(-149458061)
                    val label = app.label
                    // A row shows as selected when its app id appears in the selected list.
                    val selected = (state as List<*>).contains(app.id)
                    val changed = composer.changed(onToggle) or composer.changed(app)
                    var onCheckedChange = composer.rememberedValue()
                    if (changed || onCheckedChange === Composer.Empty) {
                        onCheckedChange = { checked: Boolean -> onToggle(app, checked) }
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val modifier: Modifier = Modifier
                    // The first row also receives the list's focus requester.
                    SelectableRow(
                        label,
                        selected,
                        onCheckedChange as (Boolean) -> Unit,
                        modifier.fillMaxWidth(1.0f)
                            .then(
                                if (index == 0) modifier.focusRequester(onAction as FocusRequester)
                                else modifier
                            ),
                        null,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        240
                    )
                    composer.endReplaceGroup()
                }
                2 -> {
                    // For kind 2, each entry of items is itself a list that forms one icon pack
                    // row.
                    val row = items!![index] as List<*>
                    composer.startReplaceGroup(1736049456)
                    IconPackRow(
                        state as AppActions,
                        (colorMap as IconPackState).selection,
                        row,
                        onAction as (Any?) -> Unit,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    val onSelect = onAction as (Item) -> Unit
                    val provider = state as ItemProvider
                    val item = items!![index] as Item
                    composer.startReplaceGroup(54077044)
                    // Selection is recomputed on every composition by comparing the provider's
                    // current id with this item's id; it is not remembered.
                    val selected = provider.current().id == item.id
                    // The provider is checked with changedInstance, while the item and callback
                    // use changed.
                    val changed = composer.changedInstance(provider) or
                        composer.changed(item) or
                        composer.changed(onSelect)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = { onSelect(item) }
                        composer.updateRememberedValue(onClick)
                    }
                    ThemeSelectorItem(
                        item,
                        selected,
                        onClick as () -> Unit,
                        (colorMap as Map<*, *>)[item] as FocusRequester?,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // When nothing needs drawing, the row keeps its previous output.
        composer.skipToGroupEnd()
    }
}
