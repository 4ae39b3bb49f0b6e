/*
 * Shows the editor's draft theme as a live preview and draws a selection overlay over it.
 * ThemeEditorCanvas sends the draft through DraftPreviewEffect. It keeps one ThemeStateHolder,
 * whose geometry is refreshed each time its inspection changes, and stacks the overlay canvas
 * above the preview. The overlay draws only once an inspection exists and measures from the
 * canvas's root position.
 */
package app.themeeditor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import overlay.LocalThemeStateHolder
import app.theme3.ThemePxRect
import app.theme3.ThemeStateHolder
import bridge.ThemePreviewEffect
import bridge.rememberSavedThemeChoice
import theme.LocalThemeColors
import app.filecache.JarnThemeChoice

@Composable
fun DraftPreviewEffect(state: ThemeEditorState2, enabled: Boolean = false) {
        val choice = rememberSavedThemeChoice()
        // when enabled, only the theme of the saved choice is replaced by the draft
        val up = if (enabled) choice.copy(state.draftTheme()) else JarnThemeChoice(state.draftTheme())
        ThemePreviewEffect(up)
}

@Composable
fun ThemeEditorCanvas(state: ThemeEditorState2, modifier: Modifier) {
        DraftPreviewEffect(state)
        // Remembered so the same holder, with its inspection state, lasts across recompositions.
        val holder = remember { ThemeStateHolder() }
        val inspection = holder.inspection.value
        // Keyed on inspection, so the geometry refresh runs again each time a new inspection value
        // arrives.
        LaunchedEffect(inspection) {
                holder.refreshGeometry()
        }
        Box(modifier) {
                // Inside the preview, the holder can be reached through LocalThemeStateHolder.
                CompositionLocalProvider(LocalThemeStateHolder provides holder) {
                        themeEditorPreview(state)
                }
                // layers that have at least one reported issue
                val flaggedLayerIds = (holder.inspection.value?.issues ?: emptyList())
                        .mapNotNull { it.layerId }
                        .toSet()
                // Drawn after the preview inside the Box, so it lies on top; matchParentSize makes
                // it cover the preview.
                ThemeEditorSelection(
                        holder,
                        state.selection,
                        state.activeElement != null,
                        flaggedLayerIds,
                        Modifier.matchParentSize()
                )
        }
}

@Composable
fun ThemeEditorSelection(
    stateHolder: ThemeStateHolder,
    selection: EditorSelection,
    hasSelection: Boolean,
    set: Set<String>,
    modifier: Modifier
) {
        // Nothing is drawn until an inspection exists.
        val inspection = stateHolder.inspection.value ?: return
        val canvasOrigin = remember { mutableStateOf(Offset.Zero) }
        val colors = LocalThemeColors.current
        // Records the canvas's position in the root on each layout, and the overlay uses it as the
        // origin for drawing.
        Canvas(modifier = modifier.onGloballyPositioned { canvasOrigin.value = it.positionInRoot() }) {
                drawSelectionOverlay(stateHolder, inspection, canvasOrigin.value, selection, colors, set, hasSelection)
        }
}

fun DrawScope.drawSelectionBox(rect: ThemePxRect, origin: Offset, color: Color, stroke: Stroke?) {
        // The rect is offset by origin: origin (10, 20) with rect left 5 and top 8 gives a
        // top-left of (15, 28).
        val topLeft = Offset(origin.x + rect.left, origin.y + rect.top)
        val size = Size(rect.width, rect.height)
        // a missing stroke draws a filled box
        if (stroke == null) {
                drawRect(color, topLeft, size)
        } else {
                drawRect(color, topLeft, size, style = stroke)
        }
}
