/*
 * Loads cover images through Coil as plain bitmaps and builds a tilted, brick-offset wall of them.
 * createCollage sizes each cover from an 860x620 reference scaled to the key's size. It works out
 * which grid cells cover the rotated area and loads each cover at cell pixel size through
 * loadBitmap. It then passes the key, the layout and the bitmaps to drawCollage on the Default
 * dispatcher.
 */
@file:JvmName("BitmapLoaderKt")
package app.library5

import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.decode.BitmapFactoryDecoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

val bitmapDecoderFactory = BitmapFactoryDecoder.Factory()
val svgDecoderFactory = SvgDecoder.Factory()

suspend fun loadBitmap(
    context: android.content.Context,
    path: String,
    width: Int,
    height: Int,
): android.graphics.Bitmap? {
    // The SVG decoder is chosen by a case-insensitive extension match; every other path goes to
    // BitmapFactory.
    val decoderFactory =
        if (path.endsWith(".svg", ignoreCase = true)) svgDecoderFactory else bitmapDecoderFactory
    // Hardware bitmaps and the memory cache are both turned off, so each call decodes a fresh
    // software bitmap.
    val request = ImageRequest.Builder(context)
        .data(path)
        .decoderFactory(decoderFactory)
        .size(width, height)
        .scale(Scale.FILL)
        .allowHardware(false)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .build()
    // A failed request, or a drawable that is not a BitmapDrawable, yields null.
    val drawable = Coil.imageLoader(context).execute(request).let { it as? SuccessResult }?.drawable
    return (drawable as? BitmapDrawable)?.bitmap
}

suspend fun createCollage(
    context: android.content.Context,
    key: LibraryCoverWallKey,
): android.graphics.Bitmap? {
    val size = key.size
    val covers = key.covers
    // The smaller ratio keeps the aspect ratio; at 1720x620 the scale is min(2, 1) = 1, so covers
    // are 150x200.
    val scale = minOf(size.width / 860f, size.height / 620f)
    val coverWidth = 150f * scale
    val coverHeight = 200f * scale
    val spacing = 10f * scale
    val rowShift = 70f * scale
    val rotationRadians = Math.toRadians(-7.45f.toDouble())
    val cosine = abs(cos(rotationRadians)).toFloat()
    val sine = abs(sin(rotationRadians)).toFloat()
    // These are the half-extents of the area to fill when tilted by 7.45°; at 860x620 they are
    // about 466.6 and 363.2.
    val fillHalfWidth = size.width / 2f * cosine + size.height / 2f * sine
    val fillHalfHeight = size.width / 2f * sine + size.height / 2f * cosine
    val horizontalStep = coverWidth + spacing
    val verticalStep = coverHeight + spacing
    // With those numbers, maxRow = ceil(611.6 / 160) = 4 and maxLine = ceil(463.2 / 210) = 3.
    val maxRow = ceil((fillHalfWidth + rowShift + coverWidth / 2f) / horizontalStep).toInt()
    val maxLine = ceil((fillHalfHeight + coverHeight / 2f) / verticalStep).toInt()
    val cells = if (covers.isNotEmpty()) {
        buildList {
            for (line in -maxLine..maxLine) {
                // For negative odd lines, line % 2 is -1, so they are shifted too.
                val shift = if (line % 2 != 0) rowShift else 0f
                for (row in -maxRow..maxRow) {
                    val x = row * horizontalStep + shift
                    val y = line * verticalStep
                    // A cell is kept if any part of it, widened by half a step, reaches into the
                    // fill area.
                    if (abs(x) - horizontalStep / 2f < fillHalfWidth &&
                        abs(y) - verticalStep / 2f < fillHalfHeight
                    ) {
                        // floorMod keeps the index in range for negative positions; line -1, row 0
                        // gives -2 + 1 = -1, which maps to the last cover.
                        val index = Math.floorMod(line * 2 + (row - Math.floorDiv(line, 2)), covers.size)
                        add(WallCell().apply { centerX = x; centerY = y; coverIndex = index })
                    }
                }
            }
        }
    } else {
        emptyList()
    }
    val layout = LibraryCoverWallLayout().apply {
        cellWidth = coverWidth
        cellHeight = coverHeight
        gap = spacing
        this.cells = cells
    }
    val pixelWidth = coverWidth.roundToInt().coerceAtLeast(1)
    val pixelHeight = coverHeight.roundToInt().coerceAtLeast(1)
    // Covers without a path stay null, so the bitmaps stay index-aligned with coverIndex.
    val bitmaps = covers.map { cover ->
        cover.path?.let { loadBitmap(context, it, pixelWidth, pixelHeight) }
    }
    // Fewer than three loaded covers means no collage is drawn.
    if (bitmaps.count { it != null } < 3) return null
    return withContext(Dispatchers.Default) {
        drawCollage(key, layout, bitmaps)
    }
}
