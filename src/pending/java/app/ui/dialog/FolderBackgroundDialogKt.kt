/*
 * Shows a bottom-sheet dialog for choosing a folder's background from a fixed swatch palette or
 * from content picked through the system GetContent contract. FolderBackgroundDialog reads the
 * context, an error string and a folder manager cast to BackgroundStorageHost from composition
 * locals. It feeds them into a remembered UriPickedHandler that receives the picker result, then
 * gives the same values, the launcher and the current selection to FolderBackgroundDialogContent
 * inside AppBottomSheet. The grid, swatch and action-button composables each keep their own
 * remembered focus flag, which drives highlight, border and text weight.
 */
@file:JvmName("FolderBackgroundDialogKt")

package app.ui.dialog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.LayoutModifiers
import app.feed.ThemeColors
import app.launcher4.BackgroundStorageHost
import app.providers.FolderLocals
import brian.home.R
import ui.gradient.BorderBrushFactory

/**
 * Grid order follows this list; selection is matched by the toArgb() Int of each entry, so a
 * current color not in this list highlights no swatch.
 */
val swatchColors: List<Color> = listOf(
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
    Color(0xFF6A1B9A)
)

@Composable
fun ColorSwatch(color: Color, isSelected: Boolean, onClick: () -> Unit) {
    // Remembered per swatch and written by onFocusChanged below; reading it here makes the swatch
    // recompose whenever focus moves.
    val hasFocus = remember { mutableStateOf(false) }
    val isHighlighted = isSelected || hasFocus.value
    val shape = CircleShape
    var modifier = Modifier.size(40.dp)
    // LayoutModifiers.highlight gets only the focus flag, so a selected swatch that is not focused
    // stands out only through the border below.
    modifier = LayoutModifiers.highlight(hasFocus.value, modifier)
    // Placed ahead of focusable() in the chain so it reports the focus of that focus target.
    modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused }
    // The fill comes before the border in the chain, so the border is drawn over it, and both use
    // the same circle shape.
    modifier = modifier.background(color, shape)
    // Selected or focused swatches get a thicker border in the highlight color
    val borderColor = if (isHighlighted) {
        LayoutModifiers.themeBorderColor()
    } else {
        Color.White.copy(alpha = 0.3f)
    }
    // Highlighted swatches get a 3dp border and all others get 1dp.
    modifier = modifier.border(
        if (isHighlighted) 3.dp else 1.dp,
        borderColor,
        shape
    )
    // Click and focus handling sit on the same 40dp circle, so touch and key selection call the
    // same onClick.
    modifier = modifier
        .clickable { onClick() }
        .focusable()
    // The Box has no content; everything visible comes from the modifier chain.
    Box(modifier)
}

@Composable
fun ColorSwatchGrid(selectedColor: Int?, onColorChangedUi: (Int) -> Unit) {
    // Twelve colors in six columns give two rows of 40dp swatches, which with 12dp spacing need
    // 92dp of the 112dp height.
    val columns = GridCells.Fixed(6)
    val verticalArrangement = Arrangement.spacedBy(12.dp)
    val horizontalArrangement = Arrangement.spacedBy(12.dp)

    val gridModifier = Modifier
        .fillMaxWidth(1.0f)
        .height(112.dp)
    LazyVerticalGrid(
        columns = columns,
        modifier = gridModifier,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement
    ) {
        // The ARGB Int is computed once per item and used both to test selection and as the value
        // reported on click.
        items(swatchColors) { swatchColor ->
            val argb = swatchColor.toArgb()
            // A click only reports the color; the ring moves only when the caller passes that
            // value back as selectedColor.
            ColorSwatch(swatchColor, selectedColor == argb) { onColorChangedUi(argb) }
        }
    }
}

@Composable
fun FolderBackgroundActionButton(label: String, icon: ImageVector, onClick: () -> Unit) {
    // Focus state for this button, set by onFocusChanged and read for fill, border width, brush
    // and font weight.
    val hasFocus = remember { mutableStateOf(false) }
    var modifier = Modifier.fillMaxWidth(1.0f)
    modifier = LayoutModifiers.highlight(hasFocus.value, modifier)
    modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused }
    // A focused button uses the active tint at 0.3 alpha; otherwise the idle tint at 0.5 alpha.
    val backgroundColor = if (hasFocus.value) {
        ThemeColors.activeTint().copy(alpha = 0.3f)
    } else {
        ThemeColors.idleTint().copy(alpha = 0.5f)
    }
    val borderWidth = if (hasFocus.value) {
        2.dp
    } else {
        1.dp
    }
    val startColor = ThemeColors.activeTint().copy(alpha = 0.8f)
    val endColor = ThemeColors.accentTint().copy(alpha = 0.6f)
    val borderBrush = BorderBrushFactory.brush(hasFocus.value, listOf(startColor, endColor))
    // Fill and border share one 12dp rounded shape so their edges line up.
    modifier = modifier
        .background(backgroundColor, RoundedCornerShape(12.dp))
        .border(borderWidth, borderBrush, RoundedCornerShape(12.dp))
    modifier = modifier
        .clickable { onClick() }
        .focusable()
    // Padding comes after clickable and focusable, so the 16dp inset is still part of the click
    // area.
    modifier = modifier.padding(16.dp)
    Box(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null content description treats the icon as decorative; the label text carries the
            // meaning.
            Icon(
                icon,
                null,
                Modifier.size(24.dp),
                Color.White
            )
            Spacer(Modifier.size(12.dp))
            Text(
                text = label,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (hasFocus.value) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}

@Composable
fun FolderBackgroundDialogHeader(folderName: String, onDismiss: () -> Unit) {
    val modifier = Modifier.fillMaxWidth(1.0f)
    val horizontalArrangement = Arrangement.SpaceBetween
    val verticalAlignment = Alignment.CenterVertically
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // weight(1f, fill = true) gives the title column all width the close button does not use,
        // keeping the button at the end.
        Column(Modifier.weight(1.0f, true)) {
            Text(
                text = stringResource(R.string.folder_background_title),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = folderName,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp
            )
        }
        IconButton(
            onClick = onDismiss,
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

// Composable function defining the FolderBackgroundDialog
@Composable
fun FolderBackgroundDialog(
    shortcutId: String,
    shortcutLabel: String,
    pinId: Int,
    packageName: String,
    currentColor: Int?,
    currentImagePath: String?,
    onColorChanged: ((Int, String) -> Unit)?,
    onDismiss: () -> Unit
) {
    var context = LocalContext.current
    var toastMessage = stringResource(R.string.folder_background_image_error)
    // The cast throws ClassCastException if the provided folder manager does not implement
    // BackgroundStorageHost.
    var folderManager = FolderLocals.folderManager.current as BackgroundStorageHost
    var coroutineScope = rememberCoroutineScope()

    // True when either a color or an image path is already set, for example color null and path
    // non-null gives true.
    var hasBackground = currentColor != null || currentImagePath != null

    // The result callback is remembered with every value it captures as a key, so a change in any
    // of them builds a new handler instead of reusing stale values.
    var launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(
            coroutineScope,
            folderManager,
            shortcutId,
            pinId,
            packageName,
            onColorChanged,
            onDismiss,
            context,
            toastMessage
        ) {
            UriPickedHandler().apply {
                scope = coroutineScope
                repository = folderManager
                name = shortcutId
                mode = pinId
                label = packageName
                onDone = onColorChanged
                onFail = onDismiss
                this.context = context
                // The cast below makes the handler usable as the launcher's (Uri?) -> Unit result
                // callback and fails at runtime if it is not one.
                path = toastMessage
            } as (Uri?) -> Unit
        }
    )

    AppBottomSheet(
        onDismiss,
        Modifier,
        true
    ) {
        // The content object gets the same scope, manager and identifiers as the handler, plus the
        // launcher, then is invoked directly with the sheet's receiver and the current composer.
        FolderBackgroundDialogContent().apply {
            folderName = shortcutLabel
            this.onDismiss = onDismiss
            selectedColor = currentColor
            colorState = coroutineScope
            pickerState = folderManager
            colorIndex = pinId
            pngLabel = shortcutId
            gifLabel = packageName
            this.onColorChanged = onColorChanged
            this.launcher = launcher
            this.hasBackground = hasBackground
        }.invoke(this, currentComposer, 0)
    }
}
