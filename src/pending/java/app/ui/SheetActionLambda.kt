/*
 * One function object serves as three different callbacks, and `kind` picks which one runs. Kind 0
 * handles a tapped app: it shows the display picker, asks the chooser for a display and launches a
 * refresh. Kind 1 adds accessibility dismiss, expand and collapse actions to a bottom sheet. Any
 * other kind draws selection boxes for the theme editor's primary rect and its layers. The untyped
 * fields are slots that the caller must fill before invoking, and each branch casts them to its
 * own types.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.ColorScheme
import app.launcher.model2.AppInfo
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import app.theme3.PlacedThemeView
import app.theme3.ThemePxRect
import app.theme3.ThemeStateHolder
import app.themeeditor.EditorSelection
import app.themeeditor.Layer
import app.themeeditor.NoSelection
import app.themeeditor.drawSelectionBox
import app.ui.dialog.DisplayChooserController
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

// Shared lambda body; `kind` selects which callback runs.
class SheetActionLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * The meaning of each slot depends on `kind`. For example, `sheetState` is an AppRepository
     * for kind 0, a SheetState for kind 1 and a PlacedThemeView otherwise. Reading an unset slot
     * throws UninitializedPropertyAccessException, and a slot holding the wrong type throws
     * ClassCastException.
     */
    lateinit var primary: Any
    lateinit var sheetState: Any
    /**
     * Kind 0 uses this to pick the repository's display over the current one. Kind 1 treats it as
     * sheet visibility. Other kinds use it to enable the translucent fill.
     */
    var flag: Boolean = false
    lateinit var scope: Any
    lateinit var context: Any
    lateinit var target: Any
    lateinit var label: Any

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val onShowDisplayPicker = primary as () -> Unit
        val appRepository = sheetState as AppRepository
        val displayChooserController = target as DisplayChooserController
        val applicationContext = context as Context
        val scope = scope as CoroutineScope
        val reloadApps = label as LazyGridState
        val appInfo = p1 as AppInfo
        val packageName = appInfo.packageName
        // The picker callback runs before the display request is made.
        onShowDisplayPicker()
        // If `flag` is false, the repository is never queried and the current display is
        // requested.
        val targetDisplay = if (flag) appRepository.displayFor(packageName) else DisplayTarget.CURRENT_DISPLAY
        displayChooserController.requestDisplay(applicationContext, packageName, targetDisplay)
        // `launch` does not wait, so the refresh of the grid state can still be running after
        // `invoke` returns.
        scope.launch(block = RefreshSuspendLambda(reloadApps, null, 0))
            }
            1 -> {
                // Accessibility actions for the sheet: dismiss, and expand or collapse.
                val sheetVisible = flag
                val bottomSheetState = sheetState as SheetState
                val draggableState = bottomSheetState.d
                val dismissLabel = target as String
                val expandLabel = context as String
                val collapseLabel = label as String
                val onDismiss = primary as () -> Unit
                val coroutineScope = scope as CoroutineScope
                val receiver = p1 as SemanticsPropertyReceiver
                // A hidden sheet gets none of the three actions.
                if (sheetVisible) {
                    val dismissAction = DismissActionLambda(20)
                    dismissAction.onDismiss = onDismiss
                    receiver.dismiss(dismissLabel, dismissAction)
                    val currentValue = draggableState.g.value
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    // Expand and collapse exclude each other. A partially expanded sheet offers
                    // expand, and any other state offers collapse only if `PartiallyExpanded` is a
                    // key in the map reached through `draggableState`.
                    if (currentValue == partiallyExpanded) {
                        val expandAction = ExpandActionLambda(13)
                        expandAction.sheetState = bottomSheetState
                        expandAction.scope = coroutineScope
                        expandAction.state = bottomSheetState
                        receiver.expand(expandLabel, expandAction)
                    } else if (draggableState.d().a.containsKey(partiallyExpanded)) {
                        val collapseAction = CollapseActionLambda(21)
                        collapseAction.sheetState = bottomSheetState
                        collapseAction.scope = coroutineScope
                        receiver.collapse(collapseLabel, collapseAction)
                    }
                }
            }
            else -> {
                        val themeStateHolder = primary as ThemeStateHolder
                        val displayView = sheetState as PlacedThemeView
                        val dragOrigin = target as MutableState<Offset>
                        val selection = context as EditorSelection
                        val colors = scope as ColorScheme
                        val selectedLayerIds = label as Set<String>
                        val displayOnlySelectedLayer = flag
                        val view = p1 as DrawScope
                        // The same shift is applied to every box. For example, a current value of
                        // (120, 80) minus a drag origin of (100, 50) moves every box by (20, 30).
                        val offset = themeStateHolder.second.value - dragOrigin.value
                        val selectionsToDraw = buildList {
                            // The primary rect is paired with NoSelection.
                            add(Pair<EditorSelection, ThemePxRect>(NoSelection, displayView.primary))
                            (displayView.below + displayView.above).forEach { placed ->
                                add(Pair(Layer(placed.layer.id), placed.bounds))
                            }
                        }
                        // The primary rect is marked selected only when `selection` is
                        // NoSelection.
                        for ((sel, rect) in selectionsToDraw) {
                            val isSelected = sel == selection
                            // Non-Layer entries give a null id, which is never in a set of
                            // Strings, so they never count as layer-selected.
                            val layerSelected = (sel as? Layer)?.id in selectedLayerIds
                            // Selection outranks set membership, so a box that is both selected
                            // and in the set is drawn in the accent color.
                            val strokeColor =
                                if (isSelected) {
                                    colors.accent
                                } else if (layerSelected) {
                                    colors.highlight
                                } else {
                                    colors.border.copy(alpha = 0.5f)
                                }
                            with(view) {
                                // `toPx` uses the draw scope's density, so at density 2 the
                                // selected stroke is 6 px and the others are 2 px.
                                val strokePx = (if (isSelected) 3.dp else 1.dp).toPx()
                                // Translucent fill under the selected box.
                                if (isSelected && displayOnlySelectedLayer) {
                                    // The fill is drawn before the outline so the outline stays on
                                    // top of it.
                                    drawSelectionBox(rect, offset, colors.accent.copy(alpha = 0.16f), null)
                                }
                                drawSelectionBox(rect, offset, strokeColor, Stroke(width = strokePx))
                            }
                        }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
