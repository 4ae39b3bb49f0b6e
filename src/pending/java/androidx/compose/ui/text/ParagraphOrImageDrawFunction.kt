@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Parameters for an operation on a [ParagraphInfo] or an image draw over content.
 *
 * @property kind The kind of operation (0 forwards a [ParagraphInfo] to [MultiParagraph], any other value draws an image).
 * @property data Kind-specific data (e.g., [Rect] for image draw, FloatArray for the paragraph case).
 * @property srcSize The source size of the image, or the value forwarded to [MultiParagraph] for kind 0.
 * @property holder Kind-specific holder (e.g., [Ref.ObjectRef] for image draw, [Ref.IntRef] for the paragraph case).
 * @property filter Kind-specific filter (e.g., [ColorFilter] for image draw, [Ref.FloatRef] for the paragraph case).
 */
class ParagraphOrImageDrawFunction(
    val kind: Int, // Paragraph or Image
) : Function1<Any?, Any?> {
    var data: Any? = null
    var srcSize: Long = 0L // Image size
    var holder: Serializable? = null
    var filter: Any? = null

    /**
     * Fields must be set for this kind before the first call; each cast throws ClassCastException
     * if a field holds another type.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> MultiParagraph.b(
                srcSize,
                data as FloatArray,
                holder as Ref.IntRef,
                filter as Ref.FloatRef,
                p1 as ParagraphInfo
            )
            else -> {
                val rect: Rect = data as Rect
                val imageRef: Ref.ObjectRef<*> = holder as Ref.ObjectRef<*>
                // The image's source size comes from srcSize; the rect supplies only the position,
                // not the width or height.
                val imageSize: IntSize = IntSize((srcSize shr 32).toInt(), srcSize.toInt())
                val colorFilter: ColorFilter = filter as ColorFilter

                val contentDrawScope: ContentDrawScope = p1 as ContentDrawScope
                with(contentDrawScope) {
                    // Content is drawn first so the image lands on top of it.
                    drawContent()
                    val dx = rect.left
                    val dy = rect.top
                    // Moves the origin to the rect's top-left corner, so a rect at (10, 20) starts
                    // the image 10 px right and 20 px down.
                    drawContext.transform.translate(dx, dy)
                    try {
                        drawImage(imageRef.element as ImageBitmap, srcSize = imageSize, colorFilter = colorFilter)
                    } finally {
                        // Undone in finally so later drawing in this scope is not left offset,
                        // even when drawImage throws.
                        drawContext.transform.translate(-dx, -dy)
                    }
                }
            }
        }
    }
}
