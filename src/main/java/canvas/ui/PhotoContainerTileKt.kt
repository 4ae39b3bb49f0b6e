/*
 * Draws a photo container tile: a rounded image loaded with Coil when the item has an image URI,
 * or a tap-to-configure placeholder when it has none. PhotoContainerTile holds the focus-highlight
 * state and an image-error flag. PhotoContainerImage reports a failed load back through onState,
 * which sets the flag and swaps the image for the placeholder. The flag is remembered per URI, so
 * a new URI clears it and the load is tried again. Selection thickens the borders and turns off
 * long press.
 */
@file:JvmName("PhotoContainerTileKt")

package canvas.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.LayoutModifiers
import app.feed.ThemeColors
import app.icons.PhotoIcons
import app.launcher.model.ContentScale2
import app.launcher.model.PhotoContainerData
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision
import java.io.File
import brian.home.R

/**
 * Clips the image to a 12 dp rounded shape and adds a 3 dp border only when selected. onState is
 * called only for an Error state, not while loading or on success.
 */
@Composable
internal fun PhotoContainerImage(
    imageUri: String,
    contentScale: ContentScale2,
    selected: Boolean,
    onState: () -> Unit,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(12.dp)
    // Local sources are handed to Coil as Uri or File, remote ones as the plain string
    val uri =
        when {
            // A blank string is passed through unchanged as the model rather than being wrapped in
            // a File.
            imageUri.isBlank() -> imageUri
            imageUri.startsWith("content://") -> Uri.parse(imageUri)
            imageUri.startsWith("http://") || imageUri.startsWith("https://") -> imageUri
            imageUri.startsWith("file://") -> File(Uri.parse(imageUri).path ?: imageUri.removePrefix("file://"))
            else -> File(imageUri)
        }
    // Decoding is forced to ARGB_8888, with RGB565 disallowed and hardware bitmaps allowed.
    // Precision.EXACT asks Coil for an image at exactly the requested size rather than an
    // approximate one.
    val request =
        ImageRequest
            .Builder(context)
            .data(uri)
            .crossfade(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .allowRgb565(false)
            .allowHardware(true)
            .precision(Precision.EXACT)
            .build()
    coil.compose
        .AsyncImage(
            model = request,
            contentDescription = stringResource(R.string.canvas_photo_container_description),
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .then(
                        if (selected) {
                            Modifier.border(
                                width = 3.dp,
                                color = ThemeColors.onSurface(),
                                shape = shape,
                            )
                        } else {
                            Modifier
                        },
                    ),
            onState = { state -> if (state is AsyncImagePainter.State.Error) onState() },
            contentScale =
                when (contentScale) {
                    // Only CROP maps to Crop; every other ContentScale2 value falls back to Fit.
                    ContentScale2.CROP -> ContentScale.Crop
                    else -> ContentScale.Fit
                },
            filterQuality = FilterQuality.High,
        )
}

/**
 * The background is the surface variant at 70% alpha. Selection raises the border from 2 dp at 40%
 * alpha to 3 dp at 90% alpha.
 */
@Composable
internal fun PhotoContainerPlaceholder(selected: Boolean) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .clip(shape)
                .background(ThemeColors.surfaceVariant().copy(alpha = 0.7f))
                .border(
                    width = if (selected) 3.dp else 2.dp,
                    color = ThemeColors.onSurface().copy(alpha = if (selected) 0.9f else 0.4f),
                    shape = shape,
                ).padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = PhotoIcons.placeholder(),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = ThemeColors.onSurface(),
            )
            // The label uses a fixed white at 85% alpha rather than a theme color, unlike the icon
            // tint above it.
            Text(
                text = stringResource(R.string.canvas_photo_container_tap_to_configure),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotoContainerTile(
    data: PhotoContainerData,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean,
) {
    val item = data.item
    val image = item.imageUri
    // Holds focus only; onFocusChanged below sets it, and LayoutModifiers.highlight reads it.
    val highlighted = remember { mutableStateOf(false) }
    // While selected, the tile handles only taps, so a long press does nothing. An unselected tile
    // also sends long presses to onLongClick.
    val clickableModifier =
        if (selected) {
            Modifier.clickable(onClick = onClick)
        } else {
            Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)
        }
    // onFocusChanged must come before focusable, because it reports the focus state of the focus
    // target that follows it in the chain. The 4 dp padding comes last, so the content is inset
    // inside the highlighted, clickable area.
    val baseModifier =
        LayoutModifiers
            .highlight(highlighted.value, modifier.fillMaxSize())
            .onFocusChanged { highlighted.value = it.isFocused }
            .then(clickableModifier)
            .then(Modifier.focusable())
            .padding(4.dp)
    // Keyed on image, so a new URI starts with no error and gets a fresh load, while the same URI
    // keeps an earlier failure across recompositions.
    val imageError = remember(image) { mutableStateOf(false) }

    Box(modifier = baseModifier, contentAlignment = Alignment.TopStart) {
        when {
            // A null URI or a failed load both show the placeholder. An item with no contentScale
            // defaults to CROP.
            image != null && !imageError.value ->
                PhotoContainerImage(
                    imageUri = image,
                    contentScale = item.contentScale ?: ContentScale2.CROP,
                    selected = selected,
                    onState = { imageError.value = true },
                )
            else -> PhotoContainerPlaceholder(selected)
        }
    }
}
