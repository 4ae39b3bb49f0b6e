/*
 * Draws a draggable launcher folder tile: a rounded square that previews up to four of its apps
 * over an optional background image or color, with an optional name label below. folderItem places
 * the tile by its own offset state, seeded from the caller's offsetX and offsetY. Drag gestures
 * update that state, and each new position is reported through onDrag. The tile's fill comes from
 * resolveFolderBackgroundColor, and folderBackgroundImageLayer draws the optional image inside the
 * tile before the icon preview. The JvmName annotation names the generated Java class
 * FolderComponents.
 */
@file:JvmName("FolderComponents")

package ui.components.apps

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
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
import app.feed.ThemeColors
import app.launcher.model2.ItemData
import app.launcher4.AppSettings
import app.providers.ProvidedValueLocal
import coil.ImageLoader
import coil.ImageLoaders
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import java.io.File
import brian.home.R
import kotlin.math.roundToInt

/**
 * The BoxScope receiver supplies matchParentSize, so this can only be called inside a Box; the
 * image takes that Box's size and is cropped to fill it.
 */
@Composable
fun BoxScope.folderBackgroundImageLayer(path: String?) {
    // A null path draws nothing; the File object is kept per path, but its existence is checked
    // again on every recomposition.
    if (path == null) return
    val file = remember(path) { File(path) }
    // A file deleted after it was shown disappears at the next recomposition, not immediately.
    if (!file.exists()) return

    val context = LocalContext.current
    // GIF detection uses the file suffix only, ignoring case, so "BG.GIF" counts but a GIF saved
    // under another extension gets the still-image loader.
    val isGif = path.endsWith(".gif", ignoreCase = true)
    // The loader is remembered per isGif value only, so switching between two GIF paths reuses the
    // same loader, built with the context of the composition that created it.
    val loader = remember(isGif) {
        if (isGif) {
            // GIFs get a separately built loader whose ImageDecoderDecoder factory decodes
            // animated images through the platform ImageDecoder.
            ImageLoader.Builder(context)
                .components {
                    add(
                        ImageDecoderDecoder.Factory(),
                    )
                }.build()
        } else {
            ImageLoaders.create(context)
        }
    }

    // Both the memory cache key and the placeholder key come from the path, so reloading the same
    // path can show the cached bitmap at once. This also means a file replaced at the same path
    // may keep showing the cached image. Crossfade is off for GIFs.
    AsyncImage(
        model =
            ImageRequest
                .Builder(context)
                .data(file)
                .crossfade(!isGif)
                .memoryCacheKey("folder_bg_$path")
                .placeholderMemoryCacheKey("folder_bg_$path")
                .build(),
        contentDescription = stringResource(R.string.folder_background_color_description),
        imageLoader = loader,
        modifier = Modifier.matchParentSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * offsetX and offsetY are pixel positions, since they feed IntOffset. size is the tile side in dp.
 * items may hold any number of apps. enabled gates only dragging; click and long click work either
 * way.
 */
@Suppress("kotlin:S107")
@Composable
fun folderItem(
    items: ArrayList<ItemData>,
    offsetX: Float,
    offsetY: Float,
    focusRequester: FocusRequester,
    size: Float,
    enabled: Boolean,
    settings: AppSettings,
    badge: String,
    backgroundColor: Int?,
    backgroundImage: String?,
    onClick: () -> Unit,
    onDrag: (Float, Float) -> Unit,
    onEnd: () -> Unit,
    onLongClick: () -> Unit,
    onStart: () -> Unit,
    onRelease: () -> Unit = {},
) {
    // Drives the border highlight and is set only by the gesture callbacks below.
    val isDragging = remember { mutableStateOf(false) }
    // Keyed on offsetX: when the caller passes a different offsetX, a fresh state seeded from it
    // replaces the one the drag was moving, so the caller's value overrides any local drag
    // position.
    val offsetXState = remember(offsetX) { mutableStateOf(offsetX) }
    val offsetYState = remember(offsetY) { mutableStateOf(offsetY) }
    // The gesture coroutine under pointerInput(Unit) starts once and is never restarted. Reading
    // the state objects through rememberUpdatedState lets it write to whichever state is current
    // after the keyed remember above swaps it. Otherwise it would write to a stale object the
    // layout no longer reads.
    val currentOffsetXState by rememberUpdatedState(offsetXState)
    val currentOffsetYState by rememberUpdatedState(offsetYState)
    // The layout branch below is chosen by this trimmed count of at most four.
    val itemsToShow = items.take(4)
    // Preview icons in the two-, three- and four-app layouts are 40% of the tile side, padding
    // included; size 80 gives 32dp icons.
    val iconSize = (size * 0.4f).dp
    val storeProvider = ProvidedValueLocal.ProvidedValueLocal.current
    // The offset lambda is read during placement, so dragging moves the tile by relayout without
    // recomposing its contents.
    Box(
        modifier = Modifier.offset {
            IntOffset(offsetXState.value.roundToInt(), offsetYState.value.roundToInt())
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Modifier order matters here. Clip comes first so the fill is rounded, and the border
            // draws over the fill. Padding comes last, so gestures and clicks cover the whole tile
            // while only the content is inset by 8dp.
            Box(
                modifier =
                    Modifier
                        .size((size).dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            resolveFolderBackgroundColor(backgroundColor, backgroundImage != null),
                        ).border(
                            2.dp,
                            if (isDragging.value) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                ThemeColors.outlineColor().copy(alpha = 0.4f)
                            },
                            RoundedCornerShape(12.dp),
                        ).then(
                            if (enabled) {
                                // A disabled tile gets no drag detector at all.
                                Modifier.pointerInput(Unit) {
                                    // A cancelled drag only clears the highlight and does not call
                                    // onEnd, so the caller can see onStart without a matching
                                    // onEnd.
                                    detectDragGestures(
                                        onDragStart = {
                                            isDragging.value = true
                                            onStart()
                                        },
                                        onDragEnd = {
                                            isDragging.value = false
                                            onEnd()
                                        },
                                        onDragCancel = { isDragging.value = false },
                                    ) { change, dragAmount ->
                                        change.consume()
                                        // Each delta is added to the local state, and the caller
                                        // gets the accumulated absolute position, not the delta.
                                        // Starting at (100, 50), moves of (+10, -5) then (+4, +2)
                                        // report (110, 45) and then (114, 47).
                                        currentOffsetXState.value += dragAmount.x
                                        currentOffsetYState.value += dragAmount.y
                                        onDrag(currentOffsetXState.value, currentOffsetYState.value)
                                    }
                                }
                            } else {
                                Modifier
                            },
                        )
                        .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                        .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Box children stack in call order, so this image sits beneath the icons.
                folderBackgroundImageLayer(backgroundImage)
                when {
                    // An empty folder shows a fixed caption instead of icons.
                    itemsToShow.isEmpty() ->
                        Text(
                            "Empty",
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                        )

                    // A single app gets a larger icon with the default corners: 60% of the tile
                    // side, so 48dp when size is 80.
                    itemsToShow.size == 1 ->
                        AppIconImage(
                            items[0].icon,
                            items[0].packageName,
                            items[0].label,
                            modifier = Modifier.size((size * .6f).dp),
                            appSettings = settings,
                        )

                    // This branch iterates items rather than itemsToShow. Both hold the same two
                    // entries here, because take(4) yields two only when items holds exactly two.
                    itemsToShow.size == 2 ->
                        Row(verticalAlignment = Alignment.Top) {
                            items.forEach {
                                AppIconImage(
                                    it.icon,
                                    it.packageName,
                                    it.label,
                                    modifier = Modifier.size(iconSize).padding(2.dp),
                                    settings,
                                    corners = RoundedCornerShape(6.dp),
                                )
                            }
                        }

                    // One icon sits on top with the other two in a row beneath it, all
                    // left-aligned.
                    itemsToShow.size == 3 ->
                        Column(horizontalAlignment = Alignment.Start) {
                            AppIconImage(
                                itemsToShow[0].icon,
                                itemsToShow[0].packageName,
                                itemsToShow[0].label,
                                modifier = Modifier.size(iconSize).padding(2.dp),
                                settings,
                                corners = RoundedCornerShape(6.dp),
                            )
                            Row(verticalAlignment = Alignment.Top) {
                                itemsToShow.drop(1).forEach {
                                    AppIconImage(
                                        it.icon,
                                        it.packageName,
                                        it.label,
                                        modifier = Modifier.size(iconSize).padding(2.dp),
                                        settings,
                                        corners = RoundedCornerShape(6.dp),
                                    )
                                }
                            }
                        }

                    else ->
                        Column(horizontalAlignment = Alignment.Start) {
                            // Four or more apps show a 2x2 grid of the first four; each row takes
                            // at most two icons.
                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                itemsToShow.take(2).forEach {
                                    AppIconImage(
                                        it.icon,
                                        it.packageName,
                                        it.label,
                                        modifier = Modifier.size(iconSize).padding(2.dp),
                                        settings,
                                        corners = RoundedCornerShape(6.dp),
                                    )
                                }
                            }
                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                itemsToShow.drop(2).take(2).forEach {
                                    AppIconImage(
                                        it.icon,
                                        it.packageName,
                                        it.label,
                                        modifier = Modifier.size(iconSize).padding(2.dp),
                                        settings,
                                        corners = RoundedCornerShape(6.dp),
                                    )
                                }
                            }
                        }
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The label text is badge. It appears only when the provided isShowFolderNames flag is
            // on, and maxLines = 1 stops a long name from wrapping under the tile.
            if (storeProvider.isShowFolderNames) {
                Text(
                    text = badge,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

// A background image makes the folder itself transparent; otherwise the custom color or the theme default is used.
@Composable
fun resolveFolderBackgroundColor(
    backgroundColor: Int?,
    hasBackgroundImage: Boolean,
): Color =
    when {
        // With an image the tile fill is transparent, so the image shows inside the border.
        hasBackgroundImage -> Color.Transparent
        // Color(Int) reads the value as packed ARGB, so a stored color with zero alpha bits draws
        // nothing.
        backgroundColor != null -> Color(backgroundColor)
        else -> ThemeColors.surfaceColor().copy(alpha = 0.9f)
    }
