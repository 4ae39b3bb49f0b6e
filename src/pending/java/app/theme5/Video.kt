package app.theme5

import kotlin.collections.List
import kotlinx.serialization.Serializable
import media.MediaKind

/**
 * Unless given, a video is fully opaque, starts without delay, is silent, falls back to screenshot
 * media art and is cropped to fit.
 */
@Serializable
data class Video(override var id: String,
                 var rect: ThemeRect,
                 var z: Int,
                 var opacity: Float = 1f,
                 var visibleWhen: ThemeVisibleWhen? = null,
                 var delayMs: Int = 0,
                 var audio: Boolean = false,
                 var fallback: ArtSpec? = MediaArt(MediaKind.Screenshot),
                 var corner: Corner = Corner.None,
                 var fallbacks: List<ArtSpec> = emptyList(),
                 var fit: ArtFit = ArtFit.Crop): ThemeSource {


    override fun getSecondary(): ThemeRect {
        return rect
    }


    override fun getTextRole(): Int {
        return z
    }


    override fun getDrawableRes(): ThemeVisibleWhen? {
        return visibleWhen
    }


    override fun getMaxLines(): Float {
        return opacity
    }
}
