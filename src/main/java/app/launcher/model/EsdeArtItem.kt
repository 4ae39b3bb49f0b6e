package app.launcher.model

import app.launcher2.GameImageType
import kotlinx.serialization.Serializable

/**
 * Style fields are private; read resolvedImageType and resolvedContentScale, which fill in
 * defaults.
 */
@Serializable
data class EsdeArtItem(
    override val id: String,
    private val imageType: GameImageType? = null,
    private val contentScale: ContentScale2? = null,
    val backgroundColorArgb: Long? = null,
    val backgroundCornerRadiusDp: Int? = null,
    // Used to derive the image type when imageType is not set
    private val artType: ArtType? = null
) : CanvasItem() {

    /** Returns resolved content scale, using default if not explicitly set. */
    val resolvedContentScale: ContentScale2 get() =
        contentScale ?: when (resolvedImageType) {
            // Only Marquee defaults to FIT; every other image type defaults to CROP.
            GameImageType.Marquee -> ContentScale2.FIT
            else -> ContentScale2.CROP
        }

    /** Returns resolved image type: explicit value or derived from artType. */
    val resolvedImageType: GameImageType
        get() {
            // Prefer explicit value
            if (imageType != null) return imageType
            // Fall back to artType
            return when (artType) {
                // Reached only when imageType is null; with neither field set, the result is
                // Fanart.
                ArtType.MARQUEE -> GameImageType.Marquee
                ArtType.FANART -> GameImageType.Fanart
                null -> GameImageType.Fanart
            }
        }
}
