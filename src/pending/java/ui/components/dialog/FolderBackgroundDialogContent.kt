/*
 * Builds a panel for choosing a folder's background: a color from a swatch grid, a PNG or GIF
 * image, or removal of the current background. The panel is stateless. selectedColor is handed to
 * the grid unchanged, and each choice leaves through its own callback. The panel never calls
 * onDismiss after a choice, so closing the dialog afterwards is the caller's job.
 */
package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.feed.ThemeColors
import jr.brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material.icons.filled.Image

@Composable
fun FolderBackgroundDialogContent(
    title: String,
    selectedColor: Int?,
    showRemove: Boolean,
    onDismiss: () -> Unit,
    onColorSelected: (Int) -> Unit,
    onChoosePng: () -> Unit,
    onChooseGif: () -> Unit,
    onRemove: () -> Unit
) {
    // verticalScroll comes before background, border and padding. The card's fill, border and 24dp
    // inset therefore all scroll together with the content, rather than staying fixed around it.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .verticalScroll(rememberScrollState())
            .background(ThemeColors.getOledCardColor(), RoundedCornerShape(16.dp))
            .border(2.dp, ThemeColors.getBorderColor().copy(alpha = 0.5f), RoundedCornerShape(16.dp))
            .padding(24.dp)
    ) {
        Column {
            // onDismiss is wired only as the header's back action. No other control in this panel
            // calls it.
            FolderBackgroundDialogHeader(
                title = title,
                onBack = onDismiss
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.folder_background_pick_color),
                fontSize = 14.sp,
                color = Color.White,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(Modifier.height(12.dp))

            // A picked color comes back as a plain Int through onColorSelected. Nothing here
            // changes selectedColor, so the highlight only moves when the caller passes a new
            // value.
            ColorSwatchGrid(selectedColor, onColorSelected)

            Spacer(Modifier.height(20.dp))

            FolderBackgroundActionButton(
                stringResource(R.string.folder_background_choose_png),
                Icons.Filled.Image,
                onChoosePng
            )

            Spacer(Modifier.height(8.dp))

            FolderBackgroundActionButton(
                stringResource(R.string.folder_background_choose_gif),
                Icons.Filled.Gif,
                onChooseGif
            )

            // The remove option only appears when a background is already set
            if (showRemove) {
                // The 12dp spacer sits inside the condition, so the gap is removed along with the
                // remove button.
                Spacer(Modifier.height(12.dp))

                FolderBackgroundActionButton(
                    stringResource(R.string.folder_background_remove),
                    Icons.Filled.Delete,
                    onRemove
                )
            }
        }
    }
}
