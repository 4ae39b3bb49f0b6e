/*
 * Builds the Compose UI for choosing a folder's background: a fixed color palette shown as round
 * swatches in a grid, focus-aware action buttons, a header with a close button, and the dialog
 * entry point. FolderBackgroundDialog reads folder settings and the Android context from
 * composition locals, registers a media picker whose result is handled by PickerCallbacks, and
 * hands that launcher, the coroutine scope and the settings to DialogFragment3 inside DialogHost.
 * Swatches and buttons each track their own focus flag, which enlarges and highlights them during
 * focus navigation. Color choices are reported as indexes into swatchColors, not as Color values.
 */
@file:JvmName("FolderBackgroundDialog")

package ui.components.dialog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import brush.GradientBrushes
import jr.brian.home.R
import kotlinx.coroutines.CoroutineScope
import app.locals.LocalFolderSettings
import picker.MediaPickerContract
import app.feed.ThemeColors
import app.launcher.ComposeUtils

/**
 * Predefined color palette for swatches
 */
val swatchColors = listOf(
    Color(0xFF000000),
    Color(0xFF1E1E2E),
    Color(0xFF0F3460),
    Color(0xFF1A3A6B),
    Color(0xFF1F4D2B),
    Color(0xFF3A1F4D),
    Color(0xFF4D1F1F),
    Color(0xFF4D3A1F),
    Color(0xFFE94560),
    Color(0xFFC97B12),
    Color(0xFF2E7D32),
    Color(0xFF6A1B9A),
)

/**
 * Individual color swatch with selection indicator
 */
@Composable
fun ColorSwatch(color: Color, selected: Boolean, onClick: () -> Unit) {
    // Focus is held per swatch. onFocusChanged sits before focusable in the chain, so it observes
    // that focus target, and a focused swatch gets the same thick primary-colored border as a
    // selected one.
    var focused by remember { mutableStateOf(false) }
    // Making ComposeUtils the receiver is what lets scaleWhenActive be called on the Modifier
    // here.
    ComposeUtils.apply {
        // The border is 3.dp in the theme primary color when selected or focused; otherwise it is
        // 1.dp white at 30% alpha so dark swatches stay visible.
        Box(
            modifier = Modifier.size(40.dp)
                .scaleWhenActive(focused)
                .onFocusChanged { focused = it.isFocused }
                .background(color, CircleShape)
                .border(
                    if (selected || focused) 3.dp
                    else 1.dp, if (selected || focused) ThemeColors.themePrimaryColor
                    else Color.White.copy(alpha = 0.3f), CircleShape
                )
                .clickable { onClick() }
                .focusable(),
        )
    }
}

/**
 * Grid of color swatches for selection
 * Displays all predefined colors in a 6-column grid
 */
@Composable
fun ColorSwatchGrid(colorIndex: Int?, onSelect: (Int) -> Unit) {
    // Six fixed columns give the 12 palette colors two rows: 40dp + 12dp spacing + 40dp = 92dp,
    // which fits inside the 112dp height.
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier.fillMaxWidth().height(112.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The item index is the palette position and is what onSelect receives. A null colorIndex
        // never equals an index, so no swatch shows as selected.
        items(swatchColors.size) {
            val selectedIndex = colorIndex
            ColorSwatch(
                color = swatchColors[it],
                selected = it == selectedIndex,
                onClick = { onSelect.invoke(it) }
            )
        }
    }
}

/**
 * Styled action button for dialog
 */
@Composable
fun FolderBackgroundActionButton(label: String, icon: ImageVector, onClick: () -> Unit) {
    // The same focus pattern as the swatches: focus switches the background from the card color at
    // 50% alpha to the primary color at 30%, thickens the border from 1.dp to 2.dp, and passes the
    // flag to the gradient brush.
    var focused by remember { mutableStateOf(false) }
    ComposeUtils.apply {
        Box(
            modifier = Modifier.fillMaxWidth()
                .scaleWhenActive(focused)
                .onFocusChanged { focused = it.isFocused }
                .withBackgroundColor(12f, if (focused) ThemeColors.themePrimaryColor.copy(alpha = 0.3f) else ThemeColors.oledCardColor.copy(alpha = 0.5f))
                .withBorderBrush(
                    12f,
                    if (focused) 2.dp else 1.dp,
                    GradientBrushes.gradientBrush(
                        focused,
                        listOf(
                            ThemeColors.themePrimaryColor.copy(alpha = 0.8f),
                            ThemeColors.themeSecondaryColor.copy(alpha = 0.6f)
                        )
                    )
                )
                .clickable { onClick() }
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon, a 12dp gap and the label sit in one row. The label turns SemiBold while
            // the button has focus.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The content description is null because the label beside the icon already
                // carries the text.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.size(12.dp))
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = if (focused) FontWeight.SemiBold else FontWeight.Normal
                )
            }
        }
    }
}

/**
 * Clean header section with title and close button
 */
@Composable
fun FolderBackgroundDialogHeader(title: String, onBack: () -> Unit) {
    // The fixed title comes from the string resource. The title parameter is shown beneath it as a
    // dimmer 14sp subtitle.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the close button does not use, which
        // keeps the 40dp button pinned to the end of the row.
        Column(modifier = Modifier.Companion.weight(1f)) {
            Text(
                text = stringResource(R.string.folder_background_title),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.Companion.height(8.dp))
            Text(text = title, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        }
        // The close button only calls onBack; any dismissal logic belongs to the caller.
        IconButton(
            onClick = onBack,
            modifier = Modifier.size(40.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * Folder Background Dialog Component
 */
@Composable
fun FolderBackgroundDialog(
    folderName: String,
    folderPath: String,
    index: Int,
    backgroundPath: String,
    pickerId: Int?,
    folderId: String?,
    content: ((Int, Int) -> Unit)?,
    onDismiss: () -> Unit
) {
    // The context and settings are captured into the picker callback, so a change to either
    // rebuilds that callback.
    val context = LocalContext.current
    val settings = LocalFolderSettings.current
    // This scope is tied to the composition, so coroutines launched from the callback or the
    // fragment are cancelled when the dialog leaves composition.
    val folder: CoroutineScope = rememberCoroutineScope()
    // The flag is true when either pickerId or folderId is non-null and is passed on to
    // DialogFragment3 unchanged.
    val shouldRemove = pickerId != null || folderId != null
    // The launcher is registered here but launched from inside DialogFragment3. The picked result
    // goes to PickerCallbacks, not back through the fragment.
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = MediaPickerContract(),
            // The result callback is rebuilt only when one of its captured values changes
            onResult = remember(folder, settings, folderName, index, backgroundPath, content, onDismiss, context) {
                PickerCallbacks(
                    folder,
                    settings,
                    folderName,
                    index,
                    backgroundPath,
                    content,
                    onDismiss,
                    context
                )
            }
        )
    // usePlatformDefaultWidth = false lets the dialog content set its own width instead of the
    // platform's default dialog width.
    DialogHost(
        onDismiss = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        content = {
            DialogFragment3(
                folderPath = folderPath,
                folderName = folderName,
                shouldRemove = shouldRemove,
                onDismiss = onDismiss,
                index = index,
                backgroundPath = backgroundPath,
                pickerId = pickerId,
                folder = folder,
                settings = settings,
                content = content,
                imagePicker = imagePicker
            )
        }
    )
}
