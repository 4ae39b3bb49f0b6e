/*
 * Draws a row of tab labels where one tab is marked as selected, and can optionally move tabs
 * around. A plain tap hands the tab's index to onSelect. When the row is reorderable and has a
 * reorderState, a long press calls pick on that state and marks the tab. While any tab is picked,
 * the next tap calls dropAt on the state instead of onSelect. The shared reorderState holds the
 * pick between these two calls.
 */
package ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import design.TabReorderState

/**
 * A row of tabs named [labels], [selected] marked; a tab picked hands its index to [onSelect]. A
 * [reorderable] row moves its tabs: a long press picks a tab up, the next tab pressed takes its place.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JarnTabRow(
    labels: List<String>,
    selected: Int,
    onSelect: (Int) -> Unit,
    reorderable: Boolean = false,
    reorderState: TabReorderState<*>? = null,
) {
    val colors = JarnTheme.colors
    Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm)) {
        labels.forEachIndexed { index, label ->
            val picked = reorderState?.picked == index
            // A picked tab takes the focus colour even when it is also the selected tab, so the
            // pick stays visible.
            val background = when {
                picked -> colors.focus
                index == selected -> colors.accent
                else -> Color.Transparent
            }
            // Picked and selected tabs both use onAccent text because each sits on a filled
            // background. Other tabs use textMid on no fill.
            JarnText(
                label,
                JarnTheme.type.labelStrong,
                if (picked || index == selected) colors.onAccent else colors.textMid,
                Modifier
                    .background(background, JarnTheme.radius.mdShape)
                    .combinedClickable(
                        onLongClick = if (reorderable && reorderState != null) ({ reorderState.pick(index) }) else null,
                    ) {
                        // With tab 2 picked, tapping tab 0 calls dropAt(0), and onSelect is not
                        // called for that tap. With no reorderState, picked is null, so every tap
                        // selects.
                        if (reorderState?.picked != null) reorderState.dropAt(index) else onSelect(index)
                    }
                    .padding(horizontal = JarnTheme.space.md, vertical = JarnTheme.space.xs),
                maxLines = 1,
            )
        }
    }
}
