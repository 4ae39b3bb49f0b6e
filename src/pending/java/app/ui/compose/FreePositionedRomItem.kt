/*
 * Shows a pinned ROM as an icon placed at a free pixel position, with an optional label.
 * FreePositionedRomItem keeps the position in local state seeded from startX and startY, and
 * RomIconImage draws the image and, in edit mode only, turns drag gestures into deltas. Each delta
 * goes back through onIconDrag, which moves the position and passes the new absolute coordinates
 * to onDrag.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.clipRounded
import app.locals.LocalAppList
import app.locals.SettingsRepositoryKey
import app.jalvotec.PinnedRomInfo
import app.feed.ThemeColors
import app.ui.haptics.applyHapticClickable
import app.util.CoreUtils
import androidx.compose.foundation.layout.Arrangement
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import jr.brian.home.R
import kotlin.math.roundToInt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideogameAsset

@Composable
fun FreePositionedRomItem(
    item: PinnedRomInfo,
    startX: Float,
    startY: Float,
    onDrag: (Float, Float) -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isEditMode: Boolean,
    iconSizeDp: Float,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
) {
    val cfg = SettingsRepositoryKey.current
    val haptics = LocalHapticFeedback.current

    // Missing keys yield a null path, and until the flow emits the map is empty, so RomIconImage
    // falls back to the ROM's artwork.
    val iconPaths by LocalAppList.current.fallbackLoader.collectAsState(initial = emptyMap())
    val iconPath = iconPaths[item.key]

    // Keyed on the start value: a changed startX from the caller resets the position and drops
    // local drag progress, while an unchanged one lets drags accumulate here.
    val offsetX = remember(startX) { mutableStateOf(startX) }
    val offsetY = remember(startY) { mutableStateOf(startY) }

    // The lambda form of offset reads the state at placement, so dragging moves the box without
    // recomposing this item.
    val modifier = remember(offsetX, offsetY) {
        Modifier.offset {
            IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt())
        }
    }

    // Moves the item by the dragged amount and reports the new position.
    val onIconDrag = remember(offsetX, offsetY, onDrag) {
        { dx: Float, dy: Float ->
            offsetX.value += dx
            offsetY.value += dy
            // Passes absolute coordinates, not the delta: from 100, drags of 5 then -2 report 105
            // then 103.
            onDrag(offsetX.value, offsetY.value)
        }
    }

    // Plays a long-press haptic before onLongClick; it is handed to applyHapticClickable next to
    // onClick.
    val clickResolver = remember(haptics, onLongClick) {
        {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick()
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RomIconImage(item, iconSizeDp, iconPath, isEditMode, onDragStart, onDragEnd, onIconDrag, onClick, clickResolver)
            Spacer(Modifier.height(4.dp))
            // The name label is shown only while the settings' scroll lock is on, capped to one
            // ellipsized line.
            if (cfg.isScrollLocked) {
                Text(item.name, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * applyHapticClickable is applied in both modes; only drag detection depends on isEditMode.
 */
@Composable
fun RomIconImage(
    item: PinnedRomInfo,
    iconSizeDp: Float,
    iconPath: String?,
    isEditMode: Boolean,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onDrag: (Float, Float) -> Unit,
    onClick: () -> Unit,
    clickResolver: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current

    // An existing icon file at the given path wins; otherwise the ROM's artwork is used.
    val imageFile = iconPath?.let { File(it) }?.takeIf { it.exists() }
        ?: CoreUtils.pickArtworkByType(item)?.let { File(it) }?.takeIf { it.exists() }
    // Decode size for the image request, matching the box: 48 dp at density 2.0 gives 96 px.
    val iconPx = remember(density, iconSizeDp) { with(density) { iconSizeDp.dp.roundToPx() } }

    // The gesture handler below is remembered once, so it reads the callbacks through these
    // holders to always call the latest lambdas.
    val onDragStartState = rememberUpdatedState(onDragStart)
    val onDragEndState = rememberUpdatedState(onDragEnd)
    val onDragState = rememberUpdatedState(onDrag)

    Box(
        modifier = Modifier
            .size(iconSizeDp.dp)
            .clipRounded(12)
            .then(if (isEditMode) {
                val gestures = remember(onDragStartState, onDragEndState, onDragState) {
                    PointerInputEventHandler {
                        detectDragGestures(
                            onDragStart = { onDragStartState.value() },
                            onDragEnd = { onDragEndState.value() },
                        ) { change, dragAmount ->
                            change.consume()
                            // Consuming the change keeps other pointer handlers from acting on the
                            // same drag; only the per-event delta is forwarded.
                            onDragState.value(dragAmount.x, dragAmount.y)
                        }
                    }
                }
                // With key Unit the detector is not restarted on recomposition; leaving edit mode
                // drops the modifier and ends detection.
                Modifier.pointerInput(Unit, gestures)
            } else Modifier)
            .applyHapticClickable(haptics, onClick, null, clickResolver),
        contentAlignment = Alignment.Center,
    ) {
        // With no existing file, a theme-tinted game icon at 55% of the box is drawn instead: a 60
        // dp box gives a 33 dp glyph.
        imageFile?.let { file ->
            val model = ImageRequest.Builder(context).data(file).crossfade(true).size(iconPx, iconPx).build()
            AsyncImage(model, stringResource(R.string.rom_search_icon_description),
                modifier = Modifier.size(iconSizeDp.dp), contentScale = ContentScale.Fit)
        } ?: Icon(
            Icons.Filled.VideogameAsset, stringResource(R.string.rom_search_icon_description),
            Modifier.size((iconSizeDp * 0.55f).dp), ThemeColors.themePrimaryColor,
        )
    }
}
