/*
 * Two composables for shared themes: a thumbnail for received wallpaper media and a small tappable
 * card for a received color theme. The thumbnail picks how to load the media from its
 * WallpaperType: a video frame fetched in produceState, a GIF through its own Coil loader with an
 * animated decoder, or anything else through plain AsyncImage. It then overlays a type badge, plus
 * a second badge for GIFs. The card keeps its own pressed and focused state: pressing drives its
 * scale and padding, and focus drives its border. A separate delete button sits over its top-end
 * corner, and both actions go back to the caller through callbacks.
 */
package ui.themeshare

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import app.flow.animatePressEffect
import app.interaction.hapticPointerInput
import app.launcher.clipRounded
import app.launcher.scaleWhenActive
import app.launcher.withBackgroundBrush
import app.launcher.withBorderColor
import app.theme.ColorStyleSpec
import app.locals.WallpaperType
import jr.brian.home.R

/**
 * Every media child fills the box, so the caller's modifier sets the thumbnail's size.
 */
@Composable
fun ReceivedMediaThumbnail(
    mediaUrl: String,
    customType: WallpaperType,
    modifier: Modifier,
) {
    val context = LocalContext.current

    Box(
        modifier =
            modifier
                .clipRounded(10f)
                .background(Color.White.copy(alpha = 0.05f)),
        contentAlignment = Alignment.Center,
    ) {
        when (customType) {
            WallpaperType.VIDEO -> {
                // Keyed on mediaUrl, so a new URL restarts the producer with a fresh null. Until
                // videoThumbnailRest returns a bitmap, or if it returns null, only the play icon
                // and badge show.
                val videoThumb by produceState<Bitmap?>(
                    initialValue = null,
                    key1 = mediaUrl,
                ) { value = videoThumbnailRest(mediaUrl, 0) }

                // Drawn only once a bitmap exists; the play icon below it is drawn on top and
                // centered by the Box's alignment.
                videoThumb?.let { bmp ->
                    Image(
                        bitmap = bmp.asImageBitmap(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                Icon(
                    imageVector = Icons.Default.PlayArrow,
                    contentDescription = null,
                    tint = Color.White.copy(alpha = 0.85f),
                    modifier = Modifier.size(26.dp),
                )
            }

            WallpaperType.GIF -> {
                // remember has no key, so this loader is built once while the GIF branch stays in
                // composition and is reused when mediaUrl changes. Adding
                // ImageDecoderDecoder.Factory lets Coil decode animated GIFs rather than a still
                // frame.
                val gifLoader =
                    remember {
                        ImageLoader
                            .Builder(context)
                            .components { add(ImageDecoderDecoder.Factory()) }
                            .build()
                    }
                AsyncImage(
                    model = mediaUrl,
                    imageLoader = gifLoader,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            else -> {
                // No imageLoader is passed here, so Coil's default loader is used; only the GIF
                // branch swaps in the custom one.
                AsyncImage(
                    model = mediaUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        // Short badge text per type: GIF gives "GIF", VIDEO gives "VID", and every other type,
        // e.g. a still image, falls to "IMG".
        val typeLabel =
            when (customType) {
                WallpaperType.GIF -> "GIF"
                WallpaperType.VIDEO -> "VID"
                else -> "IMG"
            }
        // Bottom-left badge with a dark translucent fill. Only its topEnd and bottomStart corners
        // are rounded, so it sits flush against the left and bottom edges.
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .background(
                        Color.Black.copy(alpha = 0.55f),
                        RoundedCornerShape(topEnd = 6.dp, bottomStart = 10.dp),
                    ).padding(horizontal = 4.dp, vertical = 2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = typeLabel,
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp,
            )
        }

        // Extra badge only for GIFs. It is pinned top-right, with the rounded corners mirrored
        // from the type badge.
        if (customType == WallpaperType.GIF) {
            Box(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            Color(0xFFFF9800).copy(alpha = 0.88f),
                            RoundedCornerShape(topEnd = 10.dp, bottomStart = 6.dp),
                        ).padding(horizontal = 4.dp, vertical = 2.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = "EXPERIMENTAL",
                    color = Color.White,
                    fontSize = 6.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                )
            }
        }
    }
}

/**
 * The card is 120 by 80 dp with a gradient of the theme's colors. A tap calls onClick through
 * hapticPointerInput, and the red circle at the top-right corner calls onDelete.
 */
@Composable
fun ReceivedThemeCard(
    theme: ColorStyleSpec,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    val primaryColor = theme.primaryColor
    // Set by hapticPointerInput's onPress while a press lasts, and read by animatePressEffect on
    // each recomposition.
    var isPressed by remember { mutableStateOf(false) }
    // Written by onFocusChanged. It switches the border between 2 dp solid white and 1 dp faint
    // white, and feeds scaleWhenActive.
    var isFocused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // Pressed state drives the card's scale and padding
    val interactAnims = animatePressEffect(isPressed)
    // animatePressEffect returns a pair: first is the scale factor and second the padding, both
    // applied on the inner Box.
    val cardScale = interactAnims.first
    val cardPadding = interactAnims.second
    // A solid theme repeats primaryColor as both stops, giving a flat fill while keeping the same
    // Brush type for withBackgroundBrush.
    val themeGradient = if (theme.isSolid) {
        Brush.Companion.linearGradient(
            listOf(
                primaryColor,
                primaryColor
            )
        )
    } else {
        Brush.Companion.linearGradient(
            listOf(
                primaryColor,
                theme.secondaryColor
            )
        )
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        // Padding and scale come before the pointer handler and the size, so a press changes the
        // card's visual size. onFocusChanged is placed before focusable so it sees that
        // focusable's state.
        Box(
            modifier = Modifier
                .padding(cardPadding)
                .scale(cardScale)
                .hapticPointerInput(
                    keys = emptyArray(),
                    haptic = haptic,
                    onPress = { isPressed = it },
                    onClick = onClick
                )
                .width(120.dp)
                .height(80.dp)
                .scaleWhenActive(isFocused)
                .withBackgroundBrush(
                    cornerRadius = 12f,
                    brush = themeGradient,
                )
                .withBorderColor(
                    cornerRadius = 12f,
                    strokeWidth = if (isFocused) 2.dp else 1.dp,
                    strokeColor = if (isFocused) Color.White else Color.White.copy(alpha = 0.25f),
                )
                .clip(RoundedCornerShape(12.dp))
                .onFocusChanged { isFocused = it.isFocused }
                .focusable(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "",
                modifier = Modifier.Companion.padding(horizontal = 8.dp),
                color = Color.Companion.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Companion.Medium,
                textAlign = TextAlign.Companion.Center,
            )
        }

        // A sibling declared after the card, so it is drawn above it. The offset of 8 dp right and
        // 8 dp up lets it overhang the card's top-right corner. indication = null means a tap
        // calls onDelete with no ripple.
        Box(
            modifier =
                Modifier
                    .offset(x = 8.dp, y = (-8).dp)
                    .size(22.dp)
                    .background(
                        Color(0xFFE53935).copy(alpha = 0.9f),
                        CircleShape,
                    ).border(
                        1.5.dp,
                        Color.White.copy(alpha = 0.6f),
                        CircleShape,
                    ).clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDelete,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon's content description comes from a string resource, so screen readers get a
            // label for the delete action.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.custom_theme_delete),
                tint = Color.Companion.White,
                modifier = Modifier.Companion.size(12.dp),
            )
        }
    }
}
