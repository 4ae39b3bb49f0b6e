package app.layout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * Reads theme images cheaply: their aspect ratio, a colour tint built from stylesheet properties, and a small
 * pixel grid. [aspectRatio] decodes **bounds only** for raster images (no pixel decode), and reads an SVG's
 * declared size for vector images.
 */
object ImageProbe {

    /** The image's width/height aspect ratio, or `null` if it can't be read. */
    fun aspectRatio(file: File): Float? =
        if (file.extension.equals("svg", ignoreCase = true)) {
            // Only the first 4096 characters are read; a read failure gives no ratio.
            runCatching {
                // `use` closes the reader even when reading fails, and `runCatching` turns any I/O
                // error into a null ratio.
                InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                    val buffer = CharArray(4096)
                    // A single `read` may return fewer than 4096 characters, so an `<svg>` tag
                    // lying past what was read gives no ratio.
                    val read = reader.read(buffer)
                    // `read` returns -1 on an empty file, which becomes an empty string that no
                    // pattern matches.
                    String(buffer, 0, if (read < 0) 0 else read)
                }
            }.getOrNull()?.let { svgAspectRatio(it) }
        } else {
            // With `inJustDecodeBounds` only the size fields are filled, so no pixel memory is
            // allocated.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, options)
            // A file BitmapFactory can't read leaves these sizes non-positive, which the check
            // below turns into null.
            val width = options.outWidth
            val height = options.outHeight
            // For example, 1920×1080 gives about 1.78.
            if (width > 0 && height > 0) width.toFloat() / height else null
        }

    /**
     * Builds the [ImageTint] (a colour tint or a colour gradient) from a stylesheet rule's `prefix` colour
     * properties via [parseColor], or `null` when no colour is set or every colour is opaque.
     */
    fun gradientTint(prefix: String, props: Map<String, String>): ImageTint? {
        // Both colours come from the same `prefix`, so each rule's colour properties stay
        // separate.
        val start = parseColor(props[concatCamelCase(prefix, "color")])
        val end = parseColor(props[concatCamelCase(prefix, "colorEnd")])
        if (start == null && end == null) return null
        // An end colour on its own still gives a tint, starting from WHITE.
        val resolvedStart = start ?: WHITE
        // A tint with no translucent colour is reported as no tint.
        if (resolvedStart.isOpaque && (end == null || end.isOpaque)) return null
        // Only "vertical", after trimming and ignoring case, gives a vertical gradient; any other
        // value or none gives horizontal.
        return ImageTint(resolvedStart, end, props[concatCamelCase(prefix, "gradientType")]?.trim()?.lowercase() == "vertical")
    }

    /**
     * The aspect ratio declared by an SVG's `viewBox` or, when it has none, by its root `width`/`height`, or
     * `null` when it can't be read.
     */
    private fun svgAspectRatio(svg: String): Float? {
        // A `viewBox` wins over `width`/`height` even when both are present.
        val viewBox = SVG_VIEWBOX.find(svg)
        val width: Float?
        val height: Float?
        if (viewBox != null) {
            width = viewBox.groupValues[1].toFloatOrNull()
            height = viewBox.groupValues[2].toFloatOrNull()
        } else {
            width = SVG_WIDTH.find(svg)?.groupValues?.get(1)?.toFloatOrNull()
            height = SVG_HEIGHT.find(svg)?.groupValues?.get(1)?.toFloatOrNull()
        }
        // Zero sizes give null instead of a division by zero; for example, viewBox "0 0 200 100"
        // gives 2.0.
        return if (width != null && height != null && width > 0f && height > 0f) width / height else null
    }

    // A `viewBox` is `minX minY width height`; the width/height are its last two numbers.
    private val SVG_VIEWBOX = Regex(
        """<svg\b[^>]*?\bviewBox\s*=\s*"\s*[-+]?[\d.]+[\s,]+[-+]?[\d.]+[\s,]+([\d.]+)[\s,]+([\d.]+)""",
        RegexOption.IGNORE_CASE,
    )
    /**
     * Only a plain number, optionally followed by px or pt, matches; percentages or other units
     * give no ratio.
     */
    private val SVG_WIDTH = Regex("""<svg\b[^>]*?\bwidth\s*=\s*"\s*([\d.]+)(?:px|pt)?\s*"""", RegexOption.IGNORE_CASE)
    private val SVG_HEIGHT = Regex("""<svg\b[^>]*?\bheight\s*=\s*"\s*([\d.]+)(?:px|pt)?\s*"""", RegexOption.IGNORE_CASE)

    /**
     * A `64×36` grid of the image's pixels, scaled from a decode subsampled by the largest power of two that still
     * covers the grid, or `null` when the file can't be decoded.
     */
    fun downsampledPixels(file: File): IntArray? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        if (width <= 0 || height <= 0) return null
        var sampleSize = 1
        // For example, 1920×1080 stops at 16 (about 120×67), because 32 would give 60×33. Images
        // smaller than 64×36 keep 1 and are scaled up.
        while (width / (sampleSize * 2) >= 64 && height / (sampleSize * 2) >= 36) sampleSize *= 2
        val decoded = BitmapFactory.decodeFile(
            file.path,
            BitmapFactory.Options().apply { inSampleSize = sampleSize },
        ) ?: return null
        // `createScaledBitmap` can return its input when the size already matches, hence the
        // identity check before recycling.
        val grid = Bitmap.createScaledBitmap(decoded, 64, 36, true)
        val pixels = IntArray(64 * 36)
        try {
            // Fills row-major ARGB ints with a stride of 64.
            grid.getPixels(pixels, 0, 64, 0, 0, 64, 36)
        } finally {
            // Both bitmaps are recycled even if `getPixels` throws.
            if (grid !== decoded) grid.recycle()
            decoded.recycle()
        }
        return pixels
    }

}
