package app.library5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * The cover wall's drawing, as its callers ([LibraryCoverWall], [createCollage]) use it: the
 * base-coloured placeholder shown while covers load, and the tilted collage of the loaded covers
 * under the palette's overlay.
 */
fun drawCoverWallPlaceholderBitmap(key: LibraryCoverWallKey): Bitmap {
    val bitmap = Bitmap.createBitmap(key.size.width, key.size.height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawColor(key.palette.baseColor)
    return bitmap
}

/** The collage of [coverList] when the art can be read; null (the placeholder stays) otherwise. */
suspend fun drawWallWithJarnArtFallback(
    context: Context,
    coverList: List<LibraryWallCover>,
    widthPx: Int,
    heightPx: Int,
    palette: LibraryCoverWallPalette,
    jarnArtReady: Boolean,
): ImageBitmap? {
    if (!jarnArtReady) return null
    val key = LibraryCoverWallKey("", coverList, CoverWallSize(widthPx, heightPx), palette)
    return createCollage(context, key)?.asImageBitmap()
}

/**
 * Draws [layout]'s cells about the bitmap's centre, turned by -7.45 degrees: each cell's cover,
 * or a card with the cover's title where its bitmap is missing, then the overlay over all.
 */
fun drawCollage(key: LibraryCoverWallKey, layout: LibraryCoverWallLayout, bitmaps: List<Bitmap?>): Bitmap {
    val palette = key.palette
    val bitmap = Bitmap.createBitmap(key.size.width, key.size.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(palette.baseColor)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = palette.textColor
        textAlign = Paint.Align.CENTER
        textSize = layout.cellHeight / 12f
    }
    canvas.save()
    canvas.translate(key.size.width / 2f, key.size.height / 2f)
    canvas.rotate(-7.45f)
    @Suppress("UNCHECKED_CAST")
    for (cell in layout.cells as List<WallCell>) {
        val rect = RectF(
            cell.centerX - layout.cellWidth / 2f,
            cell.centerY - layout.cellHeight / 2f,
            cell.centerX + layout.cellWidth / 2f,
            cell.centerY + layout.cellHeight / 2f,
        )
        val cover = bitmaps.getOrNull(cell.coverIndex)
        if (cover != null) {
            canvas.drawBitmap(cover, null, rect, paint)
        } else {
            paint.color = palette.cardColor
            canvas.drawRect(rect, paint)
            val title = key.covers.getOrNull(cell.coverIndex)?.title.orEmpty()
            canvas.drawText(title, rect.centerX(), rect.centerY(), textPaint)
        }
    }
    canvas.restore()
    canvas.drawColor(palette.overlayColor)
    return bitmap
}
