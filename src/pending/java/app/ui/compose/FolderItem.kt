/*
 * Draws one launcher folder tile: a rounded, bordered square that previews up to four app icons,
 * laid out by how many apps there are, over an optional background image or colour, with the
 * folder name beneath it. FolderItem keeps its own translation state, seeded from translationX and
 * translationY, and applies it as an offset. While isDragging is true, it also detects drags, adds
 * their movement to that state and reports the running position through onDrag.
 * resolveFolderBackgroundColor makes the tile transparent whenever an image path is given, so
 * FolderBackgroundImageLayer, drawn first inside the tile, shows through. Taps, long presses and
 * double taps share one interaction source, whose pressed state brightens the border.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.ImageLoader2
import app.locals.SettingsRepositoryKey
import app.model2.AppInfo
import app.feed.ThemeColors
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import java.io.File
import jr.brian.home.R
import kotlin.math.roundToInt

/**
 * Drawn as a BoxScope extension so it can use matchParentSize and fill the tile without changing
 * how the tile is measured. It draws nothing when the path is null or no file exists there.
 */
@Composable
fun BoxScope.FolderBackgroundImageLayer(backgroundImagePath: String?) {
    if (backgroundImagePath == null) return

    // The File is remembered per path, so recompositions with the same path reuse it, but exists()
    // is still checked on every recomposition.
    val imageFile = remember(backgroundImagePath) { File(backgroundImagePath) }
    if (!imageFile.exists()) return

    val context = LocalContext.current
    // Animation is detected by extension alone, case-insensitively: "bg.GIF" counts as animated,
    // and a GIF saved under any other extension goes through the plain loader.
    val isAnimated = backgroundImagePath.endsWith(".gif", ignoreCase = true)
    // GIFs need a loader with an animated decoder
    val imageLoader = remember(isAnimated) {
        if (isAnimated) {
            ImageLoader.Builder(context)
                .components {
                    add(ImageDecoderDecoder.Factory())
                }
                .build()
        } else {
            ImageLoader(context)
        }
    }

    // Crossfade is enabled only for still images. The memory-cache key and placeholder key both
    // come from the path, so a restarted request for the same file can show the cached bitmap
    // while it loads.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageFile)
            .crossfade(!isAnimated)
            .memoryCacheKey("folder_bg_$backgroundImagePath")
            .placeholderMemoryCacheKey("folder_bg_$backgroundImagePath")
            .build(),
        contentDescription = stringResource(R.string.folder_background_color_description),
        imageLoader = imageLoader,
        modifier = Modifier.matchParentSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * scale is the tile's side length in dp and also drives the icon sizes: with scale 64 the tile is
 * 64 dp, a lone icon is 38.4 dp and multi-icon previews use 25.6 dp icons.
 */
@Composable
fun FolderItem(
    apps: ArrayList<AppInfo>,
    translationX: Float,
    translationY: Float,
    transformOrigin: FocusRequester,
    scale: Float,
    isDragging: Boolean,
    iconLoader: ImageLoader2,
    name: String,
    backgroundColor: Int?,
    backgroundImagePath: String?,
    onClick: () -> Unit,
    onDrag: (Float, Float) -> Unit,
    onDragEnd: () -> Unit,
    onLongClick: () -> Unit,
    onDragStart: () -> Unit,
    onDoubleClick: (() -> Unit)? = null
) {
    // The same source is passed to combinedClickable below, so isPressed reflects presses on the
    // tile itself.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // Keyed on the incoming value: when the parent passes a new translation the state resets to
    // it, otherwise drag deltas accumulate here between recompositions.
    val currentTranslationX = remember(translationX) { mutableStateOf(translationX) }
    val currentTranslationY = remember(translationY) { mutableStateOf(translationY) }
    // Read from a composition local; it is used only to decide whether the name label appears.
    val appList = SettingsRepositoryKey.current
    // Caps the preview at four apps; an empty folder gives an empty list, which selects the
    // "Empty" branch.
    val previewApps = apps.take(4)
    val previewIconSize = (scale * 0.4f).dp
    // The lambda form of offset reads the translation state during placement, so drag updates move
    // the tile without rebuilding this content.
    val itemFrameModifier = Modifier.offset {
        IntOffset(
            currentTranslationX.value.roundToInt(),
            currentTranslationY.value.roundToInt()
        )
    }

    // Presence of an image path alone decides the colour; the file is not checked here.
    val backgroundColorValue =
        resolveFolderBackgroundColor(backgroundColor, backgroundImagePath != null)

    val isClickPressed = isPressed.value
    // Pressed tiles get the full primary colour; otherwise the same colour at 40% alpha.
    val borderColor = if (isClickPressed) ThemeColors.getThemePrimaryColor() else ThemeColors.getThemePrimaryColor().copy(alpha = 0.4f)

    // Dragging moves the folder locally and reports the new offset
    val iconModifier = if (isDragging) {
        // The detector exists only while isDragging is true; when it turns false the modifier is
        // dropped and gesture tracking stops.
        Modifier.pointerInput(Unit) {
            detectDragGestures(
                onDragStart = { onDragStart() },
                onDragEnd = { onDragEnd() },
                onDrag = { change, dragAmount ->
                    change.consume()
                    currentTranslationX.value += dragAmount.x
                    currentTranslationY.value += dragAmount.y
                    onDrag(currentTranslationX.value, currentTranslationY.value)
                }
            )
        }
    } else {
        Modifier
    }

    // Order matters: clip comes before background and border so both follow the rounded corners.
    // Drag input sits ahead of the click handler, and padding comes last so it insets only the
    // icons, not the clickable or bordered area.
    val modifier = Modifier
        .size(scale.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(backgroundColorValue)
        .border(2.dp, borderColor, RoundedCornerShape(12.dp))
        .then(iconModifier)
        .then(Modifier)
        .combinedClickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick,
            onClick = onClick
        ).padding(8.dp)

    // The offset goes on this outer box so the tile and its label move together.
    Box(
        modifier = itemFrameModifier,
        contentAlignment = Alignment.TopStart
    ) {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                FolderBackgroundImageLayer(backgroundImagePath)

                // Preview layout depends on how many apps the folder holds (up to four)
                when {
                    // An empty folder shows a fixed, untranslated "Empty" caption instead of
                    // icons.
                    previewApps.isEmpty() -> {
                        Text("Empty", color = Color.White.copy(alpha = 0.6f), fontSize = 10.sp, textAlign = TextAlign.Center)
                    }
                    // A single app gets a larger icon at 60% of the tile, for example 38.4 dp when
                    // scale is 64.
                    previewApps.size == 1 -> {
                        appIconImage(
                            drawable = previewApps[0].icon,
                            componentName = previewApps[0].packageName,
                            contentDescription = previewApps[0].label,
                            modifier = Modifier.size((scale * 0.6f).dp),
                            iconSource = iconLoader, scale = ContentScale.Fit
                        )
                    }
                    // Two apps sit side by side in one row at the shared preview size.
                    previewApps.size == 2 -> {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            previewApps.forEach { app ->
                                appIconImage(
                                    drawable = app.icon,
                                    componentName = app.packageName,
                                    contentDescription = app.label,
                                    modifier = Modifier
                                        .size(previewIconSize)
                                        .padding(2.dp),
                                    iconSource = iconLoader, scale = ContentScale.Fit,
                                    shape = RoundedCornerShape(6.dp)
                                )
                            }
                        }
                    }
                    // Three apps: the first on top, the remaining two in a row beneath it.
                    previewApps.size == 3 -> {
                        androidx.compose.foundation.layout.Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            appIconImage(
                                drawable = previewApps[0].icon,
                                componentName = previewApps[0].packageName,
                                contentDescription = previewApps[0].label,
                                modifier = Modifier
                                    .size(previewIconSize)
                                    .padding(2.dp),
                                iconSource = iconLoader, scale = ContentScale.Fit,
                                shape = RoundedCornerShape(6.dp)
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                previewApps.drop(1).forEach { app ->
                                    appIconImage(
                                        drawable = app.icon,
                                        componentName = app.packageName,
                                        contentDescription = app.label,
                                        modifier = Modifier
                                            .size(previewIconSize)
                                            .padding(2.dp),
                                        iconSource = iconLoader, scale = ContentScale.Fit,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // Reached only with exactly four apps, because previewApps never holds
                        // more: two rows of two.
                        androidx.compose.foundation.layout.Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                previewApps.take(2).forEach { app ->
                                    appIconImage(
                                        drawable = app.icon,
                                        componentName = app.packageName,
                                        contentDescription = app.label,
                                        modifier = Modifier
                                            .size(previewIconSize)
                                            .padding(2.dp),
                                        iconSource = iconLoader, scale = ContentScale.Fit,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                }
                            }
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // drop(2).take(2) selects the third and fourth apps for the bottom
                                // row.
                                previewApps.drop(2).take(2).forEach { app ->
                                    appIconImage(
                                        drawable = app.icon,
                                        componentName = app.packageName,
                                        contentDescription = app.label,
                                        modifier = Modifier
                                            .size(previewIconSize)
                                            .padding(2.dp),
                                        iconSource = iconLoader, scale = ContentScale.Fit,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Puts a fixed 4 dp gap between the tile and its label.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(4.dp))

            // The name is shown only when isDragLocked() returns true, and it is clipped to one
            // line.
            if (appList.isDragLocked()) {
                Text(
                    text = name,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Picks the tile colour in priority order: transparent when an image is used, then the given ARGB
 * int, then the theme's OLED card colour at 90% opacity. For example, an image path with a colour
 * of 0xFF112233 still yields transparent, so the colour is ignored.
 */
@Composable
fun resolveFolderBackgroundColor(
    backgroundColor: Int?,
    useBackgroundImage: Boolean
): Color {
    return when {
        useBackgroundImage -> Color.Transparent
        backgroundColor != null -> Color(backgroundColor)
        else -> ThemeColors.getOledCardColor().copy(alpha = 0.9f)
    }
}
