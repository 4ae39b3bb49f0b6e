/*
 * Builds the resize dialog for a canvas item: a dimmed dialog with pending column and row counts,
 * plus span steppers and their focus-aware buttons. The dialog keeps pending sizes in remembered
 * state and hands them, with the current cols and rows and onSizeChange, to ResizeDialogContent.
 * SpanStepper holds no state of its own. It reports each step through onValueChange, and the
 * caller must feed the new value back. StepperButton tracks its own focus to draw the highlight.
 */
@file:JvmName("CanvasResizeDialogKt")

package canvas.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.launcher.model.CanvasItem
import ui.components.dialog.DimmedDialog
import ui.focusHighlight
import highlight.highlightBorderColor
import highlight.highlightBrush
import app.feed.ThemeColors

// Largest span a stepper can reach.
private const val MAX_SPAN = 12

@Composable
fun CanvasResizeDialog(
    item: CanvasItem,
    initialCols: Int,
    initialRows: Int,
    onSizeChange: (Int, Int) -> Unit,
    onDismiss: () -> Unit,
    cols: Int,
    rows: Int,
    maxCols: Int,
    maxRows: Int,
) {
    // The state is keyed on item.id, so opening the dialog for another item restarts the pending
    // values from initialCols and initialRows. Recompositions for the same item keep the edits.
    val pendingCols = remember(item.id) { mutableStateOf(initialCols) }
    val pendingRows = remember(item.id) { mutableStateOf(initialRows) }
    // usePlatformDefaultWidth = false drops the platform's default dialog width limit, so the
    // content sets its own width.
    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        ResizeDialogContent(
            cols,
            pendingCols,
            onSizeChange,
            pendingRows,
            rows
        )
    }
}

/**
 * The value stays within min..MAX_SPAN. With min 1, a value of 1 disables minus and a value of 12
 * disables plus. The onClick guards repeat these checks, so a stray click cannot step past either
 * end.
 */
@Composable
fun SpanStepper(
    label: String,
    value: Int,
    min: Int,
    onValueChange: (Int) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color.White
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StepperButton(
                icon = Icons.Default.Remove,
                enabled = value > min,
                onClick = { if (value > min) onValueChange(value - 1) }
            )
            // weight(1f) lets the number fill the space between the two 48 dp buttons.
            Text(
                text = value.toString(),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
            StepperButton(
                icon = Icons.Default.Add,
                enabled = value < MAX_SPAN,
                onClick = { if (value < MAX_SPAN) onValueChange(value + 1) }
            )
        }
    }
}

@Composable
fun StepperButton(
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // This is set only from onFocusChanged and read for the background, border width and
    // highlight, so the button redraws when focus moves.
    var isFocused by remember { mutableStateOf(false) }

    // onFocusChanged sits before focusable in the chain, so it observes that target's focus.
    // focusable(enabled) keeps a disabled button out of focus.
    Box(
        modifier = Modifier
            .size(48.dp)
            .focusHighlight(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(highlightBrush(isFocused), RoundedCornerShape(12.dp))
            .border(
                if (isFocused) 3.dp else 2.dp,
                highlightBorderColor(isFocused),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled) { onClick() }
            .focusable(enabled = enabled),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, and the disabled state shows only as 40% alpha on the icon
        // tint.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = ThemeColors.onSurface().copy(alpha = if (enabled) 1f else 0.4f)
        )
    }
}
