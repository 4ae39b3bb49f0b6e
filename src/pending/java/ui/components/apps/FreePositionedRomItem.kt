/*
 * Shows a pinned ROM as an icon, with an optional label, at a free pixel offset that the user can
 * drag while the item is jiggling. FreePositionedRomItem owns the offset state and passes
 * RomIconImage a handler that adds each drag delta to the offset. After every move, that handler
 * reports the running position through onDragEnd. RomIconImage picks the image to show and
 * attaches the gestures, while the drag start and end callbacks pass straight through to the
 * caller.
 */
package ui.components.apps

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.colors.ThemeDividerColor
import app.icons.priteNexIcon
import app.locals.LocalAppTheme
import app.locals.LocalGridSettings
import app.modifier.hapticCombinedClickable
import app.pinned.PinnedRomInfo
import app.theme.ViewModelStoreHelper
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import brian.home.R
import kotlin.math.roundToInt

@Composable
fun FreePositionedRomItem(
    pinnedRom: PinnedRomInfo,
    initialOffsetX: Float,
    initialOffsetY: Float,
    onDragEnd: (Float, Float) -> Unit,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    isJiggling: Boolean,
    iconSizeDp: Float,
    onDragStart: () -> Unit,
    onDragEndCallback: () -> Unit
) {
    val theme = LocalAppTheme.current
    val gridSettings = LocalGridSettings.current
    val hapticFeedback = LocalHapticFeedback.current

    // Before the first emission the map is empty, so the lookup returns null and RomIconImage
    // falls back to artwork or the placeholder.
    val iconPaths by theme.settings.collectAsStateWithLifecycle(emptyMap())
    val romIconPath = iconPaths[pinnedRom.key]

    // Keying remember on the initial value resets the local offset whenever the caller supplies a
    // new one; otherwise drag deltas keep accumulating across recompositions. Example: starting at
    // 100, drags of +5 and +3 give 108.
    var itemOffsetX by remember(initialOffsetX) { mutableStateOf(initialOffsetX) }
    var itemOffsetY by remember(initialOffsetY) { mutableStateOf(initialOffsetY) }

    // The offset lambda reads the state during layout and rounds to whole pixels, so 12.6 becomes
    // 13.
    var boxModifier = Modifier.offset { IntOffset(itemOffsetX.roundToInt(), itemOffsetY.roundToInt()) }
    // Moves the item by the drag amount and reports the new position
    val gestureHandler: (Float, Float) -> Unit = { dragX, dragY ->
        itemOffsetX += dragX
        itemOffsetY += dragY
        onDragEnd(itemOffsetX, itemOffsetY)
    }
    // Long press plays a haptic before forwarding to the caller's handler.
    val longPressModifier: () -> Unit = {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongPress()
    }

    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            RomIconImage(
                pinnedRom = pinnedRom,
                iconSizeDp = iconSizeDp,
                romIconPath = romIconPath,
                isJiggling = isJiggling,
                onDragStart = onDragStart,
                onDragEnd = onDragEndCallback,
                gestureHandler = gestureHandler,
                onClick = onClick,
                onLongPress = longPressModifier
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The label is shown only when the grid setting allows it, and is cut to one line with
            // an ellipsis.
            if (gridSettings.isShowLabels) {
                Text(
                    text = pinnedRom.name,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * ROM icon image for a positioned item.
 *
 * - Uses the given ROM icon file when it exists
 * - Otherwise falls back to the resolved artwork file
 * - Shows a placeholder icon when no image file is available
 * - Handles drag gestures while jiggling, and tap/long-press clicks
 */
@Composable
fun RomIconImage(
    pinnedRom: PinnedRomInfo,
    iconSizeDp: Float,
    romIconPath: String?,
    isJiggling: Boolean,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    gestureHandler: (Float, Float) -> Unit,
    onClick: () -> Unit,
    onLongPress: () -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val haptic = LocalHapticFeedback.current

    // A null path, or a path whose file no longer exists, both yield null here.
    val romIconFile = romIconPath?.let { File(it).takeIf { f -> f.exists() } }
    // Artwork is resolved only when there is no usable theme icon, and it must also exist on disk
    // to be used.
    val artworkPath = if (romIconFile == null) ViewModelStoreHelper.resolveArtworkPath(pinnedRom) else null
    val imageFile = romIconFile ?: artworkPath?.let { File(it).takeIf { f -> f.exists() } }

    // This is the pixel size used for decoding. Example: 48 dp at density 2.0 gives 96 px.
    val targetPx = with(density) { iconSizeDp.dp.roundToPx() }

    // The pointerInput block is keyed on Unit and is not restarted on recomposition, so it reads
    // these holders to call the latest lambdas rather than the ones captured at first composition.
    val currentOnDragStart = rememberUpdatedState(onDragStart)
    val currentOnDragEnd = rememberUpdatedState(onDragEnd)
    val currentGestureHandler = rememberUpdatedState(gestureHandler)

    var baseModifier = Modifier
        .size(iconSizeDp.dp)
        .clip(RoundedCornerShape(12.dp))

    // Dragging begins only after a long press, and only while jiggling. A cancelled drag calls the
    // same end callback as a finished one, so the caller sees a matching end for every start.
    val gestureModifier = if (isJiggling) {
        Modifier.pointerInput(Unit) {
            detectDragGesturesAfterLongPress(
                onDragStart = { currentOnDragStart.value() },
                onDrag = { change, dragAmount ->
                    change.consume()
                    currentGestureHandler.value(dragAmount.x, dragAmount.y)
                },
                onDragEnd = { currentOnDragEnd.value() },
                onDragCancel = { currentOnDragEnd.value() }
            )
        }
    } else Modifier

    // The clickable is applied whether or not the item is jiggling, so taps and long presses are
    // handled in both states.
    val finalIconModifier = baseModifier.then(gestureModifier).hapticCombinedClickable(haptic, onClick, null, onLongPress)

    Box(modifier = finalIconModifier, contentAlignment = Alignment.Center) {
        if (imageFile != null) {
            // Requesting targetPx in both dimensions lets the image be decoded near display size
            // instead of at full resolution.
            val request = ImageRequest.Builder(context)
                .data(imageFile)
                .size(targetPx, targetPx)
                .crossfade(true)
                .build()
            AsyncImage(
                model = request,
                contentDescription = stringResource(R.string.rom_search_icon_description),
                modifier = Modifier.size(iconSizeDp.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // The fallback icon is drawn at 55% of the icon size, so 48 dp gives 26.4 dp, tinted
            // with the theme divider color.
            Icon(
                priteNexIcon(),
                stringResource(R.string.rom_search_icon_description),
                Modifier.size((iconSizeDp * 0.55f).dp),
                ThemeDividerColor.color()
            )
        }
    }
}
