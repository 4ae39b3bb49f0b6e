package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.feed.ThemeColors
import ui.components.dialog.DimmedDialog

/**
 * A home dialog: [content] on a rounded panel in the theme's dialog colour, over the dimmed home.
 * [modifier] (null: none) styles the panel; a [fullScreen] panel fills the window, else it keeps the
 * platform's dialog width.
 */
@Composable
fun HomeDialog(
    onDismiss: () -> Unit,
    modifier: Modifier?,
    fullScreen: Boolean,
    content: @Composable () -> Unit,
) {
    DimmedDialog(onDismiss, DialogProperties(usePlatformDefaultWidth = !fullScreen)) {
        val shape = RoundedCornerShape(if (fullScreen) 0.dp else 20.dp)
        Box(
            (modifier ?: Modifier)
                .then(if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().heightIn(max = 560.dp))
                .clip(shape)
                .background(ThemeColors.dialogContainerColor(), shape),
        ) {
            content()
        }
    }
}
