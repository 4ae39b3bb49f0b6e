/*
 * Builds a decorative wall bitmap from a system's game covers and shows it behind other content.
 * The cover list is cleaned and capped, then combined with the measured box size and a
 * theme-derived palette into a key. Each change of that key restarts a coroutine that first
 * publishes a quick placeholder bitmap and then replaces it with a fully drawn wall when that
 * drawing succeeds. Nothing is drawn until some bitmap exists, and the whole box is hidden from
 * accessibility services.
 */
@file:JvmName("LibraryCoverWall")
package app.library5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.IntSize
import app.ixtelor.theme.JarnTheme
import app.util2.CommonUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun LibraryCoverWall(
    systemId: String,
    wallCovers: ArrayList<LibraryWallCover>,
    modifier: Modifier,
) {
    val context = LocalContext.current.applicationContext
    val rawColors = JarnTheme.colors
    // Converted to ARGB ints once per theme color set, so the key below only changes when the
    // theme colors change; the overlay is the window background at half alpha.
    val palette = remember(rawColors) {
        LibraryCoverWallPalette().apply {
            baseColor    = rawColors.windowBackground.toArgb()
            cardColor    = rawColors.elementBackground.toArgb()
            textColor    = rawColors.bodyText.toArgb()
            overlayColor = rawColors.windowBackground.copy(alpha = 0.5f).toArgb()
        }
    }

    // Blank paths become null before deduplication. A wall needs at least three covers with paths;
    // pathed covers come first and the total is capped at 12. For example, 2 pathed and 10
    // unpathed give an empty list, while 5 pathed and 10 unpathed give the 5 plus the first 7
    // unpathed.
    val coverList: List<LibraryWallCover> = remember(wallCovers) {
        val (withPath, withoutPath) = wallCovers
            .map { cover ->
                LibraryWallCover(
                    path = cover.path?.takeIf { it.isNotBlank() },
                    title = cover.title,
                )
            }
            // Covers with a path are unique by path, the others by title.
            .distinctBy { cover -> cover.path to (if (cover.path != null) null else cover.title) }
            .partition { it.path != null }
        if (withPath.size < 3) emptyList() else (withPath + withoutPath).take(12)
    }

    // Read through rememberUpdatedState because it is not part of the key, so the running effect
    // sees the latest value without restarting.
    val jarnArtReady by rememberUpdatedState(CommonUtils.rememberJarnArtCanLoad())

    // Rendered size of the wall; the wall key follows it.
    var coilSize by remember { mutableStateOf(IntSize.Zero) }
    val renderedBitmap = remember { mutableStateOf<ImageBitmap?>(null) }

    // Stays null until there are at least three covers and a nonzero measured size; any change
    // restarts the LaunchedEffect below.
    val coverWallKey = remember(systemId, coverList, coilSize, palette) {
        val w = coilSize.width
        val h = coilSize.height

        if (coverList.size < 3) return@remember null

        if (w <= 0 || h <= 0) {
            return@remember null
        }

        // Scale the bitmap to the rendered size, capped at 1920 px on the longer edge.
        val maxDim = maxOf(w, h)
        // For example, 3840x1080 gives scale 0.5 and a 1920x540 bitmap, while 800x600 keeps scale
        // 1 and its size.
        val scale  = minOf(1f, 1920f / maxDim)
        // coerceAtLeast(1) keeps both edges at one pixel or more for extreme aspect ratios.
        val bitmapW = (w * scale).roundToInt().coerceAtLeast(1)
        val bitmapH = (h * scale).roundToInt().coerceAtLeast(1)

        LibraryCoverWallKey(
            systemId = systemId,
            covers = coverList,
            size = CoverWallSize(width = bitmapW, height = bitmapH),
            palette = palette,
        )
    }

    LaunchedEffect(coverWallKey) {
        // Cleared first so a wall built for an older size or cover set is not shown while the new
        // one is built.
        renderedBitmap.value = null

        if (coverWallKey == null || coverList.size < 3) return@LaunchedEffect

        val bitmap = withContext(Dispatchers.Default) {
            val baseBitmap = drawCoverWallPlaceholderBitmap(coverWallKey).asImageBitmap()
            // Published on Main right away so the placeholder appears before the slower full draw
            // on IO.
            withContext(Dispatchers.Main) {
                renderedBitmap.value = baseBitmap
            }

            // A null result or one with a zero dimension falls back to the placeholder.
            val drawn = withContext(Dispatchers.IO) {
                drawWallWithJarnArtFallback(
                    context = context,
                    coverList = coverList,
                    widthPx = coverWallKey.size.width,
                    heightPx = coverWallKey.size.height,
                    palette = coverWallKey.palette,
                    jarnArtReady = jarnArtReady,
                )
            } ?: return@withContext baseBitmap
            if (drawn.width <= 0 || drawn.height <= 0) return@withContext baseBitmap

            drawn
        }

        // Not reached if the key changes mid-draw, because the restarted effect cancels this
        // coroutine.
        renderedBitmap.value = bitmap
    }

    Box(
        modifier = modifier
            .onSizeChanged { coilSize = it }
            .clearAndSetSemantics {}, // decorative, hidden from accessibility
        contentAlignment = Alignment.TopStart,
    ) {
        val bitmap = renderedBitmap.value
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                contentScale    = ContentScale.Crop,
                modifier        = Modifier.fillMaxSize(),
            )
        }
    }
}
