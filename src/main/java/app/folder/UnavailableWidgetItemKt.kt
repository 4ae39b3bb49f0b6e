/*
 * Draws a placeholder tile for a widget that cannot be shown, sized to cover `count` slots, and
 * lets the user remove it after confirming when removal is allowed. UnavailableWidgetItem holds
 * the dialog state: clicking the bordered tile opens it, confirming calls onRemove and then closes
 * it, and dismissing only closes it. UnavailableWidgetLabel picks its hint text from the same
 * canRemove flag.
 */
@file:JvmName("UnavailableWidgetItemKt")

package app.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.feed.themeAccentColor
import app.feed.themeSurfaceColor
import ui.components.dialog.ConfirmationDialog
import app.esde.rememberDialogState
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Widgets

/**
 * Height of one slot; the tile's height is a multiple of this.
 */
val itemSize: Dp = 80.dp
/**
 * Shared by clip and border so the outline follows the clipped corners.
 */
val shape = RoundedCornerShape(12.dp)

@Composable
fun UnavailableWidgetItem(
    count: Int,
    canRemove: Boolean,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dialogState = rememberDialogState()
    // Height is count slots but never less than one: count 3 gives 240.dp, while 0 or a negative
    // count gives 80.dp.
    val baseModifier = modifier
        .fillMaxWidth()
        .height((count * itemSize).coerceAtLeast(itemSize))
        .clip(shape)
        .background(themeSurfaceColor().copy(alpha = 0.85f))
    val accentColor = themeAccentColor()
    val openDialog = { dialogState.open(null) }

    Column(
        modifier = baseModifier
            .run {
                // Only removable tiles get the accent border and the click handler. Otherwise the
                // chain passes through unchanged and the tile does not react to taps. Padding
                // comes after the border, so content sits inside the 2.dp outline.
                if (canRemove) {
                    border(
                        2.dp,
                        accentColor,
                        shape
                    )
                        .clickable(onClick = openDialog)
                } else {
                    this
                }
            }
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UnavailableWidgetLabel(
            canRemove = canRemove,
        )
    }
    // Rechecks canRemove so the dialog is hidden if removal becomes disallowed while the state is
    // still open.
    if (dialogState.isOpen && canRemove) {
        RemoveUnavailableWidgetDialog(
            onConfirm = {
                onRemove()
                dialogState.close()
            },
            onDismiss = dialogState::close,
        )
    }
}

@Composable
fun UnavailableWidgetLabel(canRemove: Boolean) {
    // The icon has no content description, so the title text carries the meaning. The three
    // children stack vertically and centred inside the caller's Column.
    Icon(
        imageVector = Icons.Filled.Widgets,
        contentDescription = null,
        tint = themeAccentColor(),
        modifier = Modifier.size(24.dp)
    )
    Text(
        text = stringResource(R.string.widget_unavailable_title),
        color = Color.White,
        fontSize = 12.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    // Removable tiles show the removal hint, others the plain message, in up to two centred lines.
    Text(
        text = stringResource(
            if (canRemove) R.string.widget_unavailable_remove_hint else R.string.widget_unavailable_message
        ),
        color = Color.White.copy(alpha = 0.7f),
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun RemoveUnavailableWidgetDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmationDialog(
        title = stringResource(R.string.widget_delete_title),
        message = stringResource(R.string.widget_unavailable_remove_message),
        confirmText = stringResource(R.string.canvas_remove_confirm),
        cancelText = stringResource(R.string.canvas_remove_cancel),
        onConfirm = onConfirm,
        onCancel = onDismiss,
    )
}
